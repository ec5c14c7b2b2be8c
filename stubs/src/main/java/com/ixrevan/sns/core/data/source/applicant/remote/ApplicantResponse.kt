// Stand-in for the ixrevan SNS SDK's answer to a code request or check (com.ixrevan.sns.core.data.source.applicant.remote
// .ApplicantResponse; missing from the vendored SDK): the identifier's type and the status the server gave it.
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcel
import android.os.Parcelable

data class ApplicantResponse(val identifierType: String?, val statusName: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifierType)
        dest.writeString(statusName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplicantResponse> {
        override fun createFromParcel(source: Parcel) = ApplicantResponse(source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ApplicantResponse>(size)
    }
}
