/*
 * Assembles the ExecutorCardsController by collecting eight dependencies and passing them to
 * ExecutorCardsModule.createController. Three of them are the ExecutorCardsReducer, PrinoRioCard
 * and interactors DeleteExecutorCard, the same types the other factories in this package produce.
 * The rest are an AddOfferPresenter, a dispatcher, base controller dependencies, a
 * ResourceProvider and the AddOfferRequest. Construction runs in two stages: create stores the
 * module and providers without touching them, and each get() resolves all eight before invoking
 * the module. A failing dependency therefore surfaces at get() time, not at create time.
 */
package app.addOffer.factory;

import com.zalmefen.addOffer.AddOfferRequest;
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.DeleteExecutorCard;
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer;
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.PrinoRioCard;
import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsController;
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecutorCardsControllerFactory implements Factory<ExecutorCardsController> {
  private final ExecutorCardsModule module;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<ExecutorCardsReducer> reducerProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<AddOfferPresenter> presenterProvider;

  private final Provider<PrinoRioCard> selectCardProvider;

  private final Provider<ResourceProvider> requestProviderFe;

  private final Provider<DeleteExecutorCard> deleteCardProvider;

  private final Provider<AddOfferRequest> addOfferRequestProvider;

  /**
   * Private, so instances come only from create. The module and providers are kept as given and
   * are resolved lazily in get().
   */
  private ExecutorCardsControllerFactory(ExecutorCardsModule module,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<ExecutorCardsReducer> reducerProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<AddOfferPresenter> presenterProvider, Provider<PrinoRioCard> selectCardProvider,
      Provider<ResourceProvider> requestProviderFe, Provider<DeleteExecutorCard> deleteCardProvider,
      Provider<AddOfferRequest> addOfferRequestProvider) {
    this.module = module;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.controllerProvider = controllerProvider;
    this.presenterProvider = presenterProvider;
    this.selectCardProvider = selectCardProvider;
    this.requestProviderFe = requestProviderFe;
    this.deleteCardProvider = deleteCardProvider;
    this.addOfferRequestProvider = addOfferRequestProvider;
  }

  public static ExecutorCardsControllerFactory create(ExecutorCardsModule module,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<ExecutorCardsReducer> reducerProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<AddOfferPresenter> presenterProvider, Provider<PrinoRioCard> selectCardProvider,
      Provider<ResourceProvider> requestProviderFe, Provider<DeleteExecutorCard> deleteCardProvider,
      Provider<AddOfferRequest> addOfferRequestProvider) {
    return new ExecutorCardsControllerFactory(module, osProvider, reducerProvider, controllerProvider, presenterProvider, selectCardProvider, requestProviderFe, deleteCardProvider, addOfferRequestProvider);
  }

  public static ExecutorCardsController newInstance(ExecutorCardsModule module,
      CachedThreadPoolDispatcher os, ExecutorCardsReducer reducer,
      BaseControllerDependencies controllerDependencies, AddOfferPresenter addOfferPresenter,
      PrinoRioCard selectCard, ResourceProvider requestFe, DeleteExecutorCard deleteCard,
      AddOfferRequest addOfferRequest) {
    // Arguments are forwarded in the same order as createController's parameters. Through
    // checkNotNullFromProvides the result is either non-null or a NullPointerException, so this
    // never returns a null controller.
    return Preconditions.checkNotNullFromProvides(module.createController(os, reducer, controllerDependencies, addOfferPresenter, selectCard, requestFe, deleteCard, addOfferRequest));
  }

  @Override
  public ExecutorCardsController get() {
    // All eight provider get() calls run left to right before createController is entered. If one
    // provider throws, construction stops before the module sees any argument. A new call to get()
    // repeats the whole resolution.
    return newInstance(module, osProvider.get(), reducerProvider.get(), controllerProvider.get(), presenterProvider.get(), selectCardProvider.get(), requestProviderFe.get(), deleteCardProvider.get(), addOfferRequestProvider.get());
  }
}
