/*
 * Supplies EventController instances by delegating to provideEventController on an
 * IxsaRaStepModule. The create method stores the module and four providers. Each get() resolves
 * all four providers anew and passes the results through the static proxy, which calls the module
 * and rejects a null result. Nothing is cached here, so every get() triggers a fresh module call.
 */
package app.wizard.di;

import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class EventControllerFactory implements Factory<EventController> {
  private final IxsaRaStepModule module;

  private final Provider<EventHandler> eventContextProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Holds IxsaRaInitInfoRepository values despite the field name; each value is passed to the
   * module as its eventBus argument.
   */
  private final Provider<IxsaRaInitInfoRepository> eventBusProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private EventControllerFactory(
      IxsaRaStepModule module,
      Provider<EventHandler> eventContextProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> eventBusProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.eventContextProvider = eventContextProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventController get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order
    // before the module is called.
    return proxyProvideEventController(module, eventContextProvider.get(), dataLockerProvider.get(),
        eventBusProvider.get(), repositoryProvider.get());
  }

  public static EventControllerFactory create(
      IxsaRaStepModule module,
      Provider<EventHandler> eventContextProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> eventBusProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new EventControllerFactory(module, eventContextProvider, dataLockerProvider,
        eventBusProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static EventController proxyProvideEventController(IxsaRaStepModule instance,
      EventHandler eventContext, DataLocker dataLocker, IxsaRaInitInfoRepository eventBus,
      IxsaRaRepository repository) {
    // Throws NullPointerException if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEventController(eventContext, dataLocker, eventBus, repository));
  }
}
