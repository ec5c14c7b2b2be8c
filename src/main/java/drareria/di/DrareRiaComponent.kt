/*
 * Declares the DrareRia component contract: its nested factory builds it from the app component
 * and a DrareRiaModule, and it then supplies the presenter factory and injects the fragment.
 */
package drareria.di

import com.zalmefen.drareRiaImpl.list.android.DrareRiaFragment
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaPresenterFactory
import app.di2.AppComponent

internal interface DrareRiaComponent {
    fun getPresenter(): DrareRiaPresenterFactory

    fun inject(fragment: DrareRiaFragment)

    interface DrareRiaComponentFactory {
        fun create(dependencies: AppComponent, module: DrareRiaModule): DrareRiaComponent
    }
}
