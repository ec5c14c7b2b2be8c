/*
 * Supplies UploadImageByUriToServer objects built by IxsaRaModule.provideUploadImageByUriToServer
 * from a single UploadImage dependency. get() resolves that provider on every call and goes
 * through the static provide method, which throws if the module returns null.
 */
package app.brivovia.di;

import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageByUriToServer;
import com.zalmefen.imageUploading.interactors.UploadImage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadImageByUriToServerFactory implements Factory<UploadImageByUriToServer> {
   private final IxsaRaModule component;
   /**
    * The only dependency; not resolved until get().
    */
   private final dagger.internal.Provider<UploadImage> uploadImage;

   private UploadImageByUriToServerFactory(IxsaRaModule module, dagger.internal.Provider<UploadImage> uploadImage) {
      this.component = module;
      this.uploadImage = uploadImage;
   }

   public static UploadImageByUriToServerFactory create(IxsaRaModule module, dagger.internal.Provider<UploadImage> uploadImage) {
      return new UploadImageByUriToServerFactory(module, uploadImage);
   }

   /**
    * Static entry for a caller already holding an UploadImage. The result passes through
    * Preconditions.checkNotNullFromProvides.
    */
   public static UploadImageByUriToServer provideUploadImageByUriToServer(IxsaRaModule module, UploadImage uploadImage) {
      return Preconditions.checkNotNullFromProvides(module.provideUploadImageByUriToServer(uploadImage));
   }

   @Override
   public UploadImageByUriToServer get() {
      // Each call asks the provider again and calls the module again, as no result is kept.
      return provideUploadImageByUriToServer(this.component, this.uploadImage.get());
   }
}
