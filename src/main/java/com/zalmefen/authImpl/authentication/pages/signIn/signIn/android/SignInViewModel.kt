/*
 * Keeps the sign-in component alive while the view model lives. The factory passes in the auth
 * component and the request. The component is built lazily on the first read of controller, using
 * the view model's own job, and onCleared cancels that job.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.factories.SignInComponent
import app.auth.factories.SignInModule
import auth.di.AuthComponent
import com.zalmefen.authImpl.authentication.pages.signIn.signIn.navigation.SignInRequest
import kotlinx.coroutines.SupervisorJob

class SignInViewModel(private val authComponent: AuthComponent,
                      private val request: SignInRequest) : ViewModel() {

  companion object {
    fun createFactory(
      authComponent: AuthComponent,
      request: SignInRequest,
    ): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return SignInViewModel(authComponent, request) as T
        }
      }
    }

    /**
     * Runs once through controllerLazy; the module gets scope, so work tied to it ends when
     * onCleared cancels it.
     */
    private fun SignInViewModel.createController(): SignInComponent {
      return authComponent.fbAuthFactory
        .create(SignInModule(scope, request))
    }
  }

  /**
   * With a SupervisorJob, one failed child does not cancel its siblings; cancel in onCleared stops
   * them all.
   */
  private val scope = SupervisorJob()

  private val controllerLazy = lazy { createController() }

  val controller: SignInComponent
    get() = controllerLazy.value


  override fun onCleared() {
    scope.cancel()
    super.onCleared()
  }
}
