/*
 * Produces UpdateTaskPhoto instances by passing a DataLocker and a TaskPhotoRepository to
 * TaskPhotoModule.provideUpdateTaskPhoto. create stores the module and both providers without
 * resolving them; get resolves them and delegates to the static proxy.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.photo.interactors.UpdateTaskPhoto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

public final class UpdateTaskPhotoFactory implements Factory<UpdateTaskPhoto> {
  private final TaskPhotoModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPhotoRepository> repositoryProvider;

  private UpdateTaskPhotoFactory(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateTaskPhotoFactory create(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    return new UpdateTaskPhotoFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdateTaskPhoto proxyProvideUpdateTaskPhoto(
      TaskPhotoModule instance, DataLocker dataLocker, TaskPhotoRepository repository) {
    // If provideUpdateTaskPhoto returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTaskPhoto(dataLocker, repository));
  }

  @Override
  public UpdateTaskPhoto get() {
    // Providers are queried per call. In TaskPhotoComponent the repository provider is cached, so
    // this interactor shares its repository with the reducer and the other interactors.
    return proxyProvideUpdateTaskPhoto(
        module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
