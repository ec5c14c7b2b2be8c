/*
 * Produces EventController for injection by resolving four providers and handing the results to
 * the module's createEventController. get() resolves them in a fixed order: the event handler, the
 * DataLocker, the init-info repository, then the IxsaRaRepository. The static
 * provideEventController enforces a non-null result. The same EventController type is an input of
 * UploadTaskFactory and IxsaRaViewModelFactory.
 */
package app.ixsara.di;

import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.EventController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class EventControllerFactory implements Factory<EventController> {
  private final IxsaRaModule module;

  /**
   * Supplies the EventHandler passed as the first argument of createEventController.
   */
  private final Provider<EventHandler> wizardEventSourceProvider;

  /**
   * DataLocker is also an input of UploadTaskFactory and GetBackStepEditFactory.
   */
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * This provider supplies the IxsaRaInitInfoRepository that createEventController
   * takes as its third argument.
   */
  private final Provider<IxsaRaInitInfoRepository> stateHolderProvider;

  /**
   * IxsaRaRepository is the type WizardDataHolderFactory produces; it is passed last.
   */
  private final Provider<IxsaRaRepository> dataHolderProvider;

  private EventControllerFactory(IxsaRaModule module,
      Provider<EventHandler> wizardEventSourceProvider, Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> stateHolderProvider,
      Provider<IxsaRaRepository> dataHolderProvider) {
    this.module = module;
    this.wizardEventSourceProvider = wizardEventSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.dataHolderProvider = dataHolderProvider;
  }

  public static EventControllerFactory create(IxsaRaModule module,
      Provider<EventHandler> wizardEventSourceProvider, Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> stateHolderProvider,
      Provider<IxsaRaRepository> dataHolderProvider) {
    return new EventControllerFactory(module, wizardEventSourceProvider, dataLockerProvider, stateHolderProvider, dataHolderProvider);
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the providers after it are
   * not called and no controller is built.
   */
  @Override
  public EventController get() {
    return provideEventController(module, wizardEventSourceProvider.get(), dataLockerProvider.get(), stateHolderProvider.get(), dataHolderProvider.get());
  }

  /**
   * Forwards the arguments unchanged and in the same order; a null from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static EventController provideEventController(IxsaRaModule instance,
      EventHandler wizardEventSource, DataLocker dataLocker,
      IxsaRaInitInfoRepository stateHolder, IxsaRaRepository dataHolder) {
    return Preconditions.checkNotNullFromProvides(instance.createEventController(wizardEventSource, dataLocker, stateHolder, dataHolder));
  }
}
