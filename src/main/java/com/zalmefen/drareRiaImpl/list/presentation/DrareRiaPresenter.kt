/*
 * Observes DrareRiaReducer state and turns it into DrareRiaView calls. The progress flag maps to
 * the progress indicator, a Success state shows the content and the template list, and an Empty
 * state hides the content.
 */
package com.zalmefen.drareRiaImpl.list.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.drareRiaImpl.list.interactors.DrareRiaReducer
import presentation.observer.ReducerObserver

class DrareRiaPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: DrareRiaReducer,
    private val view: DrareRiaView
) : ReducerObserver<DrareRiaReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onFirstResult(result: DrareRiaReducer.State, isFirstUpdate: Boolean) {
        when (result) {
            is DrareRiaReducer.State.Success -> {
                renderTemplates(result)
            }
            is DrareRiaReducer.State.Empty -> {
                view.setContentVisible(false)
            }
        }
    }

    /**
     * Success with an empty list keeps the content visible but shows the empty placeholder. For
     * example, templates [(5, "A")] give content visible, empty hidden, and one item (5, "A").
     */
    private fun renderTemplates(result: DrareRiaReducer.State.Success) {
        view.setContentVisible(true)
        view.setEmptyVisible(result.templates.isEmpty())
        val templates = result.templates.map { templateInfo ->
            DrareRiaView.TemplateItem(templateInfo.id, templateInfo.name)
        }

        view.setTemplates(templates)
    }
}
