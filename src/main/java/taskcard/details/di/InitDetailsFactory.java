/*
 * Builds InitDetails from a DetailsRepository and a DataLocker through
 * DetailsModule.provideInitDetails, resolving both providers each time get() is called.
 * InitDetails is one of the interactors that DetailsControllerFactory combines.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.InitDetails;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitDetailsFactory implements Factory<InitDetails> {
  private final DetailsModule module;

  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private InitDetailsFactory(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public InitDetails get() {
    // Passes the repository first and then the locker, following the module signature; the
    // distinct types make a swap a compile error.
    return provideInitDetails(
        module, dataSourceProvider.get(), dataLockerProvider.get());
  }

  public static InitDetailsFactory create(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new InitDetailsFactory(module, dataSourceProvider, dataLockerProvider);
  }

  /** Proxies {@link DetailsModule#provideInitDetails(DetailsRepository, DataLocker)}. */
  public static InitDetails provideInitDetails(
      DetailsModule instance, DetailsRepository dataSource, DataLocker dataLocker) {
    // A null from the module becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInitDetails(dataSource, dataLocker));
  }
}
