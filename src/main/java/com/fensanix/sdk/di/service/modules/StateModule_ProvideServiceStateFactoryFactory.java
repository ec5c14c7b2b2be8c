/*
 * Supplies the ServiceStateFactory by passing StateModule a map from ServiceState subclasses to
 * providers of ServiceState. The map holds providers rather than instances, so the factory the
 * module builds can create states when it needs them instead of all at once. Nothing is cached
 * here; each request fetches the map again and calls the module.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.states.ServiceState;
import com.fensanix.sdk.socket.states.ServiceStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.Provider;

import java.util.Map;

public final class StateModule_ProvideServiceStateFactoryFactory implements Factory<ServiceStateFactory> {
  private final StateModule module;

  /**
   * The map's values are providers, not states. Resolving this map does not build any
   * ServiceState; that happens only when an entry's provider is called.
   */
  private final Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> statesMapProvider;

  public StateModule_ProvideServiceStateFactoryFactory(StateModule module,
      Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> statesMapProvider) {
    this.module = module;
    this.statesMapProvider = statesMapProvider;
  }

  public static StateModule_ProvideServiceStateFactoryFactory create(StateModule module,
      Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> statesMapProvider) {
    return new StateModule_ProvideServiceStateFactoryFactory(module, statesMapProvider);
  }

  public static ServiceStateFactory provideServiceStateFactory(StateModule instance,
      Map<Class<? extends ServiceState>, Provider<ServiceState>> statesMap) {
    // The map is passed as received and the module's result must be non-null, or a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceStateFactory(statesMap));
  }

  @Override
  public ServiceStateFactory get() {
    return provideServiceStateFactory(module, statesMapProvider.get());
  }
}
