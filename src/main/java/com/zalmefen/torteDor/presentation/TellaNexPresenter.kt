/*
 * Observes a TellaNexReducer for the owner's lifecycle and turns each progress flag and each
 * result into calls on TellaNexView. Results drive the search text, clear button, padding, map
 * button, filter highlight, filter animation, colours and filter count. The highlight and the
 * count check the same filter fields, so the filter is highlighted exactly when the count is above
 * zero.
 */
package com.zalmefen.torteDor.presentation

import androidx.lifecycle.LifecycleOwner
import app.resourceids.ColorResources
import app.resourceids.DimenRes
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.interactors.TellaNexReducer
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.torteDor.types.TaskVariant
import filters.FilterSettings
import presentation.observer.ReducerObserver

class TellaNexPresenter(
    reducerTask: TellaNexReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TellaNexView,
    private val resources: ResourceProvider
) : ReducerObserver<TellaNexReducer.Result>(reducerTask, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isVisible = isProgress)
    }

    override fun onResultUpdated(result: TellaNexReducer.Result, updateReason: UpdateReason) {
        view.setSearchText(searchText = result.searchText)
        view.setClearButtonVisible(isVisible = result.searchText.isNotEmpty())
        // Padding comes from a dimension resource only while text is present, and an empty query
        // gets 0.
        view.setSearchTextPadding(if (result.searchText.isNotEmpty()) resources.getDimensionPixelSize3(DimenRes.search_text_padding) else 0)
        // The map button shows only for the ALL variant outside SEARCH mode, so RECOMMENDED or any
        // search hides it.
        view.setMapButtonVisible(isVisible = result.taskVariant == TaskVariant.ALL && result.showMode != TaskShowMode.SEARCH)
        view.setFilterHighlighted(highlight = !isDefaultFilter(result.taskFilterSetting))

        view.setAnimationEnabled(isAnimated = true)
        // Default filters go to TO_START and any set filter to TO_END. For the InitialUpdate
        // reason the state is applied without animation, and later results animate.
        view.animateFilterState(
            filterAnimationState = if (isDefaultFilter(result.taskFilterSetting)) {
                TellaNexView.FilterAnimationState.TO_START
            } else {
                TellaNexView.FilterAnimationState.TO_END
            },
            withAnimation = updateReason !is TellaNexUpdate.InitialUpdate
        )
        view.setAccentColor(color = resources.getColor(color = ColorResources.accent))
        view.setTextColor(color = resources.getColor(color = ColorResources.text))
        view.setFilterCount(count = countActiveFilters(result))
    }

    /**
     * Counts filter groups, not fields. Categories and subcategories together count once. For
     * example, a category plus remote plus a minimum price gives 3.
     */
    private fun countActiveFilters(result: TellaNexReducer.Result): Int {
        // Example: categories plus subcategories, remote and B2B gives 3. Each of the five flags
        // and the price add one apiece, so the highest possible count is 7.
        var count = 0
        with(result.taskFilterSetting) {
            // Category
            if (preferredCategoryIds.isNotEmpty() || preferredSubcategoryIds.isNotEmpty()) {
                count++
            }

            // Budget
            if (minPrice != null) {
                count++
            }

            if (isRemoteOnly) {
                count++
            }

            if (isSbrOnly) {
                count++
            }

            if (isB2BOnly) {
                count++
            }

            if (isVacanciesOnly) {
                count++
            }

            if (isAssigneesOnly) {
                count++
            }
        }
        return count
    }

    /**
     * True only when minPrice is null, both id collections are empty and all five flags are false.
     * The first set field found returns false.
     */
    private fun isDefaultFilter(filterSettings: FilterSettings): Boolean = with(filterSettings) {
        when {
            minPrice != null -> false
            preferredCategoryIds.isNotEmpty() -> false
            preferredSubcategoryIds.isNotEmpty() -> false
            isRemoteOnly -> false
            isSbrOnly -> false
            isB2BOnly -> false
            isVacanciesOnly -> false
            isAssigneesOnly -> false
            else -> true
        }
    }
}
