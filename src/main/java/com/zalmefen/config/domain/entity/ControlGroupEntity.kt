/*
 * Immutable configuration model that groups a list of controls under one category id, together
 * with subcategory and city id lists. Each Control carries its order, type and an optional list of
 * ValuesItem choices.
 */
package com.zalmefen.config.domain.entity

data class ControlGroupEntity(
    val category: Long,
    val subcategories: List<Long>,
    val controls: List<Control>,
    val cities: List<Long>
) {
    data class Control(
        val order: Int,
        val propertyName: String,
        val parentControl: Int?,
        val defaultValue: Int?,
        val type: Type,
        val obsolete: Boolean,
        val isRegular: Boolean?,
        val values: List<ValuesItem>?,
        val text: String,
        val code: Int,
        val isGeo: Boolean?,
        val nullable: Boolean?
    )

    data class ValuesItem(
        val value: Int,
        val text: String,
        val notGeo: Boolean?,
        val taskIsNotGeo: Boolean?,
        val notRegular: Boolean?,
        val taskIsRegular: Boolean?,
        val code: String?,
        val margin: Int?,
        val obsolete: Boolean
    )

    /**
     * UNKNOWN gives a Type value distinct from the five named kinds.
     */
    enum class Type {
        SINGLE_CHOICE,
        MULTI_CHOICE,
        INT,
        DOUBLE,
        PARENT,
        UNKNOWN
    }
}
