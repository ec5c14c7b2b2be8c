/*
 * Builds GetSendJobOfferInfo on each get() from a DataLocker and a TaskOffersRepository, leaving
 * construction to provideGetSendJobOfferInfo on the shared module object.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSendJobOfferInfo;
import dagger.internal.Preconditions;

public final class GetSendJobOfferInfoFactory implements dagger.internal.Factory<GetSendJobOfferInfo> {
  private final dagger.internal.Provider<DataLocker> dataLocker;

  private final dagger.internal.Provider<TaskOffersRepository> repository;

  private GetSendJobOfferInfoFactory(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetSendJobOfferInfo get() {
    // Order matters: dataLocker first, then repository, exactly as provideInstance declares them.
    return provideInstance(dataLocker.get(), repository.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static GetSendJobOfferInfoFactory create(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    return new GetSendJobOfferInfoFactory(dataLocker, repository);
  }

  public static GetSendJobOfferInfo provideInstance(DataLocker dataLocker,
      TaskOffersRepository repository) {
    // Any null from the module ends here as a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetSendJobOfferInfo(dataLocker, repository));
  }
}
