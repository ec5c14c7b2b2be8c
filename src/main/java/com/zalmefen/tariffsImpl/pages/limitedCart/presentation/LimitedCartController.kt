/*
 * Turns limited-cart screen events into calls on cart interactors, then refreshes the view, sends
 * a view action, navigates or hands an action to the tariffs router. Category toggles and clearing
 * change cart state inside launchTaskAndUpdate. Opening the city picker first reads the selected
 * city id and sends it in CitySelectedAction. When the picker returns a SelectCityResult, the
 * tariffs for that city are set up under a progress indicator, and a network error goes to
 * handleNetworkError. Each view connection triggers an update with the Init reason, and packages
 * load only on the first connection.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.presentation

import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ClearAllCategories
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.GetSelectedCityId
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitBuyLimitedPackage
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitLimitedPackages
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.ToggleCategory
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.CitySelectedAction
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityResult
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.tariffsImpl.types.TariffState
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * Cart state changes launched through launchTaskAndUpdate refresh the view. Plain launchTask is used
 * where only a view action or navigation is sent.
 */
internal class LimitedCartController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initLimitedPackages: InitLimitedPackages,
    private val initLimitedTariffsForCity: InitLimitedTariffsForCity,
    private val initBuyLimitedPackage: InitBuyLimitedPackage,
    private val toggleCategory: ToggleCategory,
    private val tariffRouter: TariffsActionHandler,
    private val getSelectedCityId: GetSelectedCityId,
    private val clearAllCategories: ClearAllCategories
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Runs at once, outside any launched task, and passes TariffState.EMPTY along with the tariff
     * id to the router.
     */
    fun openTariff(tariffId: Long) {
        tariffRouter.handleAction(
            TariffsAction.LimitedTariffAction(tariffId, TariffState.EMPTY)
        )
    }

    /**
     * isSelected is the new checked state from the view and is passed straight to ToggleCategory.
     */
    fun onCategoryClick(id: Long, isSelected: Boolean) {
        launchTaskAndUpdate {
            toggleCategory.setCategoryChecked(id, isSelected)
        }
    }

    fun onCityClick() {
        launchTask {
            // The current city id is read before the view action is sent, so CitySelectedAction
            // carries the city already selected.
            val cityId = getSelectedCityId()
            sendViewAction(CitySelectedAction(cityId))
        }
    }

    fun onClearClick() {
        launchTaskAndUpdate {
            clearAllCategories()
        }
    }

    fun onFindTaskClick() {
        launchTask {
            navigate(TaskListRequest)
        }
    }

    fun onNextClick() {
        launchTask {
            // Both steps run in order in one task, so initBuyLimitedPackage finishes before the
            // router receives BuyLimitedPackageAction.
            initBuyLimitedPackage()
            tariffRouter.handleAction(TariffsAction.BuyLimitedPackageAction)
        }
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // Navigation results other than SelectCityResult are ignored here.
        when(result) {
            is SelectCityResult -> {
                launchTaskWithProgress {
                    // Only the Error outcome gets handling; any other outcome ends the task with
                    // no further step.
                    when (val initResult = initLimitedTariffsForCity(result.cityId)) {
                        is InitLimitedTariffsForCity.InitOutcome.Error -> handleNetworkError(initResult.networkError)
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Updates from this block carry Init, which the presenter checks to pick the second
        // argument of setContentVisible.
        launchTaskAndUpdate(LimitedCartState.Init) {
            // Packages are loaded only once, on the first connection of the view
            if (isFirstConnection) {
                withProgress {
                    // An Error result goes to handleNetworkError; on success nothing more happens
                    // here, because the surrounding launchTaskAndUpdate refreshes the view after
                    // the block.
                    val result = initLimitedPackages()
                    when (result) {
                        is InitLimitedPackages.Result.Error -> handleNetworkError(result.networkError)
                        else -> Unit
                    }
                }
            }
        }
    }
}
