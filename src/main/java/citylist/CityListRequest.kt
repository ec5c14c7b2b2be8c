package citylist

/** The cities the tariffs' city choice lists, and the one chosen before (CityListRepository). */
data class CityListRequest(
    val selectedCityId: Long?,
    val cities: List<CityItem>
) {
    data class CityItem(val id: Long, val name: String)
}
