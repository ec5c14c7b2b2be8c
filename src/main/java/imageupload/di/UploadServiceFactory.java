/*
 * Supplies the ImageUploadingApi built by UploadModule.INSTANCE.provideService. Each get() takes a
 * Retrofit from retrofitProvider and passes it through the static proxy, which throws if the
 * module returns null. Only the module method it calls sets it apart from UploadServiceAltFactory.
 */
package imageupload.di;

import com.zalmefen.imageUploading.data.ImageUploadingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class UploadServiceFactory implements Factory<ImageUploadingApi> {
  private final Provider<Retrofit> retrofitProvider;

  private UploadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadingApi get() {
    return proxyProvideService(retrofitProvider.get());
  }

  public static UploadServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new UploadServiceFactory(retrofitProvider);
  }

  public static ImageUploadingApi proxyProvideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(UploadModule.INSTANCE.provideService(retrofit));
  }
}
