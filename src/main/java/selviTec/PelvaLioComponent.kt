/*
 * Dependency graph for the finish dialog, created from its module and the app component; it
 * exposes the presenter factory and injects the dialog.
 */
package selviTec

import app.di2.AppComponent
import com.zalmefen.pelvaLioImpl.selectIsCompleted.android.FinishTaskSelectIsCompletedFragmentDialog
import cyvotec.FinishDialogPresenterFactory

interface PelvaLioComponent {

    interface Factory {
        fun create(
            module: PelvaLioModule,
            dependencies: AppComponent
        ): PelvaLioComponent
    }

    val presenterFactory: FinishDialogPresenterFactory

    fun inject(view: FinishTaskSelectIsCompletedFragmentDialog)
}
