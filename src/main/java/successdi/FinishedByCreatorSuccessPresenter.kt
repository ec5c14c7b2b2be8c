package successdi

import app.di2.AppComponent
import com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessFragment

/**
 * The creator's success page graph, built over the app-wide component.
 */
interface FinishedByCreatorSuccessPresenter {

    fun attach(fragment: FinishedByCreatorSuccessFragment)

    interface Factory {
        fun create(appDependencies: AppComponent, module: FinishedByCreatorSuccessPresenterImpl): FinishedByCreatorSuccessPresenter
    }
}
