/*
 * Dagger-style component contract for the executor card-change webview screen. It is built from
 * the app-wide `AppComponent` plus a screen module and exposes the presenter factory. It also
 * exposes `bind`, which injects into the fragment.
 */
package app.changecard2

import app.di2.AppComponent
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragment
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewPresenterFactory

interface ChangeCardForExecutorWebviewComponent {
    interface Factory {
        fun create(
            dependencies: AppComponent,
            module: ChangeCardForExecutorWebviewModule,
        ): ChangeCardForExecutorWebviewComponent
    }

    val presenterFactory: ChangeCardForExecutorWebviewPresenterFactory

    fun bind(fragment: ChangeCardForExecutorWebviewFragment)
}
