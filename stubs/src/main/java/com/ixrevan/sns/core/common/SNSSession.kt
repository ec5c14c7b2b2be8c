// Stand-in for the ixrevan SNS SDK's launch session (com.ixrevan.sns.core.common.SNSSession; missing from the vendored
// SDK): what a launch of the SDK is for (its flow's name and the locale of its texts), handed from screen to screen in
// their arguments ("sns_extra_session").
package com.ixrevan.sns.core.common

import android.os.Parcel
import android.os.Parcelable

data class SNSSession(val flowName: String? = null, val locale: String = "en") : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flowName)
        dest.writeString(locale)
    }

    companion object CREATOR : Parcelable.Creator<SNSSession> {
        override fun createFromParcel(source: Parcel) = SNSSession(source.readString(), source.readString() ?: "en")
        override fun newArray(size: Int) = arrayOfNulls<SNSSession>(size)
    }
}
