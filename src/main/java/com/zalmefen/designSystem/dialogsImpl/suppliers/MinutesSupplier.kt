/*
 * Supplies minute positions in steps of amountPerItem; the default step 5 gives 12 positions
 * valued 0 to 55, labelled "00" to "55".
 */
package com.zalmefen.designSystem.dialogsImpl.suppliers

import com.zalmefen.designSystem.picker.DrumPicker

internal class MinutesSupplier(private val amountPerItem: Int = 5) : DrumPicker.ItemsSupplier {

    override val size: Int
        get() = 60 / amountPerItem

    override fun getLabel(positionIndex: Int): String {
        return "%02d".format(positionIndex * amountPerItem)
    }

    override fun getValue(positionIndex: Int): Long {
        return positionIndex.toLong() * amountPerItem
    }

    /**
     * Integer division rounds down to a step, so with step 5 the value 37 maps to index 7, whose
     * value is 35.
     */
    fun toItemIndex(value: Int): Int {
        return value / amountPerItem
    }
}
