/*
 * Keeps the disabled-account component across configuration changes. The component is built lazily
 * on first read from the parent component and a module carrying the request and a job, and that
 * job is cancelled when the ViewModel is cleared.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest
import app.webauth.di.DisabledAccountComponent
import app.webauth.di.DisabledAccountModule
import kotlinx.coroutines.SupervisorJob
import app.di.factories.WebSmsAuthComponent

internal class WebAuthDisabledAccountViewModel(
    private val component: WebSmsAuthComponent,
    private val request: WebAuthDisabledAccountRequest,
) : ViewModel() {

    companion object FACTORY {

        fun createFactory(parentComponent: WebSmsAuthComponent, request: WebAuthDisabledAccountRequest) =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds this ViewModel, so the unchecked cast holds
                // only when WebAuthDisabledAccountViewModel is the class requested.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return WebAuthDisabledAccountViewModel(
                        parentComponent,
                        request
                    )
                            as T
                }
            }

        private fun createPresenter(viewModel: WebAuthDisabledAccountViewModel) =
            viewModel.component.authAnalytics.create(
                DisabledAccountModule(
                    job = viewModel.scope,
                    request = viewModel.request)
            )
    }

    /**
     * A SupervisorJob, so one child's failure does not cancel the others; onCleared cancels it.
     */
    private val scope = SupervisorJob()

    private val presenterLazy = lazy {
        createPresenter(this)
    }

    val presenter: DisabledAccountComponent
        get() = presenterLazy.value

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
