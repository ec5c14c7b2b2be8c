/*
 * Declares the recover-password injection scope: a Factory creates it from a
 * RecoverPasswordModule, then it exposes the presenter factory and injects a
 * RecoverPasswordFragment.
 */
package app.di.recoverpassword

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android.RecoverPasswordFragment
import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordPresenterFactory

interface RecoverPasswordSubcomponent {

    val presenterFactory: RecoverPasswordPresenterFactory

    fun inject(fragment: RecoverPasswordFragment)

    interface Factory {
        fun create(module: RecoverPasswordModule): RecoverPasswordSubcomponent
    }
}
