/*
 * Declares a component that fills a WebAuthFragment and hands out its presenter factory, built by
 * the nested Factory from one WebAuthModule.
 */
package app.auth.di

import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.android.WebAuthFragment
import com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory

internal interface WebAuthComponent {

    fun inject(fragment: WebAuthFragment)

    fun getController(): WebAuthPresenterFactory

    interface Factory {
        fun create(module: WebAuthModule): WebAuthComponent
    }
}
