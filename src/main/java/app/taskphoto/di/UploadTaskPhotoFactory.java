/*
 * Produces UploadTaskPhoto instances from an UploadImage, a DataLocker and a TaskPhotoRepository
 * via TaskPhotoModule.provideUploadTaskPhoto. create keeps the module and three providers. get
 * resolves them, UploadImage first, and passes them to the static proxy, which throws
 * NullPointerException if the module returns null.
 */
package app.taskphoto.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.photo.interactors.UploadTaskPhoto;
import com.zalmefen.imageUploading.interactors.UploadImage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import photorepository.TaskPhotoRepository;

public final class UploadTaskPhotoFactory implements Factory<UploadTaskPhoto> {
  private final TaskPhotoModule module;

  /**
   * Unlike the other interactor factories here, this one takes UploadImage; in TaskPhotoComponent
   * it comes from the app component on every request.
   */
  private final Provider<UploadImage> uploadImageProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPhotoRepository> repositoryProvider;

  private UploadTaskPhotoFactory(
      TaskPhotoModule module,
      Provider<UploadImage> uploadImageProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    this.module = module;
    this.uploadImageProvider = uploadImageProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UploadTaskPhotoFactory create(
      TaskPhotoModule module,
      Provider<UploadImage> uploadImageProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPhotoRepository> repositoryProvider) {
    return new UploadTaskPhotoFactory(
        module, uploadImageProvider, dataLockerProvider, repositoryProvider);
  }

  public static UploadTaskPhoto proxyProvideUploadTaskPhoto(
      TaskPhotoModule instance, UploadImage uploadImage, DataLocker dataLocker, TaskPhotoRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUploadTaskPhoto(uploadImage, dataLocker, repository));
  }

  @Override
  public UploadTaskPhoto get() {
    // Argument order must follow provideUploadTaskPhoto, whose first parameter is the UploadImage
    // rather than the DataLocker used first by the other interactors.
    return proxyProvideUploadTaskPhoto(
        module,
        uploadImageProvider.get(),
        dataLockerProvider.get(),
        repositoryProvider.get());
  }
}
