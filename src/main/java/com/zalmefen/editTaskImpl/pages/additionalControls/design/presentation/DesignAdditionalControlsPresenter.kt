/*
 * Renders the person-type picker from reducer state. Each Success state becomes view calls for
 * visibility, title, items and the selected id. Every other state is ignored.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation

import androidx.lifecycle.LifecycleOwner
import app.control.choice.ControlChoice
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer.State
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import presentation.observer.ReducerObserver

class DesignAdditionalControlsPresenter(
    reducer: DesignAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: DesignAdditionalControlsView
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    private fun handleLoaded(result: State.Success) {
        renderPersonType(result)
    }

    private fun renderPersonType(result: State.Success) {
        // When the control is absent or not single-choice, only one visibility call is made, and
        // the title, items and selection keep their previous values.
        val personTypeField = result.metaInfo.getChoice(ControlType.PERSON_TYPE)
        if (personTypeField !is ControlChoice.SingleChoice) {
            view.setLoadingVisible(false)
            return
        }
        view.setLoadingVisible(true)
        view.setTitle(personTypeField.description)
        val items = personTypeField.items.map {
            ButtonWithItem.Item(it.valueId, it.text)
        }
        view.showItems(items)
        // A null personType is passed as -1, so the view always receives an Int.
        view.selectItem(result.personType ?: -1)
    }

    override fun onResultUpdated(
        result: State,
        updateReason: UpdateReason2
    ) {
        // Only Success reaches the view; other states leave the last rendered content in place.
        when (result) {
            is State.Success -> {
                handleLoaded(result)
            }
            else -> Unit
        }
    }
}
