/*
 * Builds an UploadTaskIxsaRa through IxsaRaModule.provideUploadTask from a DataLocker, the network
 * CreateTask interactor, an IxsaRaRepository, an EventController and a ResourceProvider. create
 * stores the module and the five providers, and every get() resolves all five in that order and
 * passes them to the static proxy, which throws if the module returns null. The type it returns is
 * one of the inputs of IxsaRaControllerFactory.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.UploadTaskIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.network.interactors.tasks.CreateTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

/**
 * Binds UploadTaskIxsaRa. One of its inputs is EventController, which has its own
 * factory, so building an upload task also builds whatever that provider yields.
 */
public final class UploadTaskIxsaRaFactory implements Factory<UploadTaskIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * CreateTask comes from the network tasks package and is the only input here that no other
   * factory in this package takes.
   */
  private final Provider<CreateTask> createTaskProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  private final Provider<EventController> eventControllerProvider;

  private final Provider<ResourceProvider> formProvider;

  private UploadTaskIxsaRaFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<CreateTask> createTaskProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<EventController> eventControllerProvider,
      Provider<ResourceProvider> formProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.createTaskProvider = createTaskProvider;
    this.wizardDataProvider = wizardDataProvider;
    this.eventControllerProvider = eventControllerProvider;
    this.formProvider = formProvider;
  }

  @Override
  public UploadTaskIxsaRa get() {
    // The EventController is resolved fourth, after the locker, CreateTask and the repository. If
    // building it throws, those three have already been requested, but no upload task is returned.
    return proxyProvideUploadTask(module, lockerProvider.get(), createTaskProvider.get(), wizardDataProvider.get(), eventControllerProvider.get(), formProvider.get());
  }

  public static UploadTaskIxsaRaFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<CreateTask> createTaskProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<EventController> eventControllerProvider,
      Provider<ResourceProvider> formProvider) {
    return new UploadTaskIxsaRaFactory(module, lockerProvider, createTaskProvider, wizardDataProvider, eventControllerProvider, formProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideUploadTask(DataLocker, CreateTask, IxsaRaRepository, EventController, ResourceProvider)}.
   */
  public static UploadTaskIxsaRa proxyProvideUploadTask(
      IxsaRaModule instance, DataLocker locker, CreateTask createTask,
      IxsaRaRepository wizardData, EventController eventController,
      ResourceProvider forms) {
    // The parameter order must follow provideUploadTask, and because all five types differ, the
    // compiler rejects any reordering.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadTask(locker, createTask, wizardData, eventController, forms));
  }
}
