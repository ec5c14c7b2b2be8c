package com.zalmefen.torteDor.pages.map.data

import app.prefs.AppSettings
import lansator.LansaTorFilterSettings

/**
 * Builds a LansaTorFilterSettings from the stored filter, field by field (the stored filter names
 * them s-/u- for the searched and the user's locality). Nothing is cached, so each map() call
 * reflects whatever the filter holds at that moment.
 */
class LansaTorFilterSettingsMapper(
    private val userPreference: AppSettings
) {
    fun map(): LansaTorFilterSettings = with(userPreference.getFilter()!!) {
        LansaTorFilterSettings(
            localityName = sLocality.orEmpty(),
            latitude = sLatitude,
            longitude = sLongitude,
            radius = sRadius,
            defaultRadius = sDefaultRadius,
            isUnlimitedRadius = isRadiusDisabled,
            userLocalityName = uLocality.orEmpty(),
            userLatitude = uLatitude,
            userLongitude = uLongitude,
            categoryIds = preferredCategoryIds,
            subcategoryIds = preferredSubcategoryIds,
            isSbrOnly = isSbrOnly,
            isB2BOnly = isB2BOnly,
            isVacanciesOnly = isVacanciesOnly,
            withoutOffersOnly = isAssigneesOnly,
            minPrice = minPrice,
            whereIsUserNowLatitude = userSearchLatitude,
            whereIsUserNowLongitude = userSearchLongitude,
            isShowUserLocation = isShowUserLocation,
            zoom = mapZoom,
            onlyVirtual = isRemoteOnly
        )
    }
}
