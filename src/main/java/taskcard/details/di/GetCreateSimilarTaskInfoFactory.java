/*
 * Builds a GetCreateSimilarTaskInfo through DetailsModule.provideGetCreateSimilarTaskInfo from a
 * DataLocker and a DetailsRepository, both resolved on each get(). The cancel, creator,
 * similar-task, review and init factories beside it take the repository first. This one takes the
 * locker first and the repository second, in its fields, constructor, create and module call
 * alike.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreateSimilarTaskInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCreateSimilarTaskInfoFactory implements Factory<GetCreateSimilarTaskInfo> {
  private final DetailsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<DetailsRepository> dataSourceProvider;

  private GetCreateSimilarTaskInfoFactory(
      DetailsModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<DetailsRepository> dataSourceProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetCreateSimilarTaskInfo get() {
    // Order follows the module method, locker then repository. The distinct types make a swap a
    // compile error.
    return provideCreateSimilarTaskInfo(
        module, dataLockerProvider.get(), dataSourceProvider.get());
  }

  public static GetCreateSimilarTaskInfoFactory create(
      DetailsModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<DetailsRepository> dataSourceProvider) {
    return new GetCreateSimilarTaskInfoFactory(module, dataLockerProvider, dataSourceProvider);
  }

  /** Proxies {@link DetailsModule#provideCreateSimilarTaskInfo(DataLocker, DetailsRepository)}. */
  public static GetCreateSimilarTaskInfo provideCreateSimilarTaskInfo(
      DetailsModule instance, DataLocker dataLocker, DetailsRepository dataSource) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCreateSimilarTaskInfo(dataLocker, dataSource));
  }
}
