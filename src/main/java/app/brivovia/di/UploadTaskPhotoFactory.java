/*
 * Builds UploadTaskPhoto objects by passing an UploadImageByUriToServer and an AddImageToStorage
 * to IxsaRaModule.provideUploadTaskPhoto. The factory stores the module and two providers, get()
 * resolves both on each call, and the static provide method applies the same null check to the
 * module's result on both paths.
 */
package app.brivovia.di;

import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageByUriToServer;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadTaskPhoto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Depends on two other interactors rather than on repositories, each reached through its own
 * provider.
 */
public final class UploadTaskPhotoFactory implements Factory<UploadTaskPhoto> {
   private final IxsaRaModule component;
   /**
    * Resolved first in get(), before addImageToStorage.
    */
   private final dagger.internal.Provider<UploadImageByUriToServer> uploadImageByUriToServer;
   private final dagger.internal.Provider<AddImageToStorage> addImageToStorage;

   /**
    * Private, so create is the only way in; neither provider is called here.
    */
   private UploadTaskPhotoFactory(IxsaRaModule module,
      dagger.internal.Provider<UploadImageByUriToServer> uploadImageByUriToServer,
      dagger.internal.Provider<AddImageToStorage> addImageToStorage) {
      this.component = module;
      this.uploadImageByUriToServer = uploadImageByUriToServer;
      this.addImageToStorage = addImageToStorage;
   }

   public static UploadTaskPhotoFactory create(IxsaRaModule module,
      dagger.internal.Provider<UploadImageByUriToServer> uploadImageByUriToServer,
      dagger.internal.Provider<AddImageToStorage> addImageToStorage) {
      return new UploadTaskPhotoFactory(module, uploadImageByUriToServer, addImageToStorage);
   }

   /**
    * Argument order matches provideUploadTaskPhoto. The result passes through Preconditions.checkNotNullFromProvides.
    */
   public static UploadTaskPhoto provideUploadTaskPhoto(IxsaRaModule module, UploadImageByUriToServer uploadImageByUriToServer, AddImageToStorage addImageToStorage) {
      return Preconditions.checkNotNullFromProvides(module.provideUploadTaskPhoto(uploadImageByUriToServer, addImageToStorage));
   }

   @Override
   public UploadTaskPhoto get() {
      // Left-to-right evaluation resolves uploadImageByUriToServer, then addImageToStorage; if the
      // first throws, the second provider and the module are never called.
      return provideUploadTaskPhoto(
         this.component, this.uploadImageByUriToServer.get(), this.addImageToStorage.get()
      );
   }
}
