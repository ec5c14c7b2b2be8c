/*
 * Builds a GetSimilarTaskInfo from a DetailsRepository and a DataLocker via
 * DetailsModule.provideGetSimilarTaskInfo. Both providers are consulted on every get(), not once
 * at construction. DetailsControllerFactory takes the result as one of its inputs.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetSimilarTaskInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSimilarTaskInfoFactory implements Factory<GetSimilarTaskInfo> {
  private final DetailsModule module;

  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetSimilarTaskInfoFactory(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetSimilarTaskInfo get() {
    // Passes the repository first and the locker second, following the module signature; their
    // differing types make a reordering fail to compile.
    return provideSimilarTaskInfo(
        module, dataSourceProvider.get(), dataLockerProvider.get());
  }

  public static GetSimilarTaskInfoFactory create(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetSimilarTaskInfoFactory(module, dataSourceProvider, dataLockerProvider);
  }

  /** Proxies {@link DetailsModule#provideSimilarTaskInfo(DetailsRepository, DataLocker)}. */
  public static GetSimilarTaskInfo provideSimilarTaskInfo(
      DetailsModule instance, DetailsRepository dataSource, DataLocker dataLocker) {
    // checkNotNullFromProvides converts a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSimilarTaskInfo(dataSource, dataLocker));
  }
}
