/*
 * Builds a CardPaymentController for Dagger by taking one value from each of four providers and
 * passing them to CardPaymentModule.INSTANCE.provideCardPaymentController. Instances come only
 * from create. Each get call asks every provider again, so whether the four inputs are shared or
 * new depends on how those providers are scoped. A null result from the module fails with a
 * NullPointerException and is never handed out.
 */
package cardpayment.di;

import com.zalmefen.cardpaymentImpl.interactor.CardPaymentReducer;
import com.zalmefen.cardpaymentImpl.interactor.GetCardList;
import com.zalmefen.cardpaymentImpl.presentation.CardPaymentController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CardPaymentControllerFactory implements Factory<CardPaymentController> {
    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<CardPaymentReducer> interactorProvider;

    private final Provider<CoroutineContext> coroutineContextProvider;

    private final Provider<GetCardList> getCardListProvider;

    private CardPaymentControllerFactory(Provider<BaseControllerDependencies> controllerProvider,
            Provider<CardPaymentReducer> interactorProvider,
            Provider<CoroutineContext> coroutineContextProvider,
            Provider<GetCardList> getCardListProvider) {
        this.controllerProvider = controllerProvider;
        this.interactorProvider = interactorProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.getCardListProvider = getCardListProvider;
    }

    @Override
    public CardPaymentController get() {
        // This factory keeps no controller of its own, so each call returns whatever the module
        // builds from freshly fetched inputs.
        return provideCardPaymentController(controllerProvider.get(), interactorProvider.get(), coroutineContextProvider.get(), getCardListProvider.get());
    }

    public static CardPaymentControllerFactory create(
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CardPaymentReducer> interactorProvider,
            Provider<CoroutineContext> coroutineContextProvider,
            Provider<GetCardList> getCardListProvider) {
        return new CardPaymentControllerFactory(controllerProvider, interactorProvider, coroutineContextProvider, getCardListProvider);
    }

    /**
     * Lets callers that already hold the four values build the controller without going through
     * providers. The checkNotNullFromProvides wrapper throws if the module returns null.
     */
    public static CardPaymentController provideCardPaymentController(
            BaseControllerDependencies controller, CardPaymentReducer interactor,
            CoroutineContext coroutineContext, GetCardList getCardList) {
        return Preconditions.checkNotNullFromProvides(CardPaymentModule.INSTANCE.provideCardPaymentController(controller, interactor, coroutineContext, getCardList));
    }
}
