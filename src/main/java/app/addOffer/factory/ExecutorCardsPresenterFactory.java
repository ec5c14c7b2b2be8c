/*
 * Supplies the presentation-layer ExecutorCardsPresenterFactory by handing an ExecutorCardsReducer
 * and the AddOfferRequest to ExecutorCardsModule.providePresentation. The produced type has the
 * same simple name as this class, so it is written with its full package everywhere here. create
 * stores the two providers, and get() resolves both and defers to newInstance.
 */
package app.addOffer.factory;

import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecutorCardsPresenterFactory implements Factory<com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenterFactory> {
  private final ExecutorCardsModule module;

  private final Provider<ExecutorCardsReducer> reducerProvider;

  private final Provider<AddOfferRequest> requestProvider;

  private ExecutorCardsPresenterFactory(ExecutorCardsModule module,
      Provider<ExecutorCardsReducer> reducerProvider, Provider<AddOfferRequest> requestProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.requestProvider = requestProvider;
  }

  public static ExecutorCardsPresenterFactory create(ExecutorCardsModule module,
      Provider<ExecutorCardsReducer> reducerProvider, Provider<AddOfferRequest> requestProvider) {
    return new ExecutorCardsPresenterFactory(module, reducerProvider, requestProvider);
  }

  public static com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenterFactory newInstance(
      ExecutorCardsModule module, ExecutorCardsReducer reducer, AddOfferRequest request) {
    // Throws NullPointerException via checkNotNullFromProvides when providePresentation returns
    // null; otherwise the module's object is returned as is.
    return Preconditions.checkNotNullFromProvides(module.providePresentation(reducer, request));
  }

  @Override
  public com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsPresenterFactory get(
      ) {
    // The reducer is resolved before the request on each call, and both come from the providers
    // fixed at create time.
    return newInstance(module, reducerProvider.get(), requestProvider.get());
  }
}
