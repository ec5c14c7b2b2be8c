/*
 * Produces InitTaskPhoto instances by passing a DataLocker and a TaskPhotoRepository to
 * TaskPhotoModule.provideInitTaskPhoto. Construction goes through create, which only stores the
 * module and providers; nothing is resolved until get runs.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.photo.interactors.InitTaskPhoto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

public final class InitTaskPhotoFactory implements Factory<InitTaskPhoto> {
  private final TaskPhotoModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPhotoRepository> repositoryProvider;

  private InitTaskPhotoFactory(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitTaskPhotoFactory create(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    return new InitTaskPhotoFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitTaskPhoto proxyProvideInitTaskPhoto(
      TaskPhotoModule instance, DataLocker dataLocker, TaskPhotoRepository repository) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInitTaskPhoto(dataLocker, repository));
  }

  @Override
  public InitTaskPhoto get() {
    // Both providers are queried on every call, so any sharing of the DataLocker or repository
    // comes from the providers passed to create.
    return proxyProvideInitTaskPhoto(
        module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
