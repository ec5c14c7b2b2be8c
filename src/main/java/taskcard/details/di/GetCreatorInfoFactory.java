/*
 * Builds a GetCreatorInfo from a DetailsRepository and a DataLocker by calling
 * DetailsModule.provideGetCreatorInfo. Both values are fetched from their providers each time
 * get() is called. The result is one of the sixteen inputs that DetailsControllerFactory combines.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreatorInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCreatorInfoFactory implements Factory<GetCreatorInfo> {
  private final DetailsModule module;

  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetCreatorInfoFactory(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetCreatorInfo get() {
    // Passes the repository before the locker, as the module method expects; the distinct types
    // stop a silent swap.
    return provideCreatorInfo(
        module, dataSourceProvider.get(), dataLockerProvider.get());
  }

  public static GetCreatorInfoFactory create(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetCreatorInfoFactory(module, dataSourceProvider, dataLockerProvider);
  }

  /** Proxies {@link DetailsModule#provideCreatorInfo(DetailsRepository, DataLocker)}. */
  public static GetCreatorInfo provideCreatorInfo(
      DetailsModule instance, DetailsRepository dataSource, DataLocker dataLocker) {
    // A null GetCreatorInfo from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCreatorInfo(dataSource, dataLocker));
  }
}
