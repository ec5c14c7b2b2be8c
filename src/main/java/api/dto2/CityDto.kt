package api.dto2

import dh.c_2

/**
 * ДТО города
 *
 * @property cityId Идентификатор
 * @property cityShort Короткое наименование
 * @property cityLong Полное наименование
 */
data class CityDto(
    @c_2("CityId")
    val cityId: Int,
    @c_2("CityShort")
    val cityShort: String,
    @c_2("CityLong")
    val cityLong: String
) {
    /**
     * Labels differ from the property names: cityShort prints as shortName, and cityLong prints as
     * fullName.
     */
    override fun toString() =
        "CityDTO(cityId=$cityId, shortName=$cityShort, fullName=$cityLong)"
}
