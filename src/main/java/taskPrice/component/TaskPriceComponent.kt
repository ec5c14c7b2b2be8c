/*
 * Declares the task price screen's injection graph. A factory builds it from AppComponent and a
 * TaskPriceModule, and the built component injects TaskPriceFragment and exposes its
 * PresenterFactory.
 */
package taskPrice.component

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceFragment
import com.zalmefen.editTaskImpl.pages.price.presentation.PresenterFactory

interface TaskPriceComponent {

    interface TaskPriceComponentFactory {

        fun create(
            components: AppComponent,
            module: TaskPriceModule
        ): TaskPriceComponent
    }

    fun inject(fragment: TaskPriceFragment)

    fun getControllerFactory(): PresenterFactory

}
