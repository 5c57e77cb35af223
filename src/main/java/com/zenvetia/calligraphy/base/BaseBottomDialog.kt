/*
 * An open DialogFragment with no members of its own; subclasses supply the dialog's content.
 */
package com.zenvetia.calligraphy.base

import androidx.fragment.app.DialogFragment

open class BaseBottomDialog : DialogFragment()
