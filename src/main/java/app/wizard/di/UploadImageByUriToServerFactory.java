/*
 * Supplies UploadImageByUriToServer by handing an UploadImage from a provider to
 * provideUploadImageByUriToServer on an IxsaRaStepModule. It is the only factory here that needs
 * neither a DataLocker nor a repository. Each get() resolves the provider and calls the module
 * through the null-checking static proxy.
 */
package app.wizard.di;

import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageByUriToServer;
import com.zalmefen.imageUploading.interactors.UploadImage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadImageByUriToServerFactory implements Factory<UploadImageByUriToServer> {
  private final IxsaRaStepModule module;

  private final Provider<UploadImage> uploadImageProvider;

  private UploadImageByUriToServerFactory(IxsaRaStepModule module,
      Provider<UploadImage> uploadImageProvider) {
    this.module = module;
    this.uploadImageProvider = uploadImageProvider;
  }

  @Override
  public UploadImageByUriToServer get() {
    // The UploadImage provider is resolved on each call, and the module is called again every
    // time.
    return proxyProvideUploadImageByUriToServer(module, uploadImageProvider.get());
  }

  public static UploadImageByUriToServerFactory create(IxsaRaStepModule module,
      Provider<UploadImage> uploadImageProvider) {
    return new UploadImageByUriToServerFactory(module, uploadImageProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static UploadImageByUriToServer proxyProvideUploadImageByUriToServer(
      IxsaRaStepModule instance, UploadImage uploadImage) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadImageByUriToServer(uploadImage));
  }
}
