/*
 * Builds a lookup from control type to choice metadata for one category and subcategory. execute
 * loads every control group through the loader, keeps the matching groups, drops obsolete and
 * unsupported controls, and turns each remaining control into one or more type-to-choice entries
 * through buildMetaInfoMap and its per-type builders. All entries are merged into one map and
 * wrapped in a ControlChoiceLookup, while a load error is passed through unchanged as
 * Result.Error.
 */
package com.zalmefen.editTaskImpl.interactors

import app.control.choice.ChoiceItem
import app.control.choice.ControlChoice
import app.control.choice.ControlChoice.BlankChoice
import app.control.choice.ControlChoice.EmptyChoice
import app.control.choice.ControlChoice.MultiChoice
import app.control.choice.ControlChoice.OtherChoice
import app.control.choice.ControlChoice.SingleChoice
import app.control.choice.ControlChoiceLookup
import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesControlsLoader.CategoriesControlsResult
import com.zalmefen.config.domain.entity.ControlGroupEntity
import com.zalmefen.types.control.ControlType
import errors2.NetworkError

class GetControlsMetaInfoForSubcategory(
    private val categoriesControls: CategoriesControlsLoader
) {

    sealed class Result {
        data class Success(val metaInfo: ControlChoiceLookup) : Result()
        data class Error(val networkError: NetworkError) : Result()

    }

    /**
     * The support filter must run before getControl and toMetaInfoFlow, because buildMetaInfoMap
     * throws for any type other than the four accepted by isTypeSupported. When two controls yield
     * the same ControlType, the final toMap keeps the entry that comes last.
     */
    suspend fun execute(
        categoryId: Long,
        subcategoryId: Long
    ): Result =
        when (val result = categoriesControls.load()) {
            is CategoriesControlsResult.Success ->
                filterControlsBySubcategory(result.categoriesControls, categoryId, subcategoryId)
                    .asSequence()
                    .filter { isNotObsolete(it) }
                    .filter { isTypeSupported(it) }
                    .map { getControl(it) }
                    .flatMap { toMetaInfoFlow(it) }
                    .map { toPairFromEntry(it) }
                    .toMap()
                    .let { ControlChoiceLookup(it) }
                    .let { Result.Success(it) }

            is CategoriesControlsResult.Error -> Result.Error(result.networkError)

        }

    /**
     * A group counts only if its category equals categoryId and its subcategories contain
     * subcategoryId. Controls are keyed by propertyName, so if two matching groups list the same
     * property name, only the control seen last survives.
     */
    private fun filterControlsBySubcategory(
        allControls: List<ControlGroupEntity>,
        categoryId: Long,
        subcategoryId: Long
    ) = allControls.asSequence()
        .filter { it.category == categoryId }
        .filter { it.subcategories.contains(subcategoryId) }
        .map { it.controls }
        .flatten()
        .map { it.propertyName to it }
        .toMap()

    private fun toPairFromEntry(it: Map.Entry<ControlType, ControlChoice>) = it.key to it.value

    /**
     * Turns one control's map into a sequence of entries so that flatMap in execute can merge the
     * entries of all controls.
     */
    private fun toMetaInfoFlow(it: ControlGroupEntity.Control): Sequence<Map.Entry<ControlType, ControlChoice>> =
        buildMetaInfoMap(it)
            .asSequence()

    private fun getControl(
        it: Map.Entry<String, ControlGroupEntity.Control>
    ) = it.value

    private fun isTypeSupported(
        it: Map.Entry<String, ControlGroupEntity.Control>
    ) = when (it.value.type) {
        ControlGroupEntity.Type.SINGLE_CHOICE,
        ControlGroupEntity.Type.MULTI_CHOICE,
        ControlGroupEntity.Type.INT,
        ControlGroupEntity.Type.DOUBLE -> true

        else -> false
    }

    private fun isNotObsolete(it: Map.Entry<String, ControlGroupEntity.Control>) =
        !it.value.obsolete

    /**
     * Every branch returns an empty map for a property name that resolves to UNKNOWN. The final
     * else throws, but execute never reaches it because non-matching types are filtered out first.
     */
    private fun buildMetaInfoMap(it: ControlGroupEntity.Control): Map<ControlType, ControlChoice> =
        when (it.type) {
            ControlGroupEntity.Type.SINGLE_CHOICE -> buildSingleChoiceMetaMap(it)
            // Conditional and return-payment controls map each of their values to a control type of its own
            ControlGroupEntity.Type.MULTI_CHOICE ->
                if (it.propertyName == ControlType.CONDITIONAL.propertyName ||
                    it.propertyName == ControlType.RETURN_PAYMENT_FOR_GOODS.propertyName
                )
                    buildKnownTypeMap(it)
                else
                    buildMultiChoiceMetaMap(it)

            ControlGroupEntity.Type.INT -> buildIntMetaMap(it)
            ControlGroupEntity.Type.DOUBLE -> buildDoubleMetaMap(it)
            else -> throw IllegalAccessException()
        }

    /**
     * Each non-obsolete value is resolved, together with the property name, to a ControlType of
     * its own. Values that resolve to UNKNOWN are dropped and every other value gets an
     * EmptyChoice, so a control with three live values that all resolve yields three entries.
     */
    private fun buildKnownTypeMap(it: ControlGroupEntity.Control) = it.values.orEmpty()
        .asSequence()
        .filter { !it.obsolete }
        .filter { item -> ControlType.findByPropertyNameAndFlag(it.propertyName, item.value) != ControlType.UNKNOWN }
        .map { item -> ControlType.findByPropertyNameAndFlag(it.propertyName, item.value) to EmptyChoice() }
        .toMap()

    /**
     * Numeric controls carry no options, so a known property maps to a single BlankChoice and an
     * unknown one contributes nothing. buildIntMetaMap does the same with OtherChoice.
     */
    private fun buildDoubleMetaMap(it: ControlGroupEntity.Control) = ControlType
        .findByPropertyName(it.propertyName)
        .takeIf { it != ControlType.UNKNOWN }?.let { type -> mapOf(type to BlankChoice()) }
        ?: emptyMap()

    private fun buildIntMetaMap(it: ControlGroupEntity.Control) = ControlType
        .findByPropertyName(it.propertyName)
        .takeIf { it != ControlType.UNKNOWN }?.let { type -> mapOf(type to OtherChoice()) }
        ?: emptyMap()

    /**
     * Indexes are assigned after obsolete options are dropped, so order counts only live options:
     * values A (obsolete), B and C give B order 0 and C order 1. The list keeps every live option
     * in that order, but the map is keyed by valueId, so a repeated valueId keeps only its last
     * item there. An unknown property name returns an empty map even when options exist.
     */
    private fun buildMultiChoiceMetaMap(it: ControlGroupEntity.Control): Map<ControlType, MultiChoice> =
        it.values.orEmpty()
            .asSequence()
            .filter { isListOptionEnabled(it) }
            .mapIndexed { index, option -> toOptionMeta(index, option) }
            .toList()
            .let { optionsMeta ->
                optionsMeta
                    .asSequence()
                    .map { optionMeta -> toOptionEntry(optionMeta) }
                    .toMap()
                    .let { optionsMetaMap ->
                        ControlType
                            .findByPropertyName(it.propertyName)
                            .takeIf { type -> type != ControlType.UNKNOWN }
                            ?.let { type ->
                                mapOf(
                                    type to MultiChoice(
                                        list = optionsMeta,
                                        map = optionsMetaMap
                                    )
                                )
                            } ?: emptyMap()
                    }
            }


    private fun isListOptionEnabled(
        option: ControlGroupEntity.ValuesItem
    ) = !option.obsolete


    /**
     * The order passed in is the option's position among live options, not its position in the raw
     * values list.
     */
    private fun toOptionMeta(
        index: Int,
        option: ControlGroupEntity.ValuesItem
    ) = ChoiceItem(
        valueId = option.value,
        text = option.text,
        code = option.code ?: "???",
        order = index
    )


    private fun toOptionEntry(
        it: ChoiceItem
    ) = it.valueId to it


    /**
     * Built the same way as buildMultiChoiceMetaMap, but the SingleChoice also carries the
     * property name as attributeKey, plus the control's defaultValue and text. defaultValueId is
     * copied as is and is not checked against itemsById.
     */
    private fun buildSingleChoiceMetaMap(
        it: ControlGroupEntity.Control
    ): Map<ControlType, SingleChoice> =
        it.values.orEmpty()
            .asSequence()
            .filter { isSingleOptionEnabled(it) }
            .mapIndexed { index, option -> toSingleOptionMeta(index, option) }
            .toList()
            .let { optionsMeta ->
                optionsMeta
                    .asSequence()
                    .map { optionMeta -> toSingleOptionEntry(optionMeta) }
                    .toMap()
                    .let { optionsMetaMap ->
                        ControlType
                            .findByPropertyName(it.propertyName)
                            .takeIf { type -> type != ControlType.UNKNOWN }
                            ?.let { type ->
                                mapOf(
                                    type to SingleChoice(
                                        items = optionsMeta,
                                        itemsById = optionsMetaMap,
                                        attributeKey = it.propertyName,
                                        defaultValueId = it.defaultValue,
                                        description = it.text
                                    )
                                )
                            } ?: emptyMap()
                    }
            }


    private fun isSingleOptionEnabled(
        option: ControlGroupEntity.ValuesItem
    ) = !option.obsolete


    private fun toSingleOptionMeta(
        index: Int,
        option: ControlGroupEntity.ValuesItem
    ) = ChoiceItem(
        valueId = option.value,
        text = option.text,
        code = option.code ?: "???",
        order = index
    )


    private fun toSingleOptionEntry(
        it: ChoiceItem
    ) = it.valueId to it


}
