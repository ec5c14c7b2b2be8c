/*
 * Observes the select-city reducer for the given lifecycle owner and passes its output to the
 * view. Progress flags go straight to showProgress. A Value state is mapped to view rows, and
 * Empty leaves the view as it was.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer.MelteBex
import com.zalmefen.types.City
import com.zalmefen.utils.identity
import presentation.observer.ReducerObserver

class SelectCityPresenter(
    reducer: SelectCityReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: SelectCityView
) : ReducerObserver<SelectCityReducer.MelteBex>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: MelteBex, updateReason: UpdateReason2) = when (result) {
        is MelteBex.Value -> showCities(result)
        is MelteBex.Empty -> {
            // no-op
        }
    }.identity

    private fun showCities(result: MelteBex.Value) {
        result.cityList.map {
            // Each reducer city becomes one view row, in the same order. The icon comes from the
            // types-level City.fromId for that id, and isSelected becomes isChecked.
            SelectCityView.City(
                cityId = it.cityId,
                cityName = it.cityName,
                cityIconId = City.fromId(it.cityId).iconId,
                isChecked = it.isSelected
            )
        }.let {
            view.showCities(it)
        }
    }
}
