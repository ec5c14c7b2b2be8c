/*
 * Builds an ApiInterface by passing a Retrofit instance to TaskFilterModule.provideTaskCountApi
 * and rejecting a null result. ServiceFactory follows the same Retrofit-to-module path for a
 * different type.
 */
package app.taskfilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;
import filterapi.ApiInterface;

public final class SettingsStoreFactory implements Factory<ApiInterface> {
  private final TaskFilterModule module;

  /**
   * The Retrofit provider is the factory's only dependency besides the module.
   */
  private final Provider<Retrofit> retrofitProvider;

  private SettingsStoreFactory(TaskFilterModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // The provider is called once per get(), and the result goes straight to provideSettingsStore.
    return provideSettingsStore(module, retrofitProvider.get());
  }

  public static SettingsStoreFactory create(TaskFilterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingsStoreFactory(module, retrofitProvider);
  }

  public static ApiInterface provideSettingsStore(TaskFilterModule module, Retrofit retrofit) {
    // The name mentions a settings store, but the module method used is provideTaskCountApi. A
    // null result makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.provideTaskCountApi(retrofit));
  }
}
