/*
 * Declares a dependency graph that injects an EvlaViaFragment and hands out a presenter factory
 * and two other factories. Its Factory builds the graph from an EvlaViaModule plus the app-wide
 * AppComponent.
 */
package evlaVia

import app.di2.AppComponent
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragment
import com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory
import finishTaskScore.ScoreComponentHolder
import finishing.review.EvlaViaReviewComponent

interface EvlaViaComponent {

    fun injectInto(fragment: EvlaViaFragment)

    fun getPresenter(): PresenterFactory

    fun getContentState(): ScoreComponentHolder.Factory

    fun getSideEffects(): EvlaViaReviewComponent.Factory

    interface Factory {

        fun createComponent(module: EvlaViaModule, dependencies: AppComponent): EvlaViaComponent
    }
}
