/*
 * Declares the single-select graph: its factory takes the app component and a SingleSelectModule.
 * The result hands out the presenter factory or injects a SingleSelectFragment.
 */
package editTask.di.singleSelect

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectFragment
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenterFactory

interface SingleSelectComponent {

    fun getPresenter(): SingleSelectPresenterFactory

    fun inject(fragment: SingleSelectFragment)

    interface SingleSelectComponentFactory {

        fun create(
            dependencies: AppComponent,
            module: SingleSelectModule
        ): SingleSelectComponent
    }
}
