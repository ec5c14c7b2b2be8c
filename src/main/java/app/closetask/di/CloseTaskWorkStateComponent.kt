/*
 * A factory takes a CloseTaskWorkStateModule and returns this component, which accepts a
 * CloseTaskWorkStateFragment in inject and exposes a CloseTaskWorkStatePresenterFactory.
 */
package app.closetask.di

import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android.CloseTaskWorkStateFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenterFactory

interface CloseTaskWorkStateComponent {

    fun inject(view: CloseTaskWorkStateFragment)
    fun getPresentation(): CloseTaskWorkStatePresenterFactory

    /**
     * Создаёт компонент по модулю
     */
    interface CloseTaskWorkStateComponentFactory {
        fun create(module: CloseTaskWorkStateModule): CloseTaskWorkStateComponent
    }

}
