/*
 * Dagger factory that builds UploadPhoto from a DataLocker, the FinishingByCreatorRepository, an
 * UploadImage interactor and a DeleteContent interactor. create keeps the four providers
 * unresolved; get() pulls one value from each and passes them in that order to
 * FeedbackModule.provideUploadPhoto via the static proxy, which throws NullPointerException if the
 * module returns null.
 */
package finishing.feedback;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.UploadPhoto;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.service.DeleteContent;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadPhotoFactory implements Factory<UploadPhoto> {
  private final FeedbackModule module;

  /**
   * The locker comes first here, as in FeedbackReducerFactory, unlike GetFeedbackInfoFactory.
   */
  private final Provider<DataLocker> lockerProvider;

  private final Provider<FinishingByCreatorRepository> sourceProvider;

  private final Provider<UploadImage> uploadImageProvider;

  private final Provider<DeleteContent> deleteContentProvider;

  private UploadPhotoFactory(
      FeedbackModule module,
      Provider<DataLocker> lockerProvider,
      Provider<FinishingByCreatorRepository> sourceProvider,
      Provider<UploadImage> uploadImageProvider,
      Provider<DeleteContent> deleteContentProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.sourceProvider = sourceProvider;
    this.uploadImageProvider = uploadImageProvider;
    this.deleteContentProvider = deleteContentProvider;
  }

  @Override
  public UploadPhoto get() {
    // Each call resolves all four providers again, so a fresh UploadImage and DeleteContent reach
    // the module unless their providers are scoped.
    return proxyProvideUploadPhoto(module, lockerProvider.get(), sourceProvider.get(), uploadImageProvider.get(), deleteContentProvider.get());
  }

  public static UploadPhotoFactory create(FeedbackModule module,
      Provider<DataLocker> lockerProvider,
      Provider<FinishingByCreatorRepository> sourceProvider, Provider<UploadImage> uploadImageProvider,
      Provider<DeleteContent> deleteContentProvider) {
    return new UploadPhotoFactory(module, lockerProvider, sourceProvider, uploadImageProvider, deleteContentProvider);
  }

  /**
   * Can be called without a factory instance when all four values are already at hand.
   */
  public static UploadPhoto proxyProvideUploadPhoto(FeedbackModule instance,
      DataLocker locker, FinishingByCreatorRepository source, UploadImage uploadImage,
      DeleteContent deleteContent) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadPhoto(locker, source, uploadImage, deleteContent));
  }
}
