package finishTaskScore

import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragment
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.ScorePresenterFactory

/**
 * The score page's graph, a child of the completed flow's graph.
 */
interface ScoreComponentHolder {

    fun getPresenter(): ScorePresenterFactory

    fun inject(fragment: EvlaViaScoreFragment)

    interface Factory {
        fun create(store: ScoreStoreFactory): ScoreComponentHolder
    }
}
