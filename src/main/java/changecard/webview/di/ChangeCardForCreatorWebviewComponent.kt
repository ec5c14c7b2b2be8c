package changecard.webview.di

import app.di2.AppComponent
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragment
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory

/**
 * The creator's change-card web page graph, built by ComponentBuilder from the root graph and the
 * module holding the page's optional task id and job.
 */
interface ChangeCardForCreatorWebviewComponent {

    fun getChangeCardPresenter(): ChangeCardForCreatorWebviewPresenterFactory

    fun inject(fragment: ChangeCardForCreatorWebviewFragment)

    interface ComponentBuilder {
        fun build(appComponent: AppComponent, module: ChangeCardForCreatorWebviewModule): ChangeCardForCreatorWebviewComponent
    }
}
