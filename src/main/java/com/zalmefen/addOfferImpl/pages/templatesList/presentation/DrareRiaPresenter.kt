/*
 * Renders the templates-list reducer's state onto a DrareRiaView. Progress changes go straight to
 * the view, and each result is turned into visibility toggles plus a list of id-and-name rows.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.templatesList.interactors.DrareRiaReducer
import presentation.observer.ReducerObserver

class DrareRiaPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: DrareRiaReducer,
    private val view: DrareRiaView
) : ReducerObserver<DrareRiaReducer.TemplatesState>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) = view.showProgress(isProgress)

    override fun onFirstResult(
        result: DrareRiaReducer.TemplatesState,
        isFirstUpdate: Boolean
    ) {
        when(result) {
            is DrareRiaReducer.TemplatesState.Success -> {
                applyTemplates(result)
            }
            // The Empty state only hides the content area; it leaves the empty marker and the
            // shown rows untouched.
            DrareRiaReducer.TemplatesState.Empty -> {
                applyEmptyList()
            }
        }
    }

    private fun applyTemplates(result: DrareRiaReducer.TemplatesState.Success) {
        view.setContentVisible(true)
        // An empty Success list still shows the content area, but it also switches the empty
        // marker on.
        view.setEmptyVisible(result.templates.isEmpty())
        view.showTemplates(result.templates.map { template ->
            DrareRiaView.TemplateItem(
                id = template.id,
                name = template.name
            )
        })
    }

    private fun applyEmptyList() = view.setContentVisible(false)
}
