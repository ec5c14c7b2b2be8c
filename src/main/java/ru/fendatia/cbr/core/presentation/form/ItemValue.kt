/*
 * Holds a form value as an optional single string and an optional string list. It is written to
 * and rebuilt from a Parcel by hand, and it compares by both fields.
 */
package ru.fendatia.cbr.core.presentation.form

import android.os.Parcel
import android.os.Parcelable

class ItemValue(
    private val value: String? = null,
    private val values: List<String>? = null,
) : Parcelable {

    /**
     * The write order, string first and then the list, must match the read order in
     * createFromParcel, or the fields are read back wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemValue) return false

        if (value != other.value) return false
        // Lists compare element by element in order, so ["a","b"] differs from ["b","a"].
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an ItemValue with both fields null hashes to 0.
        var result = value?.hashCode() ?: 0
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ItemValue(value=$value, values=$values)"

    class Creator : Parcelable.Creator<ItemValue> {
        override fun createFromParcel(parcel: Parcel): ItemValue =
            ItemValue(parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<ItemValue?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemValue> = Creator()
    }
}
