/*
 * Turns each map settings state from the reducer into calls on the view, receiving the state with
 * its UpdateReason through ReducerObserver. A Value state is applied in a fixed order: map
 * enablement on init, radius slider and colour, location name and colour, distance text, then
 * visibility of save, slider and reset. Slider range and position are set only for an Init reason,
 * so later updates only recolour the radius and leave the slider as it was. The Empty state
 * changes nothing on the view.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.presentation

import androidx.lifecycle.LifecycleOwner

import com.zalmefen.presentation.updater.UpdateReason

import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer

import app.resources.ResourceProvider

import app.resourceids.ColorResources
import app.resourceids.StringRes

import formatting.CategoryNames

import presentation.observer.ReducerObserver

class MapSettingsPresenter(
    private val resourcesManager: ResourceProvider,
    private val view: MapSettingsView,
    reducer: MapSettingsReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<MapSettingsReducer.MapSettingsState>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    override fun onResultUpdated(result: MapSettingsReducer.MapSettingsState, updateReason: UpdateReason) {
        when (result) {
            is MapSettingsReducer.MapSettingsState.Value -> {
                applyUpdateReason(updateReason)
                applyRadius(result, updateReason)
                applyLocation(result)
                applyDistance(result)
                // Save shows only when the distance is limited. Slider and reset follow the same
                // rule, but only while the map feature is enabled; otherwise they keep whatever
                // visibility they already had.
                view.setSaveVisible(isVisible = !result.isDistanceUnlimited)
                if (result.isMapFeatureEnabled) {
                    view.setSliderVisible(isVisible = !result.isDistanceUnlimited)
                    view.setResetVisible(show = !result.isDistanceUnlimited)
                }
            }
            MapSettingsReducer.MapSettingsState.Empty -> Unit
        }
    }

    private fun applyUpdateReason(updateReason: UpdateReason) {
        // Only an Init reason acts here; every other UpdateReason passes through without touching
        // the view.
        when (updateReason) {
            is MapUpdate.Init -> {
                view.setMapEnabled(isVisible = updateReason.isMapFeatureEnabled)
            }
        }
    }

    private fun applyRadius(result: MapSettingsReducer.MapSettingsState.Value, updateReason: UpdateReason) {
        if (updateReason is MapUpdate.Init) {
            view.setProgressMax(result.distanceMaxIndex)
            view.setProgress(result.distanceIndex)
        }
        // The radius is highlighted once it differs from the default
        when (result.distanceIndex) {
            // Equal indices, for example distanceIndex 3 against defaultDistanceIndex 3, give the
            // default colour; 4 against 3 gives the changed colour.
            result.defaultDistanceIndex -> {
                view.setRadiusColor(
                    color = resourcesManager.getColor(ColorResources.defaultValue)
                )
            }
            else -> {
                view.setRadiusColor(
                    color = resourcesManager.getColor(ColorResources.changedValue)
                )
            }
        }
    }

    private fun applyLocation(result: MapSettingsReducer.MapSettingsState.Value) {
        with(result) {
            view.setLocated(isLocated = placeLocated)
            view.setLocationName(name = placeName)
            when {
                // Both coordinates must equal their defaults exactly under Double equality, so
                // moving either one alone gives the changed colour.
                latitude == defaultLatitude && longitude == defaultLongitude -> {
                    view.setLocationColor(
                        color = resourcesManager.getColor(ColorResources.defaultValue)
                    )
                }
                else -> {
                    view.setLocationColor(
                        color = resourcesManager.getColor(ColorResources.changedValue)
                    )
                }
            }
        }
    }

    private fun applyDistance(result: MapSettingsReducer.MapSettingsState.Value) {
        view.setDistanceText(
            distance = when {
                // An unlimited distance shows the fixed string and ignores result.distance;
                // otherwise the formatted distance fills the argument of the km string.
                result.isDistanceUnlimited -> {
                    resourcesManager.getString(StringRes.distanceUnlimited)
                }
                else -> {
                    resourcesManager.getString(
                        StringRes.distanceKm,
                        CategoryNames.formatDistance(result.distance)
                    )
                }
            }
        )
    }
}
