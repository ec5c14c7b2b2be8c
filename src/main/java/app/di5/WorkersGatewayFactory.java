/*
 * Supplies a WorkersGateway that WorkersModule.provideWorkersGateway builds from a TrackLocation.
 * The method is called on the module type, so no module instance is kept.
 */
package app.di5;

import com.zalmefen.network.interactors.service.TrackLocation;
import com.zalmefen.workers.data.WorkersGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkersGatewayFactory implements Factory<WorkersGateway> {
  private final Provider<TrackLocation> trackLocationProvider;

  private WorkersGatewayFactory(Provider<TrackLocation> trackLocationProvider) {
    this.trackLocationProvider = trackLocationProvider;
  }

  @Override
  public WorkersGateway get() {
    // TrackLocation is fetched from its provider on each call, and the gateway is null-checked
    // before it is returned.
    return provideWorkersGateway(trackLocationProvider.get());
  }

  public static WorkersGatewayFactory create(
      Provider<TrackLocation> trackLocationProvider) {
    return new WorkersGatewayFactory(trackLocationProvider);
  }

  public static WorkersGateway provideWorkersGateway(TrackLocation trackLocation) {
    return Preconditions.checkNotNullFromProvides(WorkersModule.provideWorkersGateway(trackLocation));
  }
}
