/*
 * Runs the parcel parameters page. Each field edit goes to UpdateGarvaRia through
 * launchTaskAndUpdate, and values are read back through GetGarvaRia. Weight is picked in a
 * TeltaVioDialog opened under REQUEST_CODE_WEIGHT, and its reply comes back through
 * onNavigationResult. On first view connection the page runs InitGarvaRia, then redraws, then runs
 * LoadGarvaRia.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GetGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.InitGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.LoadGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.UpdateGarvaRia
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.registration4.StringResources
import app.resources.ResourceProvider

/**
 * Controller for the parcel parameters page: edits are written through UpdateGarvaRia, and
 * OK returns the current values as a GarvaRiaResult.
 */
class GarvaRiaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initGarvaRia: InitGarvaRia,
    private val loadGarvaRia: LoadGarvaRia,
    private val getGarvaRia: GetGarvaRia,
    private val updateGarvaRia: UpdateGarvaRia
) : BaseController2(
    defaultCoroutineContext, updater, baseControllerDependencies
) {

    /**
     * A null height is passed to UpdateGarvaRia as it is, so this controller does not turn an
     * empty field into a value.
     */
    fun onHeightChanged(height: Double?) = launchTaskAndUpdate {
        updateGarvaRia.setHeight(height)
    }

    fun onLengthChanged(length: Double?) = launchTaskAndUpdate {
        updateGarvaRia.setLength(length)
    }

    fun onLoadUnloadChanged(needLoadUnload: Boolean) = launchTaskAndUpdate {
        updateGarvaRia.setNeedLoadUnload(needLoadUnload)
    }

    /**
     * The result is built from values read from GetGarvaRia when this task runs, not from the
     * view's fields.
     */
    fun onOkClick() = launchTaskAndUpdate {
        val needLoadUnload = getGarvaRia.getNeedLoadUnload()
        val hasSizes = getGarvaRia.getHasSizes()
        val weightId = getGarvaRia.getWeightId()

        // Dimensions are only reported when sizes are enabled
        val length = if (hasSizes) getGarvaRia.getLength() else null
        val width = if (hasSizes) getGarvaRia.getWidth() else null
        // For example, with hasSizes false and a length of 2.0 entered earlier, the result still
        // carries null length, width and height, while weightId and needLoadUnload are always
        // sent.
        val height = if (hasSizes) getGarvaRia.getHeight() else null

        finishActivityWithSuccess(GarvaRiaResult(weightId, length, width, height, needLoadUnload))
    }

    fun onSizesCheckChanges(hasSizes: Boolean) = launchTaskAndUpdate {
        updateGarvaRia.setHasSizes(hasSizes)
    }

    fun onWeightClick() = launchTaskAndUpdate {
        val weightId = getGarvaRia.getWeightId()

        // The !! throws if no weight control is available, which ends this task without opening
        // the picker.
        val weightControl = getGarvaRia.getWeightControl()!!

        // The dialog preselects the position that indexOfValue gives for the current weightId, and
        // the adapter lists each weight item in order.
        val request =
            TeltaVioDialogRequest(
                resourcesManager.getString(StringResources.weightPickerTitle),
                weightControl.indexOfValue(weightId),
                object : TeltaVioDialogRequest.Adapter {
                    override val size: Int
                        get() = weightControl.items.size

                    // valueId is widened to Long here, and onNavigationResult narrows selectedId
                    // back with toInt.
                    override fun getId(positionIndex: Int) = weightControl.items[positionIndex].valueId.toLong()

                    override fun getLabel(positionIndex: Int) = weightControl.items[positionIndex].text
                }
            )
        // The request code tags this navigation so that onNavigationResult can tell the weight
        // picker's reply apart.
        navigateTo(request, REQUEST_CODE_WEIGHT)
    }

    fun onWidthChanged(width: Double?) = launchTaskAndUpdate {
        updateGarvaRia.setWidth(width)
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // A result with any other request code or any other type is ignored.
        if (requestCode == REQUEST_CODE_WEIGHT && result is TeltaVioDialogResult) {
            launchTaskAndUpdate { updateGarvaRia.setWeightId(result.selectedId.toInt()) }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // updateUi runs right after init, so the page shows its first state before the load
            // finishes. A failed load is reported through showError, and a successful one needs no
            // extra step.
            launchTaskWithProgress {
                initGarvaRia.execute()
                updateUi()

                val result = loadGarvaRia.execute()
                when (result) {
                    is LoadGarvaRia.Result2.Error -> {
                        showError(result.networkError)
                    }
                    is LoadGarvaRia.Result2.Success -> Unit
                }
            }
        } else {
            // On a later connection the page is only redrawn from the state it already holds, with
            // no new init or load.
            updateUi()
        }
    }

    companion object {

        /**
         * This is the only request code the controller uses.
         */
        private const val REQUEST_CODE_WEIGHT = 0
    }
}
