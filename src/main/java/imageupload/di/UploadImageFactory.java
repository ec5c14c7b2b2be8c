/*
 * Supplies UploadImage for Dagger. Each get() takes a gateway from gatewayProvider and passes it
 * through proxyProvideUploadImage to UploadModule.INSTANCE.provideUploadImage. The static proxy
 * also works with a gateway already in hand, and checkNotNullFromProvides throws if the module
 * returns null.
 */
package imageupload.di;

import com.zalmefen.imageUploading.data.ImageUploadingGateway;
import com.zalmefen.imageUploading.interactors.UploadImage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadImageFactory implements Factory<UploadImage> {
  private final Provider<ImageUploadingGateway> gatewayProvider;

  private UploadImageFactory(Provider<ImageUploadingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public UploadImage get() {
    return proxyProvideUploadImage(gatewayProvider.get());
  }

  public static UploadImageFactory create(Provider<ImageUploadingGateway> gatewayProvider) {
    return new UploadImageFactory(gatewayProvider);
  }

  public static UploadImage proxyProvideUploadImage(ImageUploadingGateway gateway) {
    return Preconditions.checkNotNullFromProvides(UploadModule.INSTANCE.provideUploadImage(gateway));
  }
}
