/*
 * Keeps the pager's dependency graph across configuration changes. The view model lazily builds a
 * Dagger component from the request, copying each certificate's image URL and description along
 * with the initial index. It also hands the component a SupervisorJob that lasts as long as the
 * view model. The fragment injects itself and creates its presenter from this component.
 */
package com.zalmefen.certificatesPagerImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.certificates.di.CertificatesPagerComponent
import app.certificates.di.CertificatesPagerComponent.Dependencies
import app.certificates.di.DaggerCertificatesPagerComponent
import app.di2.AppComponent
import com.zalmefen.certificatesPager.AllCertificatesRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal class CertificatesPagerViewModel(private val request: AllCertificatesRequest) : ViewModel() {

  private val scope: CompletableJob = SupervisorJob()

  val component: CertificatesPagerComponent by lazy { createComponent() }

  private fun createComponent(): CertificatesPagerComponent {
    return DaggerCertificatesPagerComponent
      .builder()
      .create(
        Dependencies(
          job = scope,
          initInfo = Dependencies.InitInfo(
            certificates = request.certificates.map {
              Dependencies.InitInfo.Certificate(
                imageUrl = it.imageUrl,
                descriptionText = it.descriptionText
              )
            },
            initialIndex = request.initialIndex
          )
        ),
        AppComponent.get()
      )
  }

  override fun onCleared() {
    // Cancels the job given to the component once the view model is cleared, which happens when
    // the screen finishes rather than on rotation.
    scope.cancel()
  }


  companion object ViewModelFactory {

    fun createFactory(request: AllCertificatesRequest): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        // Ignores modelClass and always builds this view model for the captured request.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return CertificatesPagerViewModel(request) as T
        }
      }
  }
}
