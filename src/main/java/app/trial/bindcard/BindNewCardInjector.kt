/*
 * Declares injection into BindNewCardFragment, with a factory that builds the injector from a
 * coroutine context and the screen's BindNewCardRequest.
 */
package app.trial.bindcard

import com.zalmefen.trialImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.trialImpl.pages.bindNewCard.navigation.BindNewCardRequest
import kotlin.coroutines.CoroutineContext

internal interface BindNewCardInjector {

    fun inject(fragment: BindNewCardFragment)

    interface Factory {

        fun create(
            coroutineContext: CoroutineContext,
            request: BindNewCardRequest,
        ): BindNewCardInjector
    }
}
