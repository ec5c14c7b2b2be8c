/*
 * Reads and writes control attributes that are held in loosely typed maps keyed by a control
 * type's property name. Numeric values are accepted as any Number and converted. Attributes that
 * hold several values may be a List or an Array, while setFlag writes flags back as an IntArray.
 * Lookup tables turn a control type plus a small integer into a code from ControlCodes and return
 * null when no entry matches.
 */
package com.zalmefen.types.control

import controls.ControlCodes

object ControlUtil {
    /**
     * Only WINDOWS has an entry, so getCodeByProperty yields null for any other type resolved from
     * a property name.
     */
    private val windowsCodes = mapOf<ControlType, Int>(
        ControlType.WINDOWS to ControlCodes.windows
    )

    private val valueMappings: Map<ControlType, Map<Int, Int?>> = mapOf(
        ControlType.ADDITIONAL_SERVICES to mapOf(
            1 to ControlCodes.additionalService1,
            2 to ControlCodes.additionalService2,
            3 to ControlCodes.additionalService3,
            4 to ControlCodes.additionalService4,
            5 to ControlCodes.additionalService5,
            6 to ControlCodes.additionalService6
        ),
        ControlType.CONDITIONAL to mapOf(
            1 to null,
            2 to ControlCodes.conditional2,
            3 to ControlCodes.sharedCode,
            4 to ControlCodes.sharedCode,
            5 to ControlCodes.sharedCode
        ),
        ControlType.REMONT_ADDITIONAL to mapOf(
            5 to ControlCodes.sharedCode,
            6 to ControlCodes.sharedCode
        ),
        ControlType.REMONT_ADDITIONAL to mapOf(
            1 to ControlCodes.sharedCode,
            2 to ControlCodes.sharedCode,
            3 to ControlCodes.sharedCode,
            4 to ControlCodes.sharedCode,
            5 to ControlCodes.sharedCode,
            6 to ControlCodes.sharedCode,
            7 to ControlCodes.sharedCode
        )
    )

    /**
     * Compares both numbers as Double, so an Int 2 and a Double 2.0 count as equal.
     */
    private fun Number.numbersEqual(another: Number) = toDouble() == another.toDouble()

    /** Проверка наличия значения/флага в аттрибутах контрола */
    fun containsFlag(attributes: Map<String, Any>?, controlType: ControlType): Boolean {
        // A missing map, a missing key, or a value that is neither a List nor an Array gives
        // false; non-numeric elements are skipped.
        return when (val value = attributes?.get(controlType.propertyName)) {
            is List<*> -> {
                value.find {
                    it is Number &&
                            it.numbersEqual(controlType.flagOfBoolean)
                } != null
            }
            is Array<*> -> {
                value.find {
                    it is Number &&
                            it.numbersEqual(controlType.flagOfBoolean)
                } != null
            }
            else -> false
        }
    }

    fun getCodeByProperty(propertyName: String): Int? =
        windowsCodes[ControlType.getByValue(propertyName)]

    fun mapControlValue(controlType: ControlType, controlValue: Int) =
        controlType.lookupControlValue(controlValue)

    fun mapPropertyValue(propertyName: String, controlValue: Int) =
        mapControlValue(controlType = ControlType.getByValue(propertyName),
            controlValue)

    /**
     * Returns null both when the type has no table and when the value is absent from it. For
     * CONDITIONAL, the value 1 maps to null explicitly, so it reads the same as a missing value.
     * For example, ADDITIONAL_SERVICES with 3 gives additionalService3.
     */
    fun ControlType.lookupControlValue(controlValue: Int): Int? {
        return valueMappings[this]?.get(controlValue)
    }

    fun getDoubleAttribute(
        attributes: Map<String, Any>?,
        controlType: ControlType
    ): Double? {
        return attributes?.get(controlType.propertyName)?.let { (it as? Number)?.toDouble() }
    }

    fun getIntAttribute(
        attributes: Map<String, Any>?,
        controlType: ControlType
    ): Int? {
        return attributes?.get(controlType.propertyName)?.let { (it as? Number)?.toInt() }
    }

    fun getIntListAttribute(attributes: Map<String, Any>?, controlType: ControlType): List<Int> {
        // Non-numeric elements are dropped and numbers are truncated by toInt, so [1, "x", 2.7]
        // becomes [1, 2]; any other value gives an empty list.
        return when (val property = attributes?.get(controlType.propertyName)) {
            is List<*> -> {
                property.asSequence()
                    .filter {
                        it is Number
                    }.map {
                        (it as Number).toInt()
                    }.toList()
            }
            is Array<*> -> {
                property.asSequence()
                    .filter {
                        it is Number
                    }.map {
                        (it as Number).toInt()
                    }.toList()
            }
            else -> emptyList()
        }
    }

    fun getLongAttribute(
        attributes: Map<String, Any>?,
        controlType: ControlType
    ): Long? {
        return attributes?.get(controlType.propertyName)?.let { (it as? Number)?.toLong() }
    }

    fun setFlag(attributes: MutableMap<String, Any>, controlType: ControlType, enableFlag: Boolean) {
        when (enableFlag) {
            true -> {
                val currentProperty = attributes[controlType.propertyName]
                // Appends to an existing IntArray without checking for the flag, so enabling flag
                // 5 twice turns [3] into [3, 5, 5].
                if (currentProperty is IntArray) {
                    attributes[controlType.propertyName] = currentProperty
                        .plus(controlType.flagOfBoolean)
                } else {
                    // A missing value, or a value of any other type such as a List, is replaced by
                    // a one-element array.
                    attributes[controlType.propertyName] = intArrayOf(controlType.flagOfBoolean)
                }
            }
            false -> {
                val currentProperty = attributes[controlType.propertyName]
                // Removes every occurrence of the flag; when the value is absent or is not an
                // IntArray, nothing changes.
                if (currentProperty is IntArray) {
                    attributes[controlType.propertyName] = currentProperty
                        .filter { it != controlType.flagOfBoolean }.toIntArray()
                }
            }
        }
    }
}
