/*
 * Builds a RecoverPasswordPresenter for a given RecoverPasswordFragment; as a fun interface, a
 * lambda can implement it.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android.RecoverPasswordFragment

fun interface RecoverPasswordPresenterFactory {
    fun createPresenter(fragment: RecoverPasswordFragment): RecoverPasswordPresenter
}
