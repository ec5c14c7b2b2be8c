/*
 * Turns the view states of the filter settings reducer into calls on TaskFilterSettingsView. Each
 * Value state binds every filter row again, with its checked state, its text and an active or
 * inactive color, and then the summary and the place name. An Empty state only shows the loader.
 * Progress updates arrive separately and toggle only the progress indicator. The shouldRebind flag
 * makes setupFilter run once per lifecycle start: onStart sets the flag, and the first Value state
 * after that clears it, so later updates don't reset the widgets' initial positions.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.presentation

import androidx.lifecycle.LifecycleOwner
import formatting.CategoryNames
import presentation.observer.ReducerObserver
import com.zalmefen.presentation.updater.UpdateReason
import app.resourceids.ColorResources
import app.resourceids.PluralStrings
import app.resourceids.StringRes
import app.resources.ResourceProvider
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer

internal class TaskFilterSettingsPresenter(
    reducer: TaskFilterSettingsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskFilterSettingsView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<TaskFilterSettingsReducer.ViewState>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    /**
     * Starts true, so the very first Value state also calls setupFilter; it is false again once
     * that state has been bound.
     */
    private var shouldRebind = true

    /**
     * Builds the category summary: the all label when everything is selected, otherwise the
     * category count, the subcategory count, or both joined by a comma. Example: 2 categories and
     * 3 subcategories give the categoriesCount plural for 2, then ", ", then the distanceInList
     * plural for 3. If neither count is above zero, the result is an empty string.
     */
    private fun describeFilter(result: TaskFilterSettingsReducer.ViewState.Value): String =
        when {
            result.categoriesData.isAllCategoriesSelected -> resourcesManager.getString(StringRes.allLabel)
            else -> buildString {
                if (result.categoriesData.selectedCategoriesCount > 0) {
                    append(formatCategoriesCount(result = result))
                    if (result.categoriesData.selectedSubcategoriesCount > 0) {
                        append(", ")
                        append(formatDistanceInList(result = result))
                    }
                } else if (result.categoriesData.selectedSubcategoriesCount > 0) {
                    // When there are subcategories but no whole categories, the distanceOnly
                    // plural is used instead of distanceInList.
                    append(formatDistanceOnly(result = result))
                }
            }
        }

    /**
     * The count is passed twice: as the plural quantity, which picks the form, and as the format
     * argument, which fills in the number.
     */
    private fun formatCategoriesCount(result: TaskFilterSettingsReducer.ViewState.Value): String =
        resourcesManager.getQuantityString2(
            pluralsRes = PluralStrings.categoriesCount,
            quantity = result.categoriesData.selectedCategoriesCount,
            formatArgs = arrayOf(result.categoriesData.selectedCategoriesCount)
        )

    private fun formatDistanceOnly(result: TaskFilterSettingsReducer.ViewState.Value): String =
        resourcesManager.getQuantityString2(
            pluralsRes = PluralStrings.distanceOnly,
            quantity = result.categoriesData.selectedSubcategoriesCount,
            formatArgs = arrayOf(result.categoriesData.selectedSubcategoriesCount)
        )

    private fun formatDistanceInList(result: TaskFilterSettingsReducer.ViewState.Value): String =
        resourcesManager.getQuantityString2(
            pluralsRes = PluralStrings.distanceInList,
            quantity = result.categoriesData.selectedSubcategoriesCount,
            formatArgs = arrayOf(result.categoriesData.selectedSubcategoriesCount)
        )

    /**
     * The summary is highlighted whenever the selection is narrower than all categories.
     */
    private fun resolveFilterColor(result: TaskFilterSettingsReducer.ViewState.Value): Int =
        when (result.categoriesData.isAllCategoriesSelected) {
            false -> resourcesManager.getColor(ColorResources.activeColor)
            else -> resourcesManager.getColor(ColorResources.inactiveColor)
        }

    /**
     * The title and description are fixed resources, but they are set again on every bind,
     * together with the state and the color.
     */
    private fun bindB2bFilter(result: TaskFilterSettingsReducer.ViewState.Value) {
        view.setB2b(isB2b = result.isB2b)
        view.setB2bColor(
            color = when (result.isB2b) {
                true -> resourcesManager.getColor(ColorResources.activeColor)
                else -> resourcesManager.getColor(ColorResources.inactiveColor)
            }
        )
        view.setB2bDescription(
            description = resourcesManager.getString(stringRes = StringRes.b2bDescription)
        )
        view.setB2bTitle(
            title = resourcesManager.getString(stringRes = StringRes.b2bTitle)
        )
    }

    private fun bindPriceFilter(result: TaskFilterSettingsReducer.ViewState.Value) {
        // Writes the distance setting into the price text. A limited distance that is null is
        // formatted as 0, and an unlimited one shows the any-distance text.
        val priceText = when (result.distanceData.isDistanceUnlimited) {
            false -> resourcesManager.getString(
                stringRes = StringRes.distanceSelected,
                CategoryNames.formatDistance(result.distanceData.distance ?: 0f)
            )
            else -> resourcesManager.getString(stringRes = StringRes.distanceAny)
        }
        view.setPriceText(text = priceText)
        view.setPriceTextColor(
            color = when {
                // The price text stays inactiveColor only when the distance and the place equal
                // their defaults; any single difference switches it to activeColor.
                result.distanceData.distanceIndex == result.distanceData.defaultDistanceIndex &&
                    result.distanceData.latitude == result.distanceData.defaultLatitude &&
                    result.distanceData.longitude == result.distanceData.defaultLongitude -> resourcesManager.getColor(ColorResources.inactiveColor)
                else -> resourcesManager.getColor(ColorResources.activeColor)
            }
        )
    }

    /**
     * Every update recolors the field: inactive when there is no minimum price (null), active
     * otherwise.
     */
    private fun bindMinPrice(
        result: TaskFilterSettingsReducer.ViewState.Value,
        updateReason: UpdateReason
    ) {
        // Only the InitialUpdate reason writes the value. Under any other reason the field keeps
        // its current content and is only recolored.
        if (updateReason is SettingsUpdateReason.InitialUpdate) {
            view.setMinPrice(result.minPrice)
        }
        view.setMinPriceColor(
            color = when (result.minPrice) {
                null -> resourcesManager.getColor(ColorResources.inactiveColor)
                else -> resourcesManager.getColor(ColorResources.activeColor)
            }
        )
    }

    /**
     * Same pattern as the other toggle rows: the state, then the active color when true and the
     * inactive color otherwise, then the fixed text.
     */
    private fun bindOnlyVacanciesFilter(result: TaskFilterSettingsReducer.ViewState.Value) {
        view.setOnlyVacancies(onlyVacancies = result.onlyVacancies)
        view.setOnlyVacanciesColor(
            color = when (result.onlyVacancies) {
                true -> resourcesManager.getColor(ColorResources.activeColor)
                else -> resourcesManager.getColor(ColorResources.inactiveColor)
            }
        )
        view.setOnlyVacanciesText(
            text = resourcesManager.getString(stringRes = StringRes.onlyVacanciesText)
        )
    }

    /**
     * Unlike the other toggle rows, this one sets no title or description text.
     */
    private fun bindOnlyVirtualFilter(result: TaskFilterSettingsReducer.ViewState.Value) {
        view.setOnlyVirtual(onlyVirtual = result.onlyVirtual)
        view.setOnlyVirtualColor(
            color = when (result.onlyVirtual) {
                true -> resourcesManager.getColor(ColorResources.activeColor)
                else -> resourcesManager.getColor(ColorResources.inactiveColor)
            }
        )
    }

    private fun bindSbrFilter(result: TaskFilterSettingsReducer.ViewState.Value) {
        view.setSbrEnabled(isSbr = result.isSbr)
        view.setSbrColor(
            color = when (result.isSbr) {
                true -> resourcesManager.getColor(ColorResources.activeColor)
                else -> resourcesManager.getColor(ColorResources.inactiveColor)
            }
        )
        view.setSbrDescription(
            description = resourcesManager.getString(stringRes = StringRes.sbrDescription)
        )
    }

    private fun bindWithoutOffersFilter(result: TaskFilterSettingsReducer.ViewState.Value) {
        view.setWithoutOffersOnly(withoutOffersOnly = result.withoutOffersOnly)
        view.setWithoutOffersColor(
            color = when (result.withoutOffersOnly) {
                true -> resourcesManager.getColor(ColorResources.activeColor)
                else -> resourcesManager.getColor(ColorResources.inactiveColor)
            }
        )
        view.setWithoutOffersTitle(
            title = resourcesManager.getString(stringRes = StringRes.withoutOffersTitle)
        )
        view.setWithoutOffersDescription(
            description = resourcesManager.getString(stringRes = StringRes.withoutOffersDescription)
        )
    }

    /**
     * Independent of the result: it toggles only the progress indicator, which is separate from
     * the loader that Empty and Value states drive.
     */
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isVisible = isProgress)
    }

    override fun onResultUpdated(result: TaskFilterSettingsReducer.ViewState, updateReason: UpdateReason) {
        when (result) {
            is TaskFilterSettingsReducer.ViewState.Value -> {
                // The flag is cleared before setupFilter, so only the first Value state after a
                // start sets the initial toggles, the minimum price and the seekbar position and
                // range from distanceMaxIndex.
                if (shouldRebind) {
                    shouldRebind = false
                    view.setupFilter(
                        isSbr = result.isSbr,
                        isB2b = result.isB2b,
                        onlyVirtual = result.onlyVirtual,
                        onlyVacancies = result.onlyVacancies,
                        withoutOffersOnly = result.withoutOffersOnly,
                        minPrice = result.minPrice,
                        seekbarProgress = result.distanceData.distanceIndex,
                        maxSeekbarProgress = result.distanceData.distanceMaxIndex
                    )
                }
                // Order of binding: hide the loader, bind each row, then set the seekbar
                // visibility, the summary, the summary color and the place name.
                view.setLoaderVisible(show = false)
                bindPriceFilter(result = result)
                bindMinPrice(result = result, updateReason = updateReason)
                bindSbrFilter(result = result)
                bindB2bFilter(result = result)
                bindOnlyVacanciesFilter(result = result)
                bindOnlyVirtualFilter(result = result)
                bindWithoutOffersFilter(result = result)
                // Seekbar visibility follows isSettingsChanged, not any distance field.
                view.setSeekbarVisible(isVisible = result.isSettingsChanged)
                view.setFilterSummary(comment = describeFilter(result = result))
                view.setFilterCountColor(color = resolveFilterColor(result = result))
                // With an unlimited distance, the stored placeName is ignored and the not-set text
                // is shown.
                view.setPlaceName(
                    placeName = when (result.distanceData.isDistanceUnlimited) {
                        true -> resourcesManager.getString(stringRes = StringRes.placeNotSet)
                        else -> result.distanceData.placeName
                    }
                )
            }
            is TaskFilterSettingsReducer.ViewState.Empty -> {
                // Shows only the loader; whatever was bound before stays in the view.
                view.setLoaderVisible(show = true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The next value state sets up the whole filter view again
        shouldRebind = true
    }
}
