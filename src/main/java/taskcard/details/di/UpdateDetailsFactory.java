/*
 * Builds UpdateDetails from a DetailsGateway, a DetailsRepository and a DataLocker via
 * DetailsModule.provideUpdateDetails. It is the only factory here that takes the gateway, so this
 * is where DetailsGatewayFactory's output enters the interactor layer. All three values are read
 * from their providers on each get().
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsGateway;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.UpdateDetails;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateDetailsFactory implements Factory<UpdateDetails> {
  private final DetailsModule module;

  /**
   * Supplies the DetailsGateway, which DetailsGatewayFactory builds from a FeaturingManager, a
   * ServerUrlResolver and a CardStateSource.
   */
  private final Provider<DetailsGateway> gatewayProvider;

  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private UpdateDetailsFactory(
      DetailsModule module,
      Provider<DetailsGateway> gatewayProvider,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public UpdateDetails get() {
    // Arguments run gateway, repository, locker, as the module method expects. Each has its own
    // type, so a reordering does not compile.
    return provideUpdateDetails(
        module, gatewayProvider.get(), dataSourceProvider.get(), dataLockerProvider.get());
  }

  public static UpdateDetailsFactory create(
      DetailsModule module,
      Provider<DetailsGateway> gatewayProvider,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new UpdateDetailsFactory(module, gatewayProvider, dataSourceProvider, dataLockerProvider);
  }

  /** Proxies {@link DetailsModule#provideUpdateDetails(DetailsGateway, DetailsRepository, DataLocker)}. */
  public static UpdateDetails provideUpdateDetails(
      DetailsModule instance,
      DetailsGateway gateway,
      DetailsRepository dataSource,
      DataLocker dataLocker) {
    // A null UpdateDetails from the module raises NullPointerException instead of reaching
    // DetailsControllerFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDetails(gateway, dataSource, dataLocker));
  }
}
