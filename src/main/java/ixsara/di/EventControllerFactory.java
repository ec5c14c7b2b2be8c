/*
 * Builds an EventController from an analytics EventHandler, a DataLocker, an
 * IxsaRaInitInfoRepository and an IxsaRaRepository through IxsaRaModule.provideEventController.
 * create captures the module and the four providers, and get() resolves all of them on every call
 * and passes the values to the static proxy. The type it returns is an input of both
 * UploadTaskIxsaRaFactory and IxsaRaControllerFactory in this package.
 */
package ixsara.di;

import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class EventControllerFactory implements Factory<EventController> {
  private final IxsaRaModule module;

  /**
   * The EventHandler comes from the analytics package and is the only input here that is neither a
   * store nor the locker.
   */
  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<DataLocker> lockerProvider;

  /**
   * wizardRepository holds the init-info repository, while wizardData holds
   * IxsaRaRepository. The names are easy to confuse, but the distinct types keep the
   * argument order checked.
   */
  private final Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  private EventControllerFactory(IxsaRaModule module,
      Provider<EventHandler> eventHandlerProvider, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
    this.lockerProvider = lockerProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.wizardDataProvider = wizardDataProvider;
  }

  @Override
  public EventController get() {
    // Resolution order is the event handler, the locker, the init-info repository and then the
    // IxsaRaRepository, and the proxy forwards them to the module in that same order.
    return proxyProvideEventController(module, eventHandlerProvider.get(), lockerProvider.get(), wizardRepositoryProvider.get(), wizardDataProvider.get());
  }

  public static EventControllerFactory create(IxsaRaModule module,
      Provider<EventHandler> eventHandlerProvider, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    return new EventControllerFactory(module, eventHandlerProvider, lockerProvider, wizardRepositoryProvider, wizardDataProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideEventController(EventHandler, DataLocker, IxsaRaInitInfoRepository, IxsaRaRepository)}.
   */
  public static EventController proxyProvideEventController(IxsaRaModule instance,
      EventHandler eventHandler, DataLocker locker,
      IxsaRaInitInfoRepository wizardRepository,
      IxsaRaRepository wizardData) {
    // A null from provideEventController becomes a NullPointerException here, before any consumer
    // such as the upload task or the controller can receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideEventController(eventHandler, locker, wizardRepository, wizardData));
  }
}
