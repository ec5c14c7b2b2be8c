/*
 * Creates GetExecutorPhoneInfo through Dagger: get() resolves its DataLocker and
 * TaskOffersRepository providers, and provideInstance passes both to
 * OffersForCreatorModule.INSTANCE.provideGetExecutorPhoneInfo.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo;
import dagger.internal.Preconditions;

public final class GetExecutorPhoneInfoFactory implements dagger.internal.Factory<GetExecutorPhoneInfo> {
  private final dagger.internal.Provider<DataLocker> dataLocker;

  private final dagger.internal.Provider<TaskOffersRepository> repository;

  /**
   * Private, so instances come only from create(), which just stores the providers.
   */
  private GetExecutorPhoneInfoFactory(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetExecutorPhoneInfo get() {
    return provideInstance(dataLocker.get(), repository.get());
  }

  public static GetExecutorPhoneInfoFactory create(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    return new GetExecutorPhoneInfoFactory(dataLocker, repository);
  }

  /**
   * Static, so callers that already hold DataLocker and repository objects can build the
   * interactor without providers; a null from the module ends in a NullPointerException.
   */
  public static GetExecutorPhoneInfo provideInstance(DataLocker dataLocker,
      TaskOffersRepository repository) {
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetExecutorPhoneInfo(dataLocker, repository));
  }
}
