package com.zalmefen.tariffsImpl.pages.unlimCart.presentation

import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.CitySelectedAction
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityResult
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ClearAllCategories
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.GetSelectedCityId
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitGarneNoPackage
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitUnlimPackagePicker
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.SetSelectedCategory
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleAllSubcategories
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleSubcategory
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlin.coroutines.CoroutineContext
import java.io.Serializable

internal class UnlimCartController(
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val packagesForCity: InitUnlimPackagesForCity,
    private val packagePicker: InitUnlimPackagePicker,
    private val selectedCityId: GetSelectedCityId,
    private val tariffRouter: TariffsActionHandler,
    private val toggleSubcategory: ToggleSubcategory,
    private val setSelectedCategory: SetSelectedCategory,
    private val toggleAllSubcategories: ToggleAllSubcategories,
    private val clearAllCategories: ClearAllCategories,
    private val buyPackage: InitGarneNoPackage
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    fun openTariff(tariffId: Long) {
        tariffRouter.handleAction(TariffsAction.GarvaZaAction(tariffId))
    }

    fun onAllCategorySelected(categoryId: Long) {
        launchJob {
            toggleAllSubcategories.toggleAll(categoryId)
        }
    }

    fun onBackPressed() {
        launchJob {
            // Passing null clears the selected category instead of choosing one.
            setSelectedCategory.setCategoryId(null)
        }
    }

    fun onCategoryClick(categoryId: Long) {
        launchJob {
            setSelectedCategory.setCategoryId(categoryId)
        }
    }

    fun onCityClick() {
        runJob {
            // The id is read when the click happens, so the view action carries the current
            // selection.
            val selectedCityId = selectedCityId.getCityId()
            sendViewAction(CitySelectedAction(selectedCityId))
        }
    }

    fun onClearClick() {
        launchJob {
            clearAllCategories.clearAll()
        }
    }

    fun onFindTaskClick() {
        runJob {
            navigate(TaskListRequest)
        }
    }

    fun onNextClick() {
        runJob {
            buyPackage.purchase()
            // The router action is sent only after purchase() returns in the same job, and
            // purchase's result is not checked before it.
            tariffRouter.handleAction(TariffsAction.GarneNoPackageAction)
        }
    }

    fun onSubcategoryChecked(categoryId: Long, isChecked: Boolean) {
        launchJob {
            toggleSubcategory.setSubcategoryChecked(
                categoryId,
                isChecked
            )
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult,
        payload: Serializable?
    ) {
        // Only a city selection triggers work. Other navigation results, requestCode and payload
        // are ignored.
        when (result) {
            is SelectCityResult -> launchRequest {
                val packagesResult = packagesForCity.initForCity(result.cityId)
                // Packages are reloaded for the returned city id; only an Error result is
                // surfaced, others are left to the interactor's own state.
                if (packagesResult is InitUnlimPackagesForCity.Result.Error) {
                    showError(packagesResult.networkError)
                }
            }
            else -> {}
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The first-connection check runs inside the keyed job, so every reconnect still starts
        // the job, which then returns before calling the picker.
        launchKeyed(ControllerCallbacks.Item) {
            // The picker is initialised only on the first connection of the view
            if (!isFirstConnection) return@launchKeyed
            val result = packagePicker.init()
            // Only the error result is shown; any other picker result passes without a message.
            if (result is InitUnlimPackagePicker.PickerResult.Error) {
                showError(result.networkError)
            }
        }
    }

}
