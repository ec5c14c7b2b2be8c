/*
 * Drives the task filter settings screen by turning UI events into filter changes, navigation
 * requests and UI refreshes. On first connection, and again from the no-internet button, it runs
 * initTaskFilterSettings inside withProgress and sets the internet error state from whether the
 * result is an Error. Each toggle or price handler passes changeFilterSettings a lambda that
 * copies the current settings with one field changed. A coroutine started at construction calls
 * updateUi for every task-count change signal.
 */
package com.zalmefen.torteDor.pages.filter.pages.settings.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.ClearTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.interactors.InternetErrorStateChanger
import com.zalmefen.torteDor.pages.filter.interactors.TaskCountInteractor
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.presentation.FilterAction
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class SettingsController(
        baseControllerDependencies: BaseControllerDependencies,
        updater: UiUpdater,
        defaultCoroutineContext: CoroutineContext,
        private val changeFilterSettings: ChangeFilterSettings,
        private val router: TaskFilterRequestHandler,
        private val observeTaskCountChanges: TaskCountInteractor,
        private val clearTaskFilterSettings: ClearTaskFilterSettings,
        private val initTaskFilterSettings: InitTaskFilterSettings,
        private val internetErrorStateChanger: InternetErrorStateChanger
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    init {
        // Refresh the UI whenever the task count changes
        launch {
            // The emitted values are ignored; only the arrival of a signal matters, and collect
            // keeps this coroutine suspended for as long as the flow emits.
            observeTaskCountChanges.changeSignal().collect {
                updateUi()
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Settings are loaded only on the first connection, but updateUi with InitialUpdate below
        // is called on every connection.
        if (isFirstConnection) {
            launchCoroutine {
                val res = withProgress { initTaskFilterSettings.execute() }
                // Any result other than Error counts as success, so the error flag is set to
                // false.
                if (res is InitTaskFilterSettings.Result.Error)
                    internetErrorStateChanger.execute(true)
                else
                    internetErrorStateChanger.execute(false)
            }
        }
        updateUi(SettingsUpdateReason.InitialUpdate)
    }

    fun noInternetButtonClick() {
        launchCoroutine {
            val res = withProgress { initTaskFilterSettings.execute() }
            if (res is InitTaskFilterSettings.Result.Error)
                internetErrorStateChanger.execute(true)
            else
                internetErrorStateChanger.execute(false)
            // Unlike notifyConnected, the refresh happens inside the coroutine, after the init
            // result has set the error state.
            updateUi()
        }
    }

    fun onB2bChanged(value: Boolean) {
        launchSafely {
            changeFilterSettings.execute {
                // The lambda gets the current settings and returns a copy, so every other filter
                // field keeps its value.
                it.copy(isB2BOnly = value)
            }
        }
    }

    fun onBackClick() {
        // Back navigation is sent directly, without a coroutine, unlike the map request.
        router.handleRequest(FilterAction.SelectCategories)
    }

    fun onClearButtonClick() {
        launchSafely {
            clearTaskFilterSettings.invoke()
        }
    }

    fun onMapClick() {
        launchCoroutine {
            router.handleRequest(FilterAction.OpenMap)
        }
    }

    fun onMinPriceChanged(minPrice: Int?) {
        launchSafely {
            changeFilterSettings.execute {
                // A null minPrice is copied into the settings as is.
                it.copy(minPrice = minPrice)
            }
        }
    }

    fun onNoOffersChanged(value: Boolean) {
        launchSafely {
            changeFilterSettings.execute {
                it.copy(withoutOffersOnly = value)
            }
        }
    }

    fun onOnlyVacanciesChanged(value: Boolean) {
        launchSafely {
            changeFilterSettings.execute {
                it.copy(onlyVacancies = value)
            }
        }
    }

    fun onOnlyVirtualChanged(value: Boolean) {
        launchSafely {
            changeFilterSettings.execute {
                it.copy(onlyVirtual = value)
            }
        }
    }

    fun onSbrChanged(value: Boolean) {
        launchSafely {
            changeFilterSettings.execute {
                it.copy(isSbrOnly = value)
            }
        }
    }

}
