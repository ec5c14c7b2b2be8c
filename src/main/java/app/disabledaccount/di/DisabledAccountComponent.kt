/*
 * Declares the disabled-account screen's dependency graph, which injects the fragment and exposes
 * the presenter factory; its factory builds the graph from the app component and a module.
 */
package app.disabledaccount.di

import app.di2.AppComponent
import com.zalmefen.authImpl.authentication.pages.disabledAccount.android.DisabledAccountFragment
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountPresenterFactory

interface DisabledAccountComponent {
    fun inject(fragment: DisabledAccountFragment)

    fun getPresenterFactory(): DisabledAccountPresenterFactory

    interface Factory {
        fun create(
            dependencies: AppComponent,
            module: DisabledAccountModule
        ): DisabledAccountComponent
    }
}
