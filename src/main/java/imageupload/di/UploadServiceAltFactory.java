/*
 * Supplies the ImageUploadingApi built by UploadModule.INSTANCE.provideAltService. Each get()
 * takes a Retrofit from retrofitProvider and hands it to that method through the static proxy,
 * which throws on a null result. Only the module method it calls sets it apart from
 * UploadServiceFactory.
 */
package imageupload.di;

import com.zalmefen.imageUploading.data.ImageUploadingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class UploadServiceAltFactory implements Factory<ImageUploadingApi> {
  private final Provider<Retrofit> retrofitProvider;

  private UploadServiceAltFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploadingApi get() {
    return proxyProvideAltService(retrofitProvider.get());
  }

  public static UploadServiceAltFactory create(Provider<Retrofit> retrofitProvider) {
    return new UploadServiceAltFactory(retrofitProvider);
  }

  public static ImageUploadingApi proxyProvideAltService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(UploadModule.INSTANCE.provideAltService(retrofit));
  }
}
