package com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation

import androidx.lifecycle.LifecycleOwner
import app.control.choice.ControlChoice
import app.resources.ResourceProvider
import com.zalmefen.editTaskImpl.R
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer.State
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import presentation.observer.ReducerObserver

/**
 * The renew page's presenter, written from its graph (`RenewAdditionalControlsModule` builds it
 * with the reducer, the fragment as lifecycle and view, and the resources) in the form of the house
 * page's: each control of the subcategory is shown with its choices and the stored selection, a
 * control the subcategory lacks is hidden.
 */
class RenewAdditionalControlsPresenter(
    reducer: RenewAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: RenewAdditionalControlsView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        // Only a loaded state renders; Empty leaves the view as it was.
        if (result is State.Success) {
            renderRemont(result)
            renderLock(result)
            renderLockType(result)
        }
    }

    private fun renderRemont(state: State.Success) {
        val control = state.metaInfo.getMultiChoice(ControlType.REMONT_ADDITIONAL)
        if (control != null) {
            view.setRemontVisible(true)
            view.setTitle(resourcesManager.getString(R.string.edit_task_renew_additional_title))
            view.setRemontButtons(control.list.map { ButtonWithItem.Item(it.valueId, it.text) })
            view.setRemontSelection(state.renewAdditionalIds)
        } else {
            view.setRemontVisible(false)
        }
    }

    private fun renderLock(state: State.Success) {
        when (val control = state.metaInfo.getChoice(ControlType.LOCK)) {
            is ControlChoice.SingleChoice -> {
                view.setLockVisible(true)
                view.setLockTitle(control.description)
                view.setLockButtons(control.items.map { ButtonWithItem.Item(it.valueId, it.text) })
                view.setLockSelection(state.lockId ?: -1)
            }
            else -> view.setLockVisible(false)
        }
    }

    private fun renderLockType(state: State.Success) {
        when (val control = state.metaInfo.getChoice(ControlType.LOCK_TYPE)) {
            is ControlChoice.SingleChoice -> {
                view.setLockTypeVisible(true)
                view.setLockTypeTitle(control.description)
                view.setLockTypeButtons(control.items.map { ButtonWithItem.Item(it.valueId, it.text) })
                view.setLockTypeSelection(state.lockTypeId ?: -1)
            }
            else -> view.setLockTypeVisible(false)
        }
    }
}
