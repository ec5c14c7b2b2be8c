/*
 * Reads and edits control values kept in a loosely typed attribute map keyed by
 * ControlType.propertyName, and translates some control values through fixed tables. Flag entries
 * of ControlType live as numbers inside one collection under their shared property name;
 * containsFlag tests for a flag and setFlag adds or removes it. The typed getters convert whatever
 * Number sits under a property and return null or an empty list when the entry is missing or not
 * numeric. The tables take their values from ControllerCallbacks when this object is first
 * initialized.
 */
package com.zalmefen.types.control

import resources.ControllerCallbacks

object ControlValues {

    /**
     * Only WINDOWS has a default, so getWindowDefault returns null for every other name.
     */
    private val windowDefaults: Map<ControlType, Int> = mapOf(
        ControlType.WINDOWS to ControllerCallbacks.windowsValue,
    )

    private val valueMappings: Map<ControlType, Map<Int, Int?>> = mapOf(
        ControlType.ADDITIONAL_SERVICES to mapOf(
            1 to ControllerCallbacks.additionalServicesValue1,
            2 to ControllerCallbacks.additionalServicesValue2,
            3 to ControllerCallbacks.additionalServicesValue3,
            4 to ControllerCallbacks.additionalServicesValue4,
            5 to ControllerCallbacks.additionalServicesValue5,
            6 to ControllerCallbacks.additionalServicesValue6,
        ),
        ControlType.CONDITIONAL to mapOf(
            1 to null,
            2 to ControllerCallbacks.conditionalValue2,
            3 to ControllerCallbacks.commonValue,
            4 to ControllerCallbacks.commonValue,
            5 to ControllerCallbacks.commonValue,
        ),
        ControlType.REMONT_ADDITIONAL to mapOf(
            5 to ControllerCallbacks.commonValue,
            6 to ControllerCallbacks.commonValue,
        ),
        ControlType.REMONT_ADDITIONAL to mapOf(
            1 to ControllerCallbacks.commonValue,
            2 to ControllerCallbacks.commonValue,
            3 to ControllerCallbacks.commonValue,
            4 to ControllerCallbacks.commonValue,
            5 to ControllerCallbacks.commonValue,
            6 to ControllerCallbacks.commonValue,
            7 to ControllerCallbacks.commonValue,
        ),
    )

    /**
     * Compares as Double, so an Int 3 equals a stored Double 3.0.
     */
    private fun numbersEqual(n1: Number, n2: Number) =
        n1.toDouble() == n2.toDouble()

    /**
     * Reads only List or Array values. Non-numeric items are ignored, and a missing attribute map
     * or missing key gives false.
     */
    fun containsFlag(attributes: Map<String, Any?>?, controlType: ControlType): Boolean =
        when (val value = attributes?.get(controlType.propertyName)) {
            is List<*> -> value.any { it is Number && numbersEqual(it, controlType.flagOfBoolean) }

            is Array<*> -> value.any { it is Number && numbersEqual(it, controlType.flagOfBoolean) }

            else -> false
        }

    /**
     * Rewrites the entry as an IntArray. Disabling removes every copy of the flag and leaves
     * non-IntArray values alone. Enabling appends without a duplicate check, so [1, 2] plus 2
     * becomes [1, 2, 2], and it replaces any non-IntArray value with a single-flag array.
     */
    fun setFlag(map: MutableMap<String, Any?>, controlType: ControlType, enableFlag: Boolean) {
        val value = map[controlType.propertyName]
        if (!enableFlag) {
            if (value is IntArray) map[controlType.propertyName] = value.filterNot { it == controlType.flagOfBoolean }.toIntArray()
        } else {
            if (value is IntArray) map[controlType.propertyName] = value.plus(controlType.flagOfBoolean)
            else map[controlType.propertyName] = intArrayOf(controlType.flagOfBoolean)
        }
    }

    fun getWindowDefault(propertyName: String) = windowDefaults[ControlType.findByPropertyName(propertyName)]

    /** Возвращает значение, сопоставленное текущему значению контрола данного типа */
    fun getMappedValue(controlType: ControlType, controlValue: Int) = lookupMappedValue(controlType, controlValue)

    /** Возвращает значение, сопоставленное текущему значению контрола с данным именем свойства */
    fun getMappedValueByName(propertyName: String, controlValue: Int) = getMappedValue(ControlType.findByPropertyName(propertyName), controlValue)

    /**
     * Gives null both when the type has no table and when the value has no entry; CONDITIONAL
     * value 1 is mapped to null explicitly, so it looks the same.
     */
    private fun lookupMappedValue(controlType: ControlType, controlValue: Int) = valueMappings[controlType]?.get(controlValue)

    fun getAttributeDouble(attributes: Map<String, Any?>?, controlType: ControlType) = (attributes?.get(controlType.propertyName) as? Number)?.toDouble()

    /**
     * Truncates through Number.toInt, so 2.7 reads as 2; a non-numeric value gives null.
     */
    fun getAttributeInt(attributes: Map<String, Any?>?, controlType: ControlType) = (attributes?.get(controlType.propertyName) as? Number)?.toInt()

    private fun isListNumber(o: Any?) = o is Number

    private fun listItemToInt(o: Any?) = (o as Number).toInt()

    private fun isArrayNumber(o: Any?) = o is Number

    private fun arrayItemToInt(o: Any?) = (o as Number).toInt()

    /**
     * Skips non-numeric items and truncates the rest, so [1, "a", 2.9] becomes [1, 2].
     */
    fun getAttributeIntList(attributes: Map<String, Any?>?, controlType: ControlType) = when (val value = attributes?.get(controlType.propertyName)) {
        is List<*> -> value.asSequence()
            .filter { isListNumber(it) }
            .map { listItemToInt(it) }
            .toList()

        is Array<*> -> value.asSequence()
            .filter { isArrayNumber(it) }
            .map { arrayItemToInt(it) }
            .toList()

        else -> emptyList()
    }

    fun getAttributeLong(attributes: Map<String, Any?>?, controlType: ControlType) = (attributes?.get(controlType.propertyName) as? Number)?.toLong()
}
