/*
 * Declares the Dagger subcomponent for web sign-in, built from a WebSignInModule instance; it
 * injects WebSignInFragment and exposes its presenter factory as controller, with parent bindings
 * filling the rest.
 */
package app.websignin.di

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android.WebSignInFragment
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInPresenterFactory
import dagger.Subcomponent

@Subcomponent(
    modules = [
        WebSignInModule::class
    ]
)
interface WebSignInComponent {
    val controller: WebSignInPresenterFactory
    fun inject(fragment: WebSignInFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(module: WebSignInModule): WebSignInComponent
    }
}
