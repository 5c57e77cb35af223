package com.zenvetia.calligraphy.base

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity

/** A list of choices with a cancel button, at the bottom of the screen. */
class ActionSheet {

    interface Listener {
        /** which is the index of the item, in the order given to setItems. */
        fun onItemClick(which: Int)

        fun onDismiss()
    }

    class Builder(private val context: Context) {
        private var cancelText: CharSequence? = null
        private var items: Array<out CharSequence> = emptyArray()
        private var cancelable = true
        private var listener: Listener? = null

        fun setCancelText(text: CharSequence) = apply { cancelText = text }
        fun setItems(vararg items: CharSequence) = apply { this.items = items }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun build(): AlertDialog {
            val dialog = AlertDialog.Builder(context)
                .setItems(items) { _, which -> listener?.onItemClick(which) }
                .setNegativeButton(cancelText, null)
                .setCancelable(cancelable)
                .setOnDismissListener { listener?.onDismiss() }
                .create()
            dialog.window?.setGravity(Gravity.BOTTOM)
            return dialog
        }
    }
}
