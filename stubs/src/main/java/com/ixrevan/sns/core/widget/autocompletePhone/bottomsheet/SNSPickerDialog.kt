// Stand-in for the ixrevan SNS SDK's picker sheet (com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog;
// missing from the vendored SDK): only its item, which a picker sheet hands back as its fragment result (an id and a title).
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.os.Parcel
import android.os.Parcelable

class SNSPickerDialog {
    data class Item(val id: String, val title: String) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel) = Item(source.readString().orEmpty(), source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<Item>(size)
        }
    }
}
