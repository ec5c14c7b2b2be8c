/*
 * Builds UploadTaskIxsaRa by resolving five providers: DataLocker, CreateTask, IxsaRaRepository,
 * EventController and ResourceProvider. It forwards them in that order to the module's
 * createUploadTask. The static provideUploadTask performs the call and rejects null, and get()
 * repeats the whole resolution each time. The product is one of the inputs of
 * IxsaRaViewModelFactory.
 */
package app.ixsara.di;

import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.EventController;
import com.zalmefen.ixsaRaImpl.main.interactor.UploadTaskIxsaRa;
import com.zalmefen.network.interactors.tasks.CreateTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UploadTaskIxsaRa. It takes an EventController, so an EventController
 * provider has to exist before this one can produce anything.
 */
public final class UploadTaskFactory implements Factory<UploadTaskIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * CreateTask comes from the network tasks interactors, unlike the other inputs, which are from
   * the data, ixsaRaImpl and resources packages.
   */
  private final Provider<CreateTask> createTaskProvider;

  /**
   * IxsaRaRepository is the type WizardDataHolderFactory produces.
   */
  private final Provider<IxsaRaRepository> dataHolderProvider;

  private final Provider<EventController> eventControllerProvider;

  /**
   * Despite its name, supplies an app.resources.ResourceProvider, passed last to createUploadTask.
   */
  private final Provider<ResourceProvider> analyticsProvider;

  private UploadTaskFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CreateTask> createTaskProvider,
      Provider<IxsaRaRepository> dataHolderProvider,
      Provider<EventController> eventControllerProvider,
      Provider<ResourceProvider> analyticsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.createTaskProvider = createTaskProvider;
    this.dataHolderProvider = dataHolderProvider;
    this.eventControllerProvider = eventControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static UploadTaskFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CreateTask> createTaskProvider,
      Provider<IxsaRaRepository> dataHolderProvider,
      Provider<EventController> eventControllerProvider,
      Provider<ResourceProvider> analyticsProvider) {
    return new UploadTaskFactory(module, dataLockerProvider, createTaskProvider, dataHolderProvider, eventControllerProvider, analyticsProvider);
  }

  /**
   * The EventController provider is asked fourth, after the repository; a failure there leaves
   * ResourceProvider unresolved.
   */
  @Override
  public UploadTaskIxsaRa get() {
    return provideUploadTask(module, dataLockerProvider.get(), createTaskProvider.get(), dataHolderProvider.get(), eventControllerProvider.get(), analyticsProvider.get());
  }

  /**
   * A null result from createUploadTask makes checkNotNullFromProvides throw NullPointerException.
   */
  public static UploadTaskIxsaRa provideUploadTask(IxsaRaModule instance,
      DataLocker dataLocker, CreateTask createTask, IxsaRaRepository dataHolder,
      EventController eventController, ResourceProvider analytics) {
    return Preconditions.checkNotNullFromProvides(instance.createUploadTask(dataLocker, createTask, dataHolder, eventController, analytics));
  }
}
