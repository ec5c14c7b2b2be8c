/*
 * Turns BoundCardInfoReducer results into calls on CardInfoView. The card tail is put through a
 * formatting string resource first, and the card system is passed along unchanged.
 */
package app.tariff.ui

import androidx.lifecycle.LifecycleOwner
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider
import com.zalmefen.tariffsImpl.pages.cardInfo.interactor.BoundCardInfoReducer
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class BoundCardInfoPresenter(
    reducer: BoundCardInfoReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CardInfoView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<BoundCardInfoReducer.ReducerResult>(reducer, lifecycleOwner) {

    private fun renderCardInfo(result: BoundCardInfoReducer.ReducerResult.Value) =
        with(result) {
            // cardTail is inserted into the StringKeys.cardTailFormat string, so the view receives
            // finished display text rather than the raw tail.
            view.showCardDetails(
                cardTail = resourcesManager.getString(StringKeys.cardTailFormat, cardTail),
                bankCardSystem = bankCardSystem
            )
        }

    override fun onFirstResult(
        result: BoundCardInfoReducer.ReducerResult,
        isFirstUpdate: Boolean
    ) {
        // Reading exhaustive off the when makes it an expression, so Kotlin requires a branch for
        // every ReducerResult subtype; a new result type will not compile until it is handled
        // here.
        when (result) {
            is BoundCardInfoReducer.ReducerResult.Value -> renderCardInfo(result)
        }.exhaustive
    }
}
