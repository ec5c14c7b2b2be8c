/*
 * Factory that ignores modelClass and returns a new RegisterDealWalletOneRetainObject wrapping its
 * stored request, cast to T.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.draneZa.RegisterDealWalletOneRequest

internal class RegisterDealWalletOneFactory(
    private val request: RegisterDealWalletOneRequest
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegisterDealWalletOneRetainObject(request) as T
    }
}
