/*
 * Mutable request for a picker with two drums, each backed by an Adapter that maps a position
 * index to a string and a Long. Callers must set label and both adapters after construction,
 * because equals, hashCode and toString read them and throw UninitializedPropertyAccessException
 * while any is unset.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.DialogRequest
import java.io.Serializable

class DoubleDrumPickerDialogRequest : DialogRequest {

    lateinit var label: String
    /**
     * Both indexes start at 0 and are never checked against the adapter sizes here.
     */
    var firstSelectedPositionIndex = 0
    var secondSelectedPositionIndex = 0
    lateinit var firstAdapter: Adapter
    lateinit var secondAdapter: Adapter


    interface Adapter : Serializable {
        val size: Int

        fun getStringValue(positionIndex: Int): String
        fun getLongValue(positionIndex: Int): Long
    }


    /**
     * size comes only from longValues, so stringValues needs at least as many entries: with 5
     * longs and 4 strings, getStringValue(4) throws, and reading either array before it is set
     * throws too.
     */
    class SimpleAdapter : Adapter {

        lateinit var longValues: LongArray
        lateinit var stringValues: Array<String>


        override val size: Int
            get() = longValues.size

        override fun getStringValue(positionIndex: Int) = stringValues[positionIndex]

        override fun getLongValue(positionIndex: Int) = longValues[positionIndex]
    }


    /**
     * Adapters are compared with their own equals, and SimpleAdapter does not override it, so two
     * requests with separately built but identical SimpleAdapters are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleDrumPickerDialogRequest) return false

        if (label != other.label) return false
        if (firstSelectedPositionIndex != other.firstSelectedPositionIndex) return false
        if (secondSelectedPositionIndex != other.secondSelectedPositionIndex) return false
        if (firstAdapter != other.firstAdapter) return false
        if (secondAdapter != other.secondAdapter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + firstSelectedPositionIndex
        result = 31 * result + secondSelectedPositionIndex
        result = 31 * result + firstAdapter.hashCode()
        result = 31 * result + secondAdapter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoubleDrumPickerDialogRequest(label=$label, firstSelectedPositionIndex=$firstSelectedPositionIndex, " +
            "secondSelectedPositionIndex=$secondSelectedPositionIndex, firstAdapter=$firstAdapter, " +
            "secondAdapter=$secondAdapter)"
    }


}
