package ru.fendatia.cbr.internal.presentation.screen.applicantdata

import ru.fendatia.cbr.internal.core.data.model.FieldName

/**
 * Возвращает значение поля из [map] по строковому значению его имени.
 */
internal class FieldValueLookup(
    private val map: Map<String, String>,
) : (FieldName) -> String? {
    /**
     * Returns null when the map has no entry for the name's value.
     */
    override fun invoke(name: FieldName): String? = map[name.value]
}
