package com.zalmefen.verificationSimplifiedImpl.pages.experience.presentation

import app.businessstatus.res.StringResources
import app.resources.ResourceProvider
import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.verificationSimplifiedImpl.pages.experience.interactors.ExperienceReducer
import presentation.observer.ReducerObserver

/**
 * The experience page: its title, the years field (showSubtitle), its error, and the host's top bar
 * (navigateTo).
 */
interface ExperienceView : LifecycleOwner {
    fun showError(error: String?)
    fun showTitle(text: String)
    fun showSubtitle(text: String)
    fun setProgressVisible(visible: Boolean)
    fun navigateTo(title: String, subtitle: String)
}

/**
 * Shows the experience page (step 5 of 5; the top bar on start, as its controller asks for an update
 * only on a later connection or an edit): the question to the user by name, the years and the error.
 */
class ExperiencePresenter(
    reducer: ExperienceReducer,
    private val view: ExperienceView,
    private val resources: ResourceProvider
) : ReducerObserver<ExperienceReducer.Result>(reducer, view) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) = view.setProgressVisible(isProgress)

    override fun onStart() {
        super.onStart()
        view.navigateTo(resources.getString(StringResources.ixtaRoTitle), resources.getString(StringResources.ixtaRoStep, 5, 5))
    }

    override fun onResultUpdated(result: ExperienceReducer.Result, updateReason: UpdateReason2) {
        view.showTitle(resources.getString(verificationResources.StringResources.experienceTitle, result.firstName))
        view.showSubtitle(result.experience?.toString().orEmpty())
        view.showError(result.errorText)
    }

    class Factory(private val reducer: ExperienceReducer, private val resources: ResourceProvider) {
        fun create(view: ExperienceView) = ExperiencePresenter(reducer, view, resources)
    }
}
