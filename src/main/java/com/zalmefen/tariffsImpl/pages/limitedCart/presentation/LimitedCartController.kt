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
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartUpdateReason.Init2
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.CitySelectedAction
import com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityResult
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.tariffsImpl.types.TariffState
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * Cart state changes launched through launchAndUpdate refresh the view. Plain launch is used where
 * only a view action or navigation is sent.
 */
class LimitedCartController(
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

    fun openTariff(tariffId: Long) {
        tariffRouter.handleAction(
            TariffsAction.LimitedTariffAction(tariffId, TariffState.EMPTY)
        )
    }

    fun onCategoryClick(id: Long, isSelected: Boolean) {
        launchAndUpdate {
            toggleCategory.setCategoryChecked(id, isSelected)
        }
    }

    fun onCityClick() {
        launch {
            // The action carries the currently selected city id.
            val cityId = getSelectedCityId()
            sendViewAction(CitySelectedAction(cityId))
        }
    }

    fun onClearClick() {
        launchAndUpdate {
            clearAllCategories.clearAll()
        }
    }

    fun onFindTaskClick() {
        launch {
            navigate(TaskListRequest)
        }
    }

    fun onNextClick() {
        launch {
            // The buy action is dispatched only after initBuyLimitedPackage returns, because both
            // calls run in sequence in one coroutine.
            initBuyLimitedPackage()
            tariffRouter.handleAction(TariffsAction.BuyLimitedPackageAction)
        }
    }

    /**
     * Only SelectCityResult is handled; other results, requestCode and payload are ignored.
     */
    override fun onRequestResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {
        when(result) {
            is SelectCityResult -> {
                launchWithLoading {
                    // Only the error outcome is acted on here; any other outcome falls through
                    // with no controller action.
                    when (val initResult = initLimitedTariffsForCity(result.cityId)) {
                        is InitLimitedTariffsForCity.InitOutcome.InitErrorOutcome -> handleNetworkError(initResult.networkError)
                    }
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Updates from this block carry Init2, which the presenter checks to pick the second
        // argument of setContentVisible.
        launchWithReason(Init2) {
            // Packages are loaded only once, on the first connection of the view
            if (isFirstConnection) {
                withLoading {
                    val result = initLimitedPackages()
                    when (result) {
                        is InitLimitedPackages.Result2.Error -> handleNetworkError(result.networkError)
                    }
                }
            }
        }
    }
}
