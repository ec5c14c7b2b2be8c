/*
 * Holds a snapshot of map filter choices: locality and radius, user and current positions,
 * category and subcategory id sets, and several boolean flags. Only isSbrOnly can be reassigned,
 * and minPrice may be null.
 */
package lansator

data class LansaTorFilterSettings(
   val localityName: String,
   val latitude: Double,
   val longitude: Double,
   val radius: Float,
   val defaultRadius: Float,
   val isUnlimitedRadius: Boolean,
   val userLocalityName: String,
   val userLatitude: Double,
   val userLongitude: Double,
   val categoryIds: Set<Long>,
   val subcategoryIds: Set<Long>,
   var isSbrOnly: Boolean,
   val isB2BOnly: Boolean,
   val isVacanciesOnly: Boolean,
   val withoutOffersOnly: Boolean,
   val minPrice: Int?,
   val whereIsUserNowLatitude: Double,
   val whereIsUserNowLongitude: Double,
   val isShowUserLocation: Boolean,
   val zoom: Float,
   val onlyVirtual: Boolean
)
