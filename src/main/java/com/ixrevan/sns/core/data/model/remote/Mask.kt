/*
 * Holds digit masks for an optional country code and checks raw input against them. Parcel support
 * is written by hand: writeToParcel writes the code and then the list, and CREATOR reads them back
 * in that same order.
 */
package com.ixrevan.sns.core.data.model.remote

import android.os.Parcel
import android.os.Parcelable

data class Mask(val countryCode: String?, val masks: List<String>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mask> {
            override fun createFromParcel(parcel: Parcel) = Mask(parcel.readString(), parcel.createStringArrayList())
            override fun newArray(size: Int): Array<Mask?> = arrayOfNulls(size)
        }
    }

    /**
     * Keeps only digits, then strips a leading country code; "+7 (912)" with code "7" gives
     * "7912", then "912".
     */
    fun getPureNumber(raw: String): String {
        val pureNumber = StringBuilder()
        for (char in raw) {
            if (char.isDigit()) {
                pureNumber.append(char)
            }
        }
        return pureNumber.toString().removePrefix(countryCode ?: "")
    }

    /**
     * Longest mask plus the code length plus two; maxOf throws on an empty masks list.
     */
    val maxLength: Int get() = masks.maxOf { it.length } + (countryCode?.length ?: 0) + 1 + 1

    fun preparedMask(): Mask = copy(
        masks = masks.map { mask ->
            mask.replace("[^0-9]", "#", false)
                .replace("(", " ", false)
                .replace(")", " ", false)
                .replace("-", " ", false)
                .replace("+", " ", false)
                .replace("  ", " ", false)
                .trim().toString()
        }
    )

    /**
     * True when any mask has as many '#' slots as the input has digits left after the country code
     * is removed.
     */
    fun validate(rawInput: String): Boolean {
        val pureNumber = getPureNumber(rawInput)
        return masks.any { mask -> mask.count { it == '#' } == pureNumber.length }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeStringList(masks)
    }
}
