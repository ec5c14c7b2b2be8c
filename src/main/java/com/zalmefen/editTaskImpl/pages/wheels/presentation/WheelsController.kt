/*
 * Drives the wheels editing screen: each of the three field clicks reads the current state through
 * getWheels and opens a single-choice dialog tagged with a request code. When the dialog returns,
 * onNavigationResult maps that code back to the matching updateWheels call. On the first view
 * connection the state is initialized, pushed to the view, then loaded, and a load error is shown.
 * OK packs the current count, discs and radius ids into a WheelsResult and finishes the activity
 * with success.
 */
package com.zalmefen.editTaskImpl.pages.wheels.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.android.views.SingleChoiceWithUnspecifiedItemAdapter
import com.zalmefen.editTaskImpl.pages.wheels.interactors.GetWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.InitWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.LoadWheels
import com.zalmefen.editTaskImpl.pages.wheels.interactors.UpdateWheels
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import app.registration4.StringResources
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class WheelsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initWheels: InitWheels,
    private val loadWheels: LoadWheels,
    private val getWheels: GetWheels,
    private val updateWheels: UpdateWheels
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onCountClick() {
        launchTaskAndUpdate {
            val state = getWheels.execute()
            // Request code 0 is what onNavigationResult matches to send the answer to updateCount.
            // The preselected position is the value's index plus one, matching the adapter, which
            // gets an extra unspecified label besides the control's items; a current value at
            // index 2 preselects position 3.
            navigateTo(
                TeltaVioDialogRequest(
                    resourcesManager.getString(StringResources.wheelsCountTitle),
                    state.wheelsCountControl.indexOfValue(state.wheelsCountId) + 1,
                    SingleChoiceWithUnspecifiedItemAdapter(state.wheelsCountControl, resourcesManager.getString(StringResources.unspecified))
                ),
                0
            )
        }
    }

    fun onDiscsClick() {
        launchTaskAndUpdate {
            val state = getWheels.execute()
            // Code 1 ties this dialog to updateDiscs in onNavigationResult; the same plus-one
            // offset applies.
            navigateTo(
                TeltaVioDialogRequest(
                    resourcesManager.getString(StringResources.wheelsDiscsTitle),
                    state.wheelsDiscsControl.indexOfValue(state.wheelsDiscsId) + 1,
                    SingleChoiceWithUnspecifiedItemAdapter(state.wheelsDiscsControl, resourcesManager.getString(StringResources.unspecified))
                ),
                1
            )
        }
    }

    fun onOkClick() {
        launchTaskAndUpdate {
            val state = getWheels.execute()
            // Ids are taken as currently stored, whether or not any dialog was opened.
            val result = WheelsResult(state.wheelsCountId, state.wheelsDiscsId, state.wheelsRadiusId)
            finishActivityWithSuccess(result)
        }
    }

    fun onRadiusClick() {
        launchTaskAndUpdate {
            val state = getWheels.execute()
            // Code 2 routes the answer to updateRadius.
            navigateTo(
                TeltaVioDialogRequest(
                    resourcesManager.getString(StringResources.wheelsRadiusTitle),
                    state.wheelsRadiusControl.indexOfValue(state.wheelsRadiusId) + 1,
                    SingleChoiceWithUnspecifiedItemAdapter(state.wheelsRadiusControl, resourcesManager.getString(StringResources.unspecified))
                ),
                2
            )
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        val result = requestResult
        // Only codes 0 to 2 carrying a TeltaVioDialogResult act; any other code or result type is
        // ignored, so these codes must stay in step with those passed to navigateTo.
        when {
            requestCode == 0 && result is TeltaVioDialogResult -> launchTaskAndUpdate {
                updateWheels.updateCount(result.selectedId.toInt())
            }
            requestCode == 1 && result is TeltaVioDialogResult -> launchTaskAndUpdate {
                updateWheels.updateDiscs(result.selectedId.toInt())
            }
            requestCode == 2 && result is TeltaVioDialogResult -> launchTaskAndUpdate {
                updateWheels.updateRadius(result.selectedId.toInt())
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Reconnections skip this block, so init and load are not repeated.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initWheels.execute()
                // Pushes the initialized state to the view before the load call runs, so the
                // screen does not wait on it.
                updateUi()
                val result = loadWheels.execute()
                // Only the Error outcome needs handling here; any other result falls through with
                // no action.
                if (result is LoadWheels.LoadResult.Error) {
                    showError(result.networkError)
                }
            }
        }
    }
}
