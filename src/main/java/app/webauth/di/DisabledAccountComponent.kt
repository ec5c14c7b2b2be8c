/*
 * Declares the dependency graph for the disabled-account screen: a Factory builds it from a
 * DisabledAccountModule, and the graph then injects the fragment and exposes the presenter
 * factory.
 */
package app.webauth.di

import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android.WebAuthDisabledAccountFragment
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.presentation.WebAuthDisabledAccountPresenterFactory

internal interface DisabledAccountComponent {

    fun inject(fragment: WebAuthDisabledAccountFragment)

    fun getPresenterFactory(): WebAuthDisabledAccountPresenterFactory

    interface Factory {
        fun create(module: DisabledAccountModule): DisabledAccountComponent
    }
}
