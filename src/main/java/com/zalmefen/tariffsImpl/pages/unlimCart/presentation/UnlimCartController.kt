/*
 * Drives an unlimited-package cart screen by turning view events into coroutine jobs on
 * BaseController2. Category, subcategory, back and clear events each run one interactor inside
 * launchTaskAndUpdate. The city, task-list and next events use launchTask instead and end in a
 * view action, a navigation request or a router action. The picker is loaded when the view
 * connects, and the chosen city comes back through onNavigationResult, which reloads that city's
 * packages under launchTaskWithProgress. Network errors from these two loads go to showError; the
 * interactors hold the cart state, and the controller keeps none of its own.
 */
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

    /**
     * Unlike the other handlers, this hands the tariff id straight to the router on the caller's
     * thread, without starting a coroutine job.
     */
    fun openTariff(tariffId: Long) {
        tariffRouter.handleAction(TariffsAction.GarvaZaAction(tariffId))
    }

    fun onAllCategorySelected(categoryId: Long) {
        launchTaskAndUpdate {
            toggleAllSubcategories.toggleAll(categoryId)
        }
    }

    /**
     * Back clears the selection by passing null to the same interactor that onCategoryClick feeds
     * with an id.
     */
    fun onBackPressed() {
        launchTaskAndUpdate {
            setSelectedCategory.selectCategory(null)
        }
    }

    fun onCategoryClick(categoryId: Long) {
        launchTaskAndUpdate {
            setSelectedCategory.selectCategory(categoryId)
        }
    }

    fun onCityClick() {
        launchTask {
            // The stored city id is sent to the view as the current choice. It must be non-null
            // here, because otherwise the !! throws and ends the job before any action is sent.
            val selectedCityId = selectedCityId()
            sendViewAction(CitySelectedAction(selectedCityId!!))
        }
    }

    fun onClearClick() {
        launchTaskAndUpdate {
            clearAllCategories()
        }
    }

    /**
     * Only navigation happens here, so launchTask is used rather than launchTaskAndUpdate.
     */
    fun onFindTaskClick() {
        launchTask {
            navigate(TaskListRequest)
        }
    }

    fun onNextClick() {
        launchTask {
            buyPackage()
            // The router action is sent only after the purchase init returns in the same job, and
            // its result is not checked before it.
            tariffRouter.handleAction(TariffsAction.GarneNoPackageAction)
        }
    }

    fun onSubcategoryChecked(categoryId: Long, isChecked: Boolean) {
        launchTaskAndUpdate {
            toggleSubcategory(
                categoryId,
                isChecked
            )
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // Only a SelectCityResult is acted on. requestCode and payload are never read, and a null
        // or any other result falls into the empty branch.
        when (result) {
            is SelectCityResult -> launchTaskWithProgress {
                val packagesResult = packagesForCity(result.cityId)
                // A successful load needs nothing further here; only the Error variant is
                // reported.
                if (packagesResult is InitUnlimPackagesForCity.Result2.Error) {
                    showError(packagesResult.networkError)
                }
            }
            else -> {}
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The first-connection check runs inside the job, so every reconnect still starts the job
        // (and redraws with Init), which then returns before calling the picker.
        launchTaskAndUpdate(ViewUpdateReason.Init) {
            // The picker is initialised only on the first connection of the view
            if (!isFirstConnection) return@launchTaskAndUpdate
            val result = packagePicker()
            // As with the city load, success is left to the picker interactor, and only its Error
            // variant reaches showError.
            if (result is InitUnlimPackagePicker.PickerResult.Error) {
                showError(result.networkError)
            }
        }
    }

}
