/*
 * Declares a component that its nested Factory builds from AppComponent dependencies and whose
 * only job is to inject ExecutorIsSelectedFragment.
 */
package app.di.executorselection

import app.di2.AppComponent
import com.zalmefen.taskCardImpl.features.executorIsSelected.android.ExecutorIsSelectedFragment

interface ExecutorIsSelectedComponent {

    interface Factory {

        fun create(appDependencies: AppComponent): ExecutorIsSelectedComponent
    }

    fun inject(fragment: ExecutorIsSelectedFragment)
}
