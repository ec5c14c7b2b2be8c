/*
 * Builds a GetCancelTaskInfo from a DetailsRepository and a DataLocker through
 * DetailsModule.provideGetCancelTaskInfo, reading both providers on each get(). The static proxy
 * is named provideCancelTaskInfo, unlike the module method it calls, so searching by one name will
 * not find the other.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCancelTaskInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCancelTaskInfoFactory implements Factory<GetCancelTaskInfo> {
  private final DetailsModule module;

  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetCancelTaskInfoFactory(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetCancelTaskInfo get() {
    // Passes the repository first and then the locker, matching the module signature. Because the
    // two types differ, a swap does not compile.
    return provideCancelTaskInfo(
        module, dataSourceProvider.get(), dataLockerProvider.get());
  }

  public static GetCancelTaskInfoFactory create(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetCancelTaskInfoFactory(module, dataSourceProvider, dataLockerProvider);
  }

  /** Proxies {@link DetailsModule#provideCancelTaskInfo(DetailsRepository, DataLocker)}. */
  public static GetCancelTaskInfo provideCancelTaskInfo(
      DetailsModule instance, DetailsRepository dataSource, DataLocker dataLocker) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCancelTaskInfo(dataSource, dataLocker));
  }
}
