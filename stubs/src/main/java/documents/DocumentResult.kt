// Stand-in for the ixrevan SNS SDK's document photo result (documents.DocumentResult; missing from the vendored SDK): the
// photo a picker screen took of a document (its file), for which document, type, side and country.
package documents

import android.os.Parcel
import android.os.Parcelable

data class DocumentResult(
    val documentId: String?,
    val idDocType: String,
    val side: String?,
    val country: String?,
    val filePath: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentId)
        dest.writeString(idDocType)
        dest.writeString(side)
        dest.writeString(country)
        dest.writeString(filePath)
    }

    companion object CREATOR : Parcelable.Creator<DocumentResult> {
        override fun createFromParcel(source: Parcel) =
            DocumentResult(source.readString(), source.readString().orEmpty(), source.readString(), source.readString(), source.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<DocumentResult>(size)
    }
}
