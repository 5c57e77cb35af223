/*
 * Builds a platform AlertDialog from a title, a message view and two buttons. The Builder only
 * records values through its setters, each returning the builder for chaining, and build turns
 * them into the dialog; nothing appears until the caller calls show. Setters that take a
 * @StringRes id resolve it at once through the context. The positive listener receives the button
 * view rather than the dialog.
 */
package com.zenvetia.calligraphy.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/** A dialog with a title, a message and a positive and a negative button. */
class CommonDialog {

    /** The app's dialogs call it in two forms; both set the same fields. */
    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var content: CharSequence? = null
        /**
         * Applies to the message TextView only; the title keeps its default alignment.
         */
        private var contentGravity = Gravity.CENTER
        private var positiveText: CharSequence? = null
        private var negativeText: CharSequence? = null
        private var positiveClickListener: ((View) -> Unit)? = null

        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))
        fun setContent(content: CharSequence) = apply { this.content = content }
        fun setMessageText(content: CharSequence) = setContent(content)
        fun setMessage(@StringRes content: Int) = setContent(context.getString(content))
        fun setContentGravity(gravity: Int) = apply { contentGravity = gravity }
        fun setGravity(gravity: Int) = setContentGravity(gravity)
        fun setPositiveText(text: CharSequence) = apply { positiveText = text }
        fun setPositiveButton(@StringRes text: Int) = setPositiveText(context.getString(text))
        fun setNegativeText(text: CharSequence) = apply { negativeText = text }
        fun setNegativeButton(@StringRes text: Int) = setNegativeText(context.getString(text))
        fun setPositiveClickListener(listener: (View) -> Unit) = apply { positiveClickListener = listener }
        fun setOnPositiveClickListener(listener: (View) -> Unit) = setPositiveClickListener(listener)

        fun build(): AlertDialog {
            val message = TextView(context)
            message.text = content
            message.gravity = contentGravity
            // These paddings are pixels, not dp.
            message.setPadding(60, 30, 60, 0)
            // AlertDialog leaves out the title or the negative button when its text is null.
            val dialog = AlertDialog.Builder(context).setTitle(title).setView(message)
                .setNegativeButton(negativeText, null).create()
            // Set after create because the click lambda reads dialog, which must already exist;
            // getButton(which) hands the listener the positive button view.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText) { _, which ->
                positiveClickListener?.invoke(dialog.getButton(which))
            }
            return dialog
        }

        fun create() = build()
    }
}
