package filters

/**
 * The task filter the user saved: the searched locality and the user's own (names and centres),
 * the chosen categories, the search radius, the "only" switches, the minimum price and the map's
 * last position.
 */
data class FilterSettings(
    val sLocality: String?,
    val uLocality: String?,
    val preferredCategoryIds: Set<Long>,
    val preferredSubcategoryIds: Set<Long>,
    val isSbrOnly: Boolean,
    val isB2BOnly: Boolean,
    val isRemoteOnly: Boolean,
    val isVacanciesOnly: Boolean,
    val isAssigneesOnly: Boolean,
    val sLatitude: Double,
    val uLatitude: Double,
    val sLongitude: Double,
    val uLongitude: Double,
    val sRadius: Float,
    val sDefaultRadius: Float,
    val isRadiusDisabled: Boolean,
    val minPrice: Int?,
    val userSearchLatitude: Double,
    val userSearchLongitude: Double,
    val isShowUserLocation: Boolean,
    val mapZoom: Float
)
