/*
 * Produces GetTaskPhoto instances for injection by handing a DataLocker and a TaskPhotoRepository
 * to TaskPhotoModule.provideGetTaskPhoto. The static create method stores the module and two
 * providers. get resolves both providers and routes through the static proxy method, which can
 * also be called directly when the instances are already at hand.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.photo.interactors.GetTaskPhoto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

public final class GetTaskPhotoFactory implements Factory<GetTaskPhoto> {
  private final TaskPhotoModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPhotoRepository> repositoryProvider;

  private GetTaskPhotoFactory(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetTaskPhotoFactory create(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    return new GetTaskPhotoFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetTaskPhoto proxyProvideGetTaskPhoto(
      TaskPhotoModule instance, DataLocker dataLocker, TaskPhotoRepository repository) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTaskPhoto(dataLocker, repository));
  }

  @Override
  public GetTaskPhoto get() {
    return proxyProvideGetTaskPhoto(
        module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
