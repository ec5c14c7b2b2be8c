/*
 * Assembles BindNewCardController from ten dependencies, each reached through a provider, by
 * passing them to BindNewCardModule.createBindNewCardController. create only stores the module and
 * the providers. get pulls one value from every provider and hands them to the static
 * provideBindNewCardController, which callers with ready instances can also use. The ten values
 * appear in the same order in the constructor, get, the static method and the module call. Keeping
 * that order is what puts each dependency in its slot. A null controller from the module ends as a
 * NullPointerException.
 */
package bindnewcard;

import app.flags2.LoadingFlags;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindCardValidationReducer;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.BindNewCard;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.GetReason;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.UpdateTariff;
import com.zalmefen.tariffsImpl.pages.bindNewCard.presentation.BindNewCardController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dordemex.BindNewCardModule;

/**
 * Supplies the new card page's controller; the module adds its job to the dispatcher.
 */
public final class BindNewCardControllerFactory implements Factory<BindNewCardController> {
  private final BindNewCardModule module;

  private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

  /**
   * This is the validation reducer that BindCardValidationReducerFactory builds. The controller
   * and the presenter factory act on the same reducer only when this provider returns a shared
   * instance.
   */
  private final Provider<BindCardValidationReducer> validationReducerProvider;

  private final Provider<TariffsActionHandler> tariffRouterProvider;

  private final Provider<BindNewCard> bindNewCardProvider;

  /**
   * LoadingFlags also go into the validation reducer, so the two see one set of flags only when
   * this provider and the reducer factory's provider yield the same object.
   */
  private final Provider<LoadingFlags> containerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * GetReason, UpdateTariff and UpdateMyTariffList are passed to the module unchanged; this class
   * calls none of them.
   */
  private final Provider<GetReason> getReasonProvider;

  private final Provider<UpdateTariff> updateTariffProvider;

  private final Provider<UpdateMyTariffList> updateMyTariffListProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private BindNewCardControllerFactory(BindNewCardModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<BindCardValidationReducer> validationReducerProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BindNewCard> bindNewCardProvider, Provider<LoadingFlags> containerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<GetReason> getReasonProvider, Provider<UpdateTariff> updateTariffProvider, Provider<UpdateMyTariffList> updateMyTariffListProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    this.module = module;
    this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
    this.validationReducerProvider = validationReducerProvider;
    this.tariffRouterProvider = tariffRouterProvider;
    this.bindNewCardProvider = bindNewCardProvider;
    this.containerProvider = containerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.getReasonProvider = getReasonProvider;
    this.updateTariffProvider = updateTariffProvider;
    this.updateMyTariffListProvider = updateMyTariffListProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BindNewCardControllerFactory create(BindNewCardModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<BindCardValidationReducer> validationReducerProvider, Provider<TariffsActionHandler> tariffRouterProvider, Provider<BindNewCard> bindNewCardProvider, Provider<LoadingFlags> containerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<GetReason> getReasonProvider, Provider<UpdateTariff> updateTariffProvider, Provider<UpdateMyTariffList> updateMyTariffListProvider, Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    return new BindNewCardControllerFactory(module, baseControllerDependenciesProvider, validationReducerProvider, tariffRouterProvider, bindNewCardProvider, containerProvider, resourceProviderProvider, getReasonProvider, updateTariffProvider, updateMyTariffListProvider, dispatcherProvider);
  }

  /**
   * Static and stateless: the result depends only on the arguments and on the module's
   * createBindNewCardController.
   */
  public static BindNewCardController provideBindNewCardController(BindNewCardModule instance, BaseControllerDependencies baseControllerDependencies, BindCardValidationReducer validationReducer, TariffsActionHandler tariffRouter, BindNewCard bindNewCard, LoadingFlags container, ResourceProvider resourceProvider, GetReason getReason, UpdateTariff updateTariff, UpdateMyTariffList updateMyTariffList, CachedThreadPoolDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.createBindNewCardController(baseControllerDependencies, validationReducer, tariffRouter, bindNewCard, container, resourceProvider, getReason, updateTariff, updateMyTariffList, dispatcher));
  }

  @Override
  public BindNewCardController get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order.
    // Every call of get repeats all ten lookups and the module call.
    return provideBindNewCardController(module, baseControllerDependenciesProvider.get(), validationReducerProvider.get(), tariffRouterProvider.get(), bindNewCardProvider.get(), containerProvider.get(), resourceProviderProvider.get(), getReasonProvider.get(), updateTariffProvider.get(), updateMyTariffListProvider.get(), dispatcherProvider.get());
  }
}
