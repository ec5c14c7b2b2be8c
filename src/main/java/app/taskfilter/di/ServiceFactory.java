/*
 * Builds the FilterGatewayB that CalculateTasksCountFactory consumes. Each get() takes a Retrofit
 * instance from its provider and passes it to TaskFilterModule.provideTaskFilterApi, and a null
 * result is rejected.
 */
package app.taskfilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repositories.impl.FilterGatewayB;
import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<FilterGatewayB> {
  private final TaskFilterModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceFactory(TaskFilterModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterGatewayB get() {
    // A Retrofit instance is requested on every get(), so each call goes through the module again.
    return provideService(module, retrofitProvider.get());
  }

  public static ServiceFactory create(TaskFilterModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }

  public static FilterGatewayB provideService(TaskFilterModule module, Retrofit retrofit) {
    // If provideTaskFilterApi returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTaskFilterApi(retrofit));
  }
}
