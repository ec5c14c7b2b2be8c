/*
 * Builds the PhoneController, which needs nine dependencies plus the module. Each get() resolves
 * every provider in a fixed order and hands the values to providePhoneController, rejecting a null
 * result. The factory itself does not cache anything. In the phone component every upstream
 * provider except the AppComponent adapters is cached, and this factory is wrapped in DoubleCheck,
 * so the full chain is built once on the first get().
 */
package ixsara.phone.di;

import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.legacy.navigation.PhoneScreenRequest;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.InitPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.PhoneReducer;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.presentation.PhoneController;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhoneControllerFactory implements Factory<PhoneController> {
  private final PhoneModule module;

  /**
   * In the phone component this is OsProvider, which reads getOsInfo from AppComponent at each
   * resolution.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<PhoneReducer> reducerProvider;

  private final Provider<GetPhone> getPhoneProvider;

  private final Provider<SetPhone> setPhoneProvider;

  private final Provider<InitPhone> initPhoneProvider;

  /**
   * Backed by InstanceFactory in the phone component, so it always yields the request given to
   * create.
   */
  private final Provider<PhoneScreenRequest> requestProvider;

  private final Provider<EventController> eventControllerProvider;

  private final Provider<GetCurrentFormId> getCurrentFormIdProvider;

  /**
   * Parameter order here, in create and in proxyPhoneController must stay identical. The providers
   * are positional, and several share supertypes only by accident of naming, so a swap would still
   * compile where the types match.
   */
  private PhoneControllerFactory(PhoneModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<PhoneReducer> reducerProvider, Provider<GetPhone> getPhoneProvider,
      Provider<SetPhone> setPhoneProvider, Provider<InitPhone> initPhoneProvider,
      Provider<PhoneScreenRequest> requestProvider,
      Provider<EventController> eventControllerProvider,
      Provider<GetCurrentFormId> getCurrentFormIdProvider) {
    this.module = module;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.getPhoneProvider = getPhoneProvider;
    this.setPhoneProvider = setPhoneProvider;
    this.initPhoneProvider = initPhoneProvider;
    this.requestProvider = requestProvider;
    this.eventControllerProvider = eventControllerProvider;
    this.getCurrentFormIdProvider = getCurrentFormIdProvider;
  }

  @Override
  public PhoneController get() {
    // Resolution runs left to right, from os through getCurrentFormId. The first get() triggers
    // construction of the reducer, interactors, EventController and GetCurrentFormId in that
    // order. Any NullPointerException from an earlier one stops the rest from being built.
    return proxyPhoneController(module, osProvider.get(), controllerProvider.get(), reducerProvider.get(), getPhoneProvider.get(), setPhoneProvider.get(), initPhoneProvider.get(), requestProvider.get(), eventControllerProvider.get(), getCurrentFormIdProvider.get());
  }

  public static PhoneControllerFactory create(PhoneModule module, Provider<CachedThreadPoolDispatcher> osProvider, Provider<BaseControllerDependencies> controllerProvider, Provider<PhoneReducer> reducerProvider, Provider<GetPhone> getPhoneProvider, Provider<SetPhone> setPhoneProvider, Provider<InitPhone> initPhoneProvider, Provider<PhoneScreenRequest> requestProvider, Provider<EventController> eventControllerProvider, Provider<GetCurrentFormId> getCurrentFormIdProvider) {  
    return new PhoneControllerFactory(module, osProvider, controllerProvider, reducerProvider, getPhoneProvider, setPhoneProvider, initPhoneProvider, requestProvider, eventControllerProvider, getCurrentFormIdProvider);
  }

  public static PhoneController proxyPhoneController(PhoneModule instance, CachedThreadPoolDispatcher os, BaseControllerDependencies controllerDeps, PhoneReducer reducer, GetPhone getPhone, SetPhone setPhone, InitPhone initPhone, PhoneScreenRequest request, EventController eventController, GetCurrentFormId getCurrentFormId) {  
    // The module receives already-resolved objects. A null return throws NullPointerException here
    // instead of producing a controller-less fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneController(os, controllerDeps, reducer, getPhone, setPhone, initPhone, request, eventController, getCurrentFormId));
  }
}
