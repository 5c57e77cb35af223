package com.zenvetia.calligraphy.base

object PhoneFormatter {
    /** A mainland mobile number in groups of 3, 4 and 4 digits; anything else as it is. */
    fun format(phone: String) = phone.replace(Regex("^(\\d{3})(\\d{4})(\\d{4})$"), "$1 $2 $3")
}
