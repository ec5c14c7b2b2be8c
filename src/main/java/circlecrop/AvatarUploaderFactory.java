/*
 * Dagger factory that builds an AvatarCropper from an UploadAvatar. get resolves the single
 * provider and passes the result to CircleCropProviders.provideAvatarUploader, and a null return
 * is rejected there.
 */
package circlecrop;

import app.circlecrop.AvatarCropper;
import com.zalmefen.network.interactors.users.UploadAvatar;

public final class AvatarUploaderFactory implements dagger.internal.Factory<AvatarCropper> {
  private final dagger.internal.Provider<UploadAvatar> uploadAvatarProvider;

  private AvatarUploaderFactory(dagger.internal.Provider<UploadAvatar> uploadAvatarProvider) {
    this.uploadAvatarProvider = uploadAvatarProvider;
  }

  @Override
  public AvatarCropper get() {
    return provideAvatarUploader(uploadAvatarProvider.get());
  }

  public static AvatarUploaderFactory create(dagger.internal.Provider<UploadAvatar> uploadAvatarProvider) {
    return new AvatarUploaderFactory(uploadAvatarProvider);
  }

  /**
   * Static path for a caller that already holds an UploadAvatar. It throws a NullPointerException
   * if CircleCropProviders.provideAvatarUploader returns null.
   */
  public static AvatarCropper provideAvatarUploader(UploadAvatar uploadAvatar) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideAvatarUploader(uploadAvatar));
  }
}
