/*
 * Loads tasks through LoadMyTasks for the tasks screen and sends show analytics through the
 * EventHandler. Every load path calls execute and, on an Error result, sends
 * ShowNoInternetMessage; refresh requests and change notifications use launchTaskAndUpdate, while
 * the first connection and reload clicks use launchTaskWithProgress. The first view connection
 * also starts collecting ObserveMyTasks so each emission triggers another load, and later
 * connections only call updateUi.
 */
package com.zalmefen.myTasksImpl.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.MyTasksShowEvent
import com.zalmefen.analytics.events.MyTasksShowEvent.Location
import com.zalmefen.analytics.events.MyTasksShowEvent.Tab
import com.zalmefen.myTasks.MyTasksRequest.OpeningSource
import com.zalmefen.myTasksImpl.interactors.LoadMyTasks
import com.zalmefen.myTasksImpl.interactors.ObserveMyTasks
import com.zalmefen.myTasksImpl.types.TabType
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class MyTasksController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val loadMyTasks: LoadMyTasks,
    private val getMyTasksChangeChannel: ObserveMyTasks,
    private val analyticsManager: EventHandler
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Maps the screen's enums onto the analytics ones; for example EXECUTOR opened from
     * DRAWER_MENU sends MyTasksShowEvent(SIDE_MENU, PRO), and CREATOR from CREATE_TASK sends
     * (MAIN_SCREEN, TASKER).
     */
    fun trackShowEvent(tabType: TabType?, openingSource: OpeningSource) {
        // no event is sent without a selected tab
        if (tabType == null) return

        // Both whens are exhaustive expressions with no else, so a new TabType or OpeningSource
        // value stops compilation until it is mapped here.
        val activeTab = when (tabType) {
            TabType.CREATOR -> Tab.TASKER
            TabType.EXECUTOR -> Tab.PRO
        }
        val location = when (openingSource) {
            OpeningSource.DRAWER_MENU -> Location.SIDE_MENU
            OpeningSource.CREATE_TASK -> Location.MAIN_SCREEN
        }
        analyticsManager.handleEvent(MyTasksShowEvent(location, activeTab))
    }

    fun onRefreshRequested() {
        launchTaskAndUpdate {
            val result = loadMyTasks.execute()
            if (result is LoadMyTasks.Result.Error) {
                sendAction(MyTasksEffect.ShowNoInternetMessage)
            }
        }
    }

    fun onReloadClick() {
        launchTaskWithProgress {
            val result = loadMyTasks.execute()
            if (result is LoadMyTasks.Result.Error) {
                sendAction(MyTasksEffect.ShowNoInternetMessage)
            }
        }
    }

    /**
     * Guarding on isFirstConnection means the initial load and the change collector start only
     * once, so a reconnecting view does not add a second collector.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress {
                val result = loadMyTasks.execute()
                if (result is LoadMyTasks.Result.Error) {
                    sendAction(MyTasksEffect.ShowNoInternetMessage)
                }
            }

            // reload tasks whenever they change
            launch {
                // The emitted value is unused; each emission hands a fresh load to
                // launchTaskAndUpdate, with the same Error handling as the other paths.
                getMyTasksChangeChannel.observe().collect {
                    launchTaskAndUpdate {
                        val result = loadMyTasks.execute()
                        if (result is LoadMyTasks.Result.Error) {
                            sendAction(MyTasksEffect.ShowNoInternetMessage)
                        }
                    }
                }
            }
        } else {
            updateUi()
        }
    }
}
