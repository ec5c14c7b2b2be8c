/*
 * Supplies an EventApi to Dagger: get() pulls a Retrofit from the stored provider and hands it to
 * provideApi, which asks DebugServiceModule.INSTANCE to build the API interface.
 */
package analytics.debugservice;

import app.analytics.events2.EventApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<EventApi> {
  private final Provider<Retrofit> serviceProvider;

  private ApiServiceFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventApi get() {
    // A Retrofit is read from the provider on every call, and this class keeps no EventApi between
    // calls.
    return provideApi(serviceProvider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> serviceProvider) {
    return new ApiServiceFactory(serviceProvider);
  }

  /**
   * Static, so a caller already holding a Retrofit can build the API directly through the shared
   * DebugServiceModule.INSTANCE.
   */
  public static EventApi provideApi(Retrofit service) {
    return Preconditions.e(DebugServiceModule.INSTANCE.createApiInterface(service));
  }
}
