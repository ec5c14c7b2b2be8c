/*
 * Builds an ImageUploadingGateway for Dagger. On each get(), it asks each of its four providers
 * for a value and passes them, in order, to UploadModule.INSTANCE.provideGateway. create wires the
 * providers once, and get() delegates to the static proxyProvideGateway, which can also be called
 * directly with ready values. checkNotNullFromProvides makes a null result from the module method
 * throw at once rather than being handed on.
 */
package imageupload.di;

import android.content.Context;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.imageUploading.data.ImageUploadingApi;
import com.zalmefen.imageUploading.data.ImageUploadingGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageUploadingGatewayFactory implements Factory<ImageUploadingGateway> {
  private final Provider<ImageUploadingApi> serviceProvider;

  /**
   * This field has the same type as serviceProvider, so only argument position tells the two
   * apart; swapping them in create still compiles but gives provideGateway each service in the
   * other's role.
   */
  private final Provider<ImageUploadingApi> altServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private ImageUploadingGatewayFactory(Provider<ImageUploadingApi> serviceProvider,
      Provider<ImageUploadingApi> altServiceProvider, Provider<Context> contextProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    this.serviceProvider = serviceProvider;
    this.altServiceProvider = altServiceProvider;
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ImageUploadingGateway get() {
    return proxyProvideGateway(serviceProvider.get(), altServiceProvider.get(), contextProvider.get(), resolverProvider.get());
  }

  public static ImageUploadingGatewayFactory create(Provider<ImageUploadingApi> serviceProvider,
      Provider<ImageUploadingApi> altServiceProvider, Provider<Context> contextProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    return new ImageUploadingGatewayFactory(serviceProvider, altServiceProvider, contextProvider, resolverProvider);
  }

  public static ImageUploadingGateway proxyProvideGateway(ImageUploadingApi service,
      ImageUploadingApi altService, Context context, ServerUrlResolver resolver) {
    return Preconditions.checkNotNullFromProvides(UploadModule.INSTANCE.provideGateway(service, altService, context, resolver));
  }
}
