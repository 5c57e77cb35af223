/*
 * Carries three nullable strings between components through a Parcel. writeToParcel and
 * createFromParcel must keep the same order (orderNo, wxChatCode, wxChatId), because Parcel values
 * are read back by position.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.os.Parcel
import android.os.Parcelable

/** A signed-up experience course: its order and the teacher's WeChat QR code address and id. */
class SignExperienceCourseDataObject(
    val orderNo: String?,
    val wxChatCode: String?,
    val wxChatId: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeString(wxChatCode)
        dest.writeString(wxChatId)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SignExperienceCourseDataObject> {
        override fun createFromParcel(source: Parcel) =
            SignExperienceCourseDataObject(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<SignExperienceCourseDataObject>(size)
    }
}
