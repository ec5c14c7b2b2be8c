/*
 * Observes the subscription-list editor reducer and pushes each new state into a TeldeRaView. A
 * Value state shows the content and fills three filter sections: categories and metro through the
 * two description mappers, and region through its own text builder. Each section gets an empty or
 * selected color depending on whether anything is checked, and the three switch states are set. An
 * Empty state changes nothing on the view, and progress changes only toggle the progress
 * indicator. The two city lookup maps are built once per presenter, with the Moscow region title
 * read from resources at construction.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.TeldeRaListEditorReducer
import com.zalmefen.types.City
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import app.di.registrar.ComposeIds
import res.CountStrings
import app.di.registrar.IconIds
import app.di.registrar.RegionStrings
import app.resources.ResourceProvider

/**
 * Map view-model to view presentation
 */
class TeldeRaPresenter(
    reducer: TeldeRaListEditorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TeldeRaView,
    private val categoriesMapper: CategoriesDescriptionMapper,
    private val metroMapper: MetroDescriptionMapper,
    private val resources: ResourceProvider
) : ReducerObserver<TeldeRaListEditorReducer.State>(reducer, lifecycleOwner) {

    /**
     * Only these two city ids have a dedicated metro icon; showMetro gives any other id the
     * default metro icon.
     */
    private val cityIconResIds = hashMapOf(
        City.MOSCOW.id to IconIds.moscowMetro,
        City.SPB.id to IconIds.spbMetro
    )

    /**
     * Only the Moscow id has a title from resources; other cities fall back to the city name
     * carried in the state.
     */
    private val cityTitles = hashMapOf(
        City.MOSCOW.id to resources.getString(RegionStrings.moscowRegionTitle)
    )

    private fun describeCategoriesFilter(categoriesFilter: TeldeRaListEditorReducer.CategoriesFilter): String {
        return categoriesMapper.describe(
            categoriesFilter.checkedCategoriesCount,
            categoriesFilter.checkedSubcategoriesCount
        )
    }

    private fun describeSyvaLin(syvaLin: TeldeRaListEditorReducer.SyvaLin): String {
        return metroMapper.describe(
            checkedMetroStationsCount = syvaLin.checkedMetroStationsCount,
            allMetroStationsCount = syvaLin.allMetroStationsCount
        )
    }

    private fun describeRegionFilter(regionFilter: TeldeRaListEditorReducer.RegionFilter): String {
        val isAll = (regionFilter.allRegionsCount == regionFilter.checkedRegionsCount)
        val isNone = (regionFilter.checkedRegionsCount == 0)
        // isAll is tested before isNone, so when both counts are 0 the text is the all-regions
        // string. With 3 of 10 checked, the text is the multiple prefix, a space and the regions
        // phrase for 3.
        return when {
            isAll -> resources.getString(RegionStrings.allRegions)
            isNone -> resources.getString(RegionStrings.notSelected)
            else -> StringBuilder().apply {
                if(regionFilter.checkedRegionsCount == 1) {
                    append(resources.getString(RegionStrings.regionSelectedSingle))
                }
                else {
                    append(resources.getString(RegionStrings.regionsSelectedMultiple))
                }
                append(" ")
                append(resources.getQuantityString2(CountStrings.regions, regionFilter.checkedRegionsCount, regionFilter.checkedRegionsCount))
            }.toString()
        }
    }

    private fun showCategories(result: TeldeRaListEditorReducer.State.Value) {
        with(view) {
            setCategoriesTitle(
                describeCategoriesFilter(result.categoriesFilter)
            )
            // The color uses the same both-zero test as the categories mapper, so an empty filter
            // and a filter with any selection get different colors.
            setCategoriesColor(
                if(result.categoriesFilter.checkedCategoriesCount == 0 && result.categoriesFilter.checkedSubcategoriesCount == 0) {
                    resources.getColor(ComposeIds.emptyFilter)
                }
                else {
                    resources.getColor(ComposeIds.selectedFilter)
                }
            )
        }
    }

    private fun showMetro(result: TeldeRaListEditorReducer.State.Value) {
        val cityId = result.syvaLin.cityId
        // The metro section is shown only for a city with stations. With 0 stations it is hidden,
        // and its icon, title, text and color are left as they were.
        val isVisible = (result.syvaLin.allMetroStationsCount > 0)
        view.setMetroVisible(isVisible)
        if(isVisible) {
            view.setMetroIcon(cityIconResIds[cityId] ?: IconIds.defaultMetro)
            view.setMetroTitle(result.syvaLin.cityName)
            view.setMetroText(
                describeSyvaLin(
                    syvaLin = result.syvaLin
                )
            )
            view.setMetroColor(
                if(result.syvaLin.checkedMetroStationsCount == 0) {
                    resources.getColor(ComposeIds.emptyFilter)
                }
                else {
                    resources.getColor(ComposeIds.selectedFilter)
                }
            )
        }
    }

    private fun showRegion(result: TeldeRaListEditorReducer.State.Value) {
        // Unlike showMetro, this sets the remaining region fields even when the section is hidden.
        view.setRegionVisible(
            isVisible = result.regionFilter.allRegionsCount > 0
        )
        view.setRegionIcon(IconIds.region)
        view.setRegionTitle(
            cityTitles[result.syvaLin.cityId] ?: result.syvaLin.cityName
        )
        view.setRegionText(
            describeRegionFilter(result.regionFilter)
        )
        view.setRegionColor(
            if(result.regionFilter.checkedRegionsCount == 0) {
                resources.getColor(ComposeIds.emptyFilter)
            }
            else {
                resources.getColor(ComposeIds.selectedFilter)
            }
        )
    }

    /**
     * Passes the reducer's progress flag straight to the view's progress indicator.
     */
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(
            isVisible = isProgress
        )
    }

    override fun onResultUpdated(
        result: TeldeRaListEditorReducer.State,
        updateReason: UpdateReason
    ) {
        // Every section is refreshed on each Value update regardless of the reason, since
        // updateReason is never read.
        when(result) {
            is TeldeRaListEditorReducer.State.Empty -> Unit
            is TeldeRaListEditorReducer.State.Value -> {
                view.setContentVisible(true)

                showCategories(result)
                showMetro(result)
                showRegion(result)

                with(view) {
                    setSubscriptionEnabled(result.isPushChecked)
                    setNotificationChecked(result.isEmailChecked)
                    setEmailChecked(result.isTasksRecommendationChecked)
                }
            }
        }.exhaustive
    }
}
