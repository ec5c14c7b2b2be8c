package com.zalmefen.torteDor.pages.map.data

import app.prefs.AppSettings
import lansator.LansaTorFilterSettings

/**
 * Builds a LansaTorFilterSettings from userPreference.filter, copying each field one to one
 * under the same name. Nothing is cached, so each map() call reflects whatever the filter holds at
 * that moment.
 */
internal class LansaTorFilterSettingsMapper(
    private val userPreference: AppSettings
) {
    fun map(): LansaTorFilterSettings = with(userPreference.filter) {
        LansaTorFilterSettings(
            localityName = localityName,
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            defaultRadius = defaultRadius,
            isUnlimitedRadius = isUnlimitedRadius,
            userLocalityName = userLocalityName,
            userLatitude = userLatitude,
            userLongitude = userLongitude,
            categoryIds = categoryIds,
            subcategoryIds = subcategoryIds,
            isSbrOnly = isSbrOnly,
            isB2BOnly = isB2BOnly,
            isVacanciesOnly = isVacanciesOnly,
            withoutOffersOnly = withoutOffersOnly,
            minPrice = minPrice,
            whereIsUserNowLatitude = whereIsUserNowLatitude,
            whereIsUserNowLongitude = whereIsUserNowLongitude,
            isShowUserLocation = isShowUserLocation,
            zoom = zoom,
            onlyVirtual = onlyVirtual
        )
    }
}
