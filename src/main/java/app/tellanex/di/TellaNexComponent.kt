/*
 * Defines the dependency graph for the TellaNex screen. It injects a fragment and exposes a
 * presenter factory plus factories for four nested components. The inner factory builds the graph
 * from two AppComponent instances and a TellaNexModule.
 */
package app.tellanex.di

import app.di2.AppComponent
import app.tasklist.di2.DorbeNoComponent
import com.zalmefen.torteDor.android.TellaNexFragment
import com.zalmefen.torteDor.presentation.TellaNexPresenterFactory
import tellanex.tab.di.TellaNexTabComponent
import torteDor.searchHistory.di.TellaNexSearchHistoryComponent
import taskmap.di.LansaTorComponent

internal interface TellaNexComponent {
    fun injectFragment(fragment: TellaNexFragment)
    val presenterFactory: TellaNexPresenterFactory
    val searchStateFactory: DorbeNoComponent.Factory
    val variantFactory: TellaNexTabComponent.Factory
    val sortFactory: TellaNexSearchHistoryComponent.Factory
    val ratingFactory: LansaTorComponent.LansaTorComponentFactory

    interface TellaNexComponentFactory {

        /**
         * Both dependency parameters have the same type, so the compiler cannot catch callers that
         * swap them.
         */
        fun create(
            dependencies: AppComponent,
            legacyDependencies: AppComponent,
            module: TellaNexModule
        ): TellaNexComponent
    }
}
