/*
 * Builds an EventController by resolving four providers and passing their values, together with
 * the module, to provideEventController. The factory keeps no cache, so every get() resolves the
 * providers and calls the module again. Inside the phone component it is wrapped in DoubleCheck,
 * so it runs at most once per component.
 */
package ixsara.phone.di;

import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class EventControllerFactory implements Factory<EventController> {
  private final PhoneModule module;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider;

  /**
   * In the phone component this is the shared legacyDataProvider, the same IxsaRaRepository given
   * to GetCurrentFormId.
   */
  private final Provider<IxsaRaRepository> brivoViaRepositoryProvider;

  private EventControllerFactory(PhoneModule module,
      Provider<EventHandler> eventHandlerProvider, Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider,
      Provider<IxsaRaRepository> brivoViaRepositoryProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.initInfoRepositoryProvider = initInfoRepositoryProvider;
    this.brivoViaRepositoryProvider = brivoViaRepositoryProvider;
  }

  @Override
  public EventController get() {
    // The providers are resolved in argument order, and only at this moment. Adapter providers
    // therefore query AppComponent now, and a null from any of them throws before the module is
    // called.
    return proxyEventController(module, eventHandlerProvider.get(), dataLockerProvider.get(), initInfoRepositoryProvider.get(), brivoViaRepositoryProvider.get());
  }

  public static EventControllerFactory create(PhoneModule module, Provider<EventHandler> eventHandlerProvider, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider, Provider<IxsaRaRepository> brivoViaRepositoryProvider) {  
    return new EventControllerFactory(module, eventHandlerProvider, dataLockerProvider, initInfoRepositoryProvider, brivoViaRepositoryProvider);
  }

  /**
   * Static, so callers that already hold resolved values can invoke the module directly. It throws
   * NullPointerException if provideEventController returns null.
   */
  public static EventController proxyEventController(PhoneModule instance, EventHandler eventHandler, DataLocker dataLocker, IxsaRaInitInfoRepository ftwRepository, IxsaRaRepository legacyData) {  
    return Preconditions.checkNotNullFromProvides(instance.provideEventController(eventHandler, dataLocker, ftwRepository, legacyData));
  }
}
