/*
 * Resets the stored task filter to defaults while the DataLocker is held for the whole read and
 * write. The location comes from the filter in AppSettings and is reported to LocationCallback2
 * before the new entity is built. The distance index comes from the SkillRepository settings, and
 * the current categories are kept with their subcategories cleared. If SkillRepository has no
 * settings, nothing else is read and nothing is saved.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import analytics.core.LocationCallback2
import app.prefs.AppSettings
import app.repositories.contracts.CurrencyRepository
import app.repositories.contracts.SkillRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import tasks.filter.model.TaskFilterEditorEntity

class ClearTaskFilterSettings(
    private val dataLocker: DataLocker,
    private val settingsRepository: CurrencyRepository,
    private val configRepository: SkillRepository,
    private val userPreference: AppSettings,
    private val crashAnalytics: LocationCallback2
) {

    suspend operator fun invoke() {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val settings = configRepository.get()
            if (settings != null) {
                // Both reads here are preconditions. A null from getFilter() throws at the !!, and
                // a null or non-TaskFilterEditorEntity result from the cast below throws too. In
                // either case the finally block still unlocks.
                val curPlace = userPreference.getFilter()!!
                val curFilter = settingsRepository.get() as TaskFilterEditorEntity
                val categoriesFilter = curFilter.categoriesFilter
                crashAnalytics.onLocation(
                    curPlace.sLatitude,
                    curPlace.sLongitude,
                    "ClearTaskFilterSettings class"
                )
                // Every optional restriction is switched off and the place is marked as located.
                val filter = TaskFilterEditorEntity(
                    placeName = curPlace.sLocality.orEmpty(),
                    latitude = curPlace.sLatitude,
                    longitude = curPlace.sLongitude,
                    isLocated = true,
                    searchDistanceIndex = settings.indexOfDefaultDistance(),
                    categoriesFilter = categoriesFilter.clearAllSubcategories(),
                    minPrice = null,
                    isSbrOnly = false,
                    isB2BOnly = false,
                    onlyVirtual = false,
                    onlyVacancies = false,
                    withoutOffersOnly = false
                )
                settingsRepository.save(filter)
                dataLocker.debug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
