/*
 * Builds a GetTaskDetailsReview from a DetailsRepository and a DataLocker by calling
 * DetailsModule.provideGetTaskDetailsReview. The two values are drawn from their providers only
 * when get() runs. The result is passed on as the last of DetailsControllerFactory's sixteen
 * inputs.
 */
package taskcard.details.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.GetTaskDetailsReview;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTaskDetailsReviewFactory implements Factory<GetTaskDetailsReview> {
  private final DetailsModule module;

  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private GetTaskDetailsReviewFactory(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public GetTaskDetailsReview get() {
    // Passes the repository before the locker to match the module method; a swap would not compile
    // because the types differ.
    return provideTaskDetailsReview(
        module, dataSourceProvider.get(), dataLockerProvider.get());
  }

  public static GetTaskDetailsReviewFactory create(
      DetailsModule module,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<DataLocker> dataLockerProvider) {
    return new GetTaskDetailsReviewFactory(module, dataSourceProvider, dataLockerProvider);
  }

  /** Proxies {@link DetailsModule#provideTaskDetailsReview(DetailsRepository, DataLocker)}. */
  public static GetTaskDetailsReview provideTaskDetailsReview(
      DetailsModule instance, DetailsRepository dataSource, DataLocker dataLocker) {
    // If the module returns null, this throws NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTaskDetailsReview(dataSource, dataLocker));
  }
}
