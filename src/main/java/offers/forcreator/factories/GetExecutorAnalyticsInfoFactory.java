/*
 * Supplies GetExecutorAnalyticsInfo instances to Dagger: get() resolves a DataLocker and a
 * TaskOffersRepository, and the static provideInstance hands them to the shared module's
 * provideGetExecutorAnalyticsInfo.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo;
import dagger.internal.Preconditions;

public final class GetExecutorAnalyticsInfoFactory implements dagger.internal.Factory<GetExecutorAnalyticsInfo> {
  private final dagger.internal.Provider<DataLocker> dataLocker;

  private final dagger.internal.Provider<TaskOffersRepository> repository;

  private GetExecutorAnalyticsInfoFactory(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetExecutorAnalyticsInfo get() {
    // The providers are read in the order dataLocker then repository and are passed to
    // provideInstance in that order.
    return provideInstance(dataLocker.get(), repository.get());
  }

  /**
   * create only stores the two providers; no dependency is resolved until get() runs.
   */
  public static GetExecutorAnalyticsInfoFactory create(
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    return new GetExecutorAnalyticsInfoFactory(dataLocker, repository);
  }

  public static GetExecutorAnalyticsInfo provideInstance(DataLocker dataLocker,
      TaskOffersRepository repository) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetExecutorAnalyticsInfo(dataLocker, repository));
  }
}
