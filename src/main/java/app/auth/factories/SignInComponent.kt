/*
 * Declares a component that fills a SignInFragment and hands out its presenter factory, created
 * through the nested Factory from a SignInModule.
 */
package app.auth.factories

import com.zalmefen.authImpl.authentication.pages.signIn.signIn.android.SignInFragment
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInPresenterFactory

interface SignInComponent {

    fun inject(fragment: SignInFragment)

    fun getController(): SignInPresenterFactory

    interface Factory {
        fun create(module: SignInModule): SignInComponent
    }
}
