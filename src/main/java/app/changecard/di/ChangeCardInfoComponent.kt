/*
 * Declares the dependency graph for the executor card-change info page: it injects
 * ChangeCardForExecutorInfoFragment and exposes the presenter factory.
 */
package app.changecard.di

import app.di2.AppComponent
import app.di2.FcmDependencies
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android.ChangeCardForExecutorInfoFragment
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoPresenterFactory

interface ChangeCardInfoComponent {
    fun inject(fragment: ChangeCardForExecutorInfoFragment)

    fun getPresenterFactory(): ChangeCardForExecutorInfoPresenterFactory

    /**
     * Each create call builds the graph from the AppComponent, the FcmDependencies and one
     * ChangeCardInfoModule, which carries the page's code and job.
     */
    interface Factory {
        fun create(
            appComponent: AppComponent,
            fcmDependencies: FcmDependencies,
            changeCardForExecutorInfoModule: ChangeCardInfoModule
        ): ChangeCardInfoComponent
    }
}
