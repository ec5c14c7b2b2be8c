package com.zalmefen.taskCardImpl.features.safeWorkRecommendationsForExecutors.android

import app.di2.AppComponent
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason
import kotlinx.coroutines.SupervisorJob
import presentation.RecommendationsPresenter
import presentation.RecommendationsRouter
import presentation.RecommendationsView

/**
 * Hands out the safety tips' graph, built from the root graph.
 */
class ComponentHolder private constructor() {

    fun create(owner: Class<ComponentHolder>): Builder = Builder()

    class Builder {
        fun build(): Component = Component(AppComponent.get())
    }

    /**
     * One graph per fragment: its controller runs on the root graph's dispatcher under its own job.
     */
    class Component(private val app: AppComponent) {

        private val router: RecommendationsRouter by lazy {
            RecommendationsRouter(SupervisorJob() + app.osInfo, NoUiUpdates, app.baseControllerDependencies)
        }

        fun inject(fragment: SafeWorkRecommendationsForExecutorsFragment) {
            fragment.router = router
        }

        fun presenterFactory(): RecommendationsPresenter.Factory = object : RecommendationsPresenter.Factory {
            override fun create(view: RecommendationsView): RecommendationsPresenter = RecommendationsPresenter(view)
        }
    }

    /** The tips never change, so there is nothing to redraw. */
    private object NoUiUpdates : UiUpdater {
        override suspend fun updateUi(updateReason: UpdateReason) = Unit
        override suspend fun updateProgress(isProgress: Boolean, updateReason: UpdateReason) = Unit
    }

    companion object {
        val instance = ComponentHolder()
    }
}
