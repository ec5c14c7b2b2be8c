/*
 * Supplies 24 hour positions to a drum picker: each position's value equals its index, and its
 * label is two zero-padded digits, so 7 shows "07".
 */
package com.zalmefen.designSystem.dialogsImpl.suppliers

import com.zalmefen.designSystem.picker.DrumPicker

internal class HoursSupplier : DrumPicker.ItemsSupplier {
    override val size: Int
        get() = 24

    override fun getLabel(positionIndex: Int): String {
        return "%02d".format(positionIndex)
    }

    override fun getValue(positionIndex: Int): Long {
        return positionIndex.toLong()
    }
}
