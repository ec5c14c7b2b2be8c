/*
 * Defines the BeldeTec task page's component: it injects the fragment, exposes a presenter
 * factory, and is built from an AppComponent plus a TaskBeldeTecModule.
 */
package beldetec.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecFragment
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecPresenterFactory

interface TaskBeldeTecComponent {

    fun inject(fragment: TaskBeldeTecFragment)

    val presenterFactory: TaskBeldeTecPresenterFactory

    interface Factory {
        fun create(dependencies: AppComponent, module: TaskBeldeTecModule): TaskBeldeTecComponent
    }
}
