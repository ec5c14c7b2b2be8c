/*
 * Keeps a bind-new-card component in a ViewModel across configuration changes. The factory
 * captures the parent component and the request. The child component is created from the parent's
 * factory on first read, and its job is cancelled once the ViewModel is cleared.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppDispatchers
import bindnewcard.BindNewCardComponent
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest
import kotlinx.coroutines.O0_2
import trial.BindNewCardParentComponent

internal class BindNewCardRetainObject(
    parentComponent: BindNewCardParentComponent,
    private val request: BindNewCardRequest,
) : ViewModel() {

    private val scope = O0_2.b()
    /**
     * The parent component is captured only by this lambda, not stored as a field. The context
     * joins the app dispatcher with scope, so onCleared cancels work started in it.
     */
    val component: BindNewCardComponent by lazy {
        parentComponent.bindNewCardComponentFactory().create(
            AppDispatchers.instance().dispatcher() + scope,
            request
        )
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {

        fun createFactory(
            parentComponent: BindNewCardParentComponent,
            request: BindNewCardRequest
        ): ViewModelProvider.Factory = BindNewCardFactory(parentComponent, request)

        internal class BindNewCardFactory(
            private val parentComponent: BindNewCardParentComponent,
            private val request: BindNewCardRequest,
        ) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T = BindNewCardRetainObject(
                parentComponent,
                request
            ) as T
        }
    }
}
