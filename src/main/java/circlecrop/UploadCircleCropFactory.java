/*
 * Assembles UploadCircleCrop from an AvatarCropper, a GetCurrentProfile and an
 * UpdateCurrentProfileCache. The AvatarCropper type is the one AvatarUploaderFactory builds from
 * UploadAvatar. get resolves the three providers in that order and passes them to
 * CircleCropProviders.provideUpload, whose result must not be null.
 */
package circlecrop;

import app.circlecrop.AvatarCropper;
import com.zalmefen.circleCropImpl.interactors.UploadCircleCrop;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;

public final class UploadCircleCropFactory implements dagger.internal.Factory<UploadCircleCrop> {
  private final dagger.internal.Provider<AvatarCropper> avatarUploaderProvider;

  /**
   * imageCacheProvider supplies the GetCurrentProfile and imageEncoderProvider supplies the
   * UpdateCurrentProfileCache. provideUpload receives them as its second and third arguments.
   */
  private final dagger.internal.Provider<GetCurrentProfile> imageCacheProvider;

  private final dagger.internal.Provider<UpdateCurrentProfileCache> imageEncoderProvider;

  private UploadCircleCropFactory(dagger.internal.Provider<AvatarCropper> avatarUploaderProvider,
      dagger.internal.Provider<GetCurrentProfile> imageCacheProvider,
      dagger.internal.Provider<UpdateCurrentProfileCache> imageEncoderProvider) {
    this.avatarUploaderProvider = avatarUploaderProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.imageEncoderProvider = imageEncoderProvider;
  }

  @Override
  public UploadCircleCrop get() {
    return provideUpload(avatarUploaderProvider.get(), imageCacheProvider.get(), imageEncoderProvider.get());
  }

  public static UploadCircleCropFactory create(
      dagger.internal.Provider<AvatarCropper> avatarUploaderProvider,
      dagger.internal.Provider<GetCurrentProfile> imageCacheProvider,
      dagger.internal.Provider<UpdateCurrentProfileCache> imageEncoderProvider) {
    return new UploadCircleCropFactory(avatarUploaderProvider, imageCacheProvider, imageEncoderProvider);
  }

  /**
   * A null from CircleCropProviders.provideUpload becomes a NullPointerException here.
   */
  public static UploadCircleCrop provideUpload(AvatarCropper avatarUploader,
      GetCurrentProfile imageCache, UpdateCurrentProfileCache imageEncoder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideUpload(avatarUploader, imageCache, imageEncoder));
  }
}
