/*
 * Builds RegisterDealApi by handing a Retrofit instance, pulled from its provider on each get(),
 * to AutoModule.registerDealApi. The result is checked for null before it is returned.
 */
package app.renrerio.component;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.data.RegisterDealApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class RegisterDealDataFactory implements Factory<RegisterDealApi> {
  private final AutoModule module;

  private final Provider<Retrofit> apiServiceProvider;

  private RegisterDealDataFactory(AutoModule module, Provider<Retrofit> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterDealApi get() {
    return newInstance(module, apiServiceProvider.get());
  }

  public static RegisterDealDataFactory create(AutoModule module,
      Provider<Retrofit> apiServiceProvider) {
    return new RegisterDealDataFactory(module, apiServiceProvider);
  }

  public static RegisterDealApi newInstance(AutoModule instance, Retrofit apiService) {
    // A null from the module raises NullPointerException here, instead of surfacing later as a
    // missing API object.
    return Preconditions.checkNotNullFromProvides(instance.registerDealApi(apiService));
  }
}
