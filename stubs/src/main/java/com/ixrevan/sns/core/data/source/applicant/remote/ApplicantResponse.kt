// Stand-in for the ixrevan SNS SDK's answer to a code request or check (com.ixrevan.sns.core.data.source.applicant.remote
// .ApplicantResponse; missing from the vendored SDK; the code entry screen names it RequestCodeResponse): the identifier's
// type and the status the server gave it, and for a code sent, the identifier, the check's id, the code's length and
// how long before another may be asked.
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcel
import android.os.Parcelable

data class ApplicantResponse(
    val identifierType: String?,
    val statusName: String?,
    val value: String? = null,
    val checkId: String? = null,
    val numberOfFields: Int? = null,
    val resendIntervalSeconds: Long? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifierType)
        dest.writeString(statusName)
        dest.writeString(value)
        dest.writeString(checkId)
        dest.writeValue(numberOfFields)
        dest.writeValue(resendIntervalSeconds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplicantResponse> {
        override fun createFromParcel(source: Parcel) = ApplicantResponse(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?,
        )

        override fun newArray(size: Int) = arrayOfNulls<ApplicantResponse>(size)
    }
}
