package presentation

import presentation.observer.ScreenLifecycle

/**
 * Presents the safety tips to [view]. The tips are fixed text, so starting and stopping the screen
 * changes nothing on it.
 */
class RecommendationsPresenter(private val view: RecommendationsView) : ScreenLifecycle {

    override fun onStart() = Unit

    override fun onStop() = Unit

    interface Factory {
        fun create(view: RecommendationsView): RecommendationsPresenter
    }
}
