/*
 * Retains a CertificatesPagerComponent across screen recreation, built on first access from the
 * request's certificate list and selected item. The request is translated into the component's own
 * State. The scope and the app dispatchers are passed to the builder separately. The Job in the
 * scope is cancelled in onCleared, and createFactory supplies the request that the constructor
 * requires.
 */
package com.zalmefen.certificatesPagerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import certificatespager.CertificatesPagerComponent
import certificatespager.CertificatesPagerComponents
import com.zalmefen.certificatesPager.AllCertificatesRequest
import dispatchers.AppDispatchers
import kotlinx.coroutines.Job

class CertificatesPagerRetainObject(
    private val request: AllCertificatesRequest
) : ViewModel() {

    // Cancelled in onCleared, ending the component's work
    private val scope = Job()

    val component: CertificatesPagerComponent by lazy {
        CertificatesPagerComponents.builder().create(
            params = CertificatesPagerComponent.Params(
                scope = scope,
                state = CertificatesPagerComponent.Params.State(
                    items = request.items.map { item ->
                        CertificatesPagerComponent.Params.State.Item(
                            url = item.url,
                            title = item.title
                        )
                    },
                    selectedItem = request.selectedItem
                )
            ),
            dispatcher = AppDispatchers.get()
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(
            request: AllCertificatesRequest
        ): ViewModelProvider.Factory {
            return ViewModelFactory(request)
        }

        private class ViewModelFactory(
            private val request: AllCertificatesRequest
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CertificatesPagerRetainObject(request) as T
            }
        }
    }
}
