package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * ДТО города
 *
 * @property cityId Идентификатор
 * @property cityShort Короткое наименование
 * @property cityLong Полное наименование
 */
data class CityDto(
    @SerializedName("CityId")
    val cityId: Int,
    @SerializedName("CityShort")
    val cityShort: String,
    @SerializedName("CityLong")
    val cityLong: String
) {
    /**
     * Labels differ from the property names: cityShort prints as shortName, and cityLong prints as
     * fullName.
     */
    override fun toString() =
        "CityDTO(cityId=$cityId, shortName=$cityShort, fullName=$cityLong)"
}
