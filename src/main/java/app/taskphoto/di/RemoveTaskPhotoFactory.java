/*
 * Produces RemoveTaskPhoto instances by passing a DataLocker, a TaskPhotoRepository and a
 * DeleteContent to TaskPhotoModule.provideRemoveTaskPhoto. create only stores the module and the
 * three providers. get resolves them in that order and hands them to the static proxy, which
 * rejects a null result.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.photo.interactors.RemoveTaskPhoto;
import com.zalmefen.network.interactors.service.DeleteContent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

public final class RemoveTaskPhotoFactory implements Factory<RemoveTaskPhoto> {
  private final TaskPhotoModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPhotoRepository> repositoryProvider;

  /**
   * Supplies the DeleteContent dependency; in TaskPhotoComponent it is backed by the app component
   * rather than by this module.
   */
  private final Provider<DeleteContent> deleteContentProvider;

  private RemoveTaskPhotoFactory(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider,
      Provider<DeleteContent> deleteContentProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.deleteContentProvider = deleteContentProvider;
  }

  public static RemoveTaskPhotoFactory create(
      TaskPhotoModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider,
      Provider<DeleteContent> deleteContentProvider) {
    return new RemoveTaskPhotoFactory(module, dataLockerProvider, repositoryProvider, deleteContentProvider);
  }

  public static RemoveTaskPhoto proxyProvideRemoveTaskPhoto(
      TaskPhotoModule instance, DataLocker dataLocker, TaskPhotoRepository repository, DeleteContent deleteContent) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRemoveTaskPhoto(dataLocker, repository, deleteContent));
  }

  @Override
  public RemoveTaskPhoto get() {
    // The argument order here must match the proxy's parameter order, and each provider is asked
    // for a value on every call.
    return proxyProvideRemoveTaskPhoto(
        module,
        dataLockerProvider.get(),
        repositoryProvider.get(),
        deleteContentProvider.get());
  }
}
