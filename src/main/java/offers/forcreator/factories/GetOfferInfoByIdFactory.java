/*
 * Dagger factory for GetOfferInfoById: each get() takes a fresh value from the DataLocker and
 * TaskOffersRepository providers and forwards both to provideGetOfferInfoById on the module.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;
import dagger.internal.Preconditions;

public final class GetOfferInfoByIdFactory implements dagger.internal.Factory<GetOfferInfoById> {
  private final dagger.internal.Provider<DataLocker> dataLocker;

  private final dagger.internal.Provider<TaskOffersRepository> repository;

  private GetOfferInfoByIdFactory(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetOfferInfoById get() {
    // No result is cached, so two get() calls run the module method twice.
    return provideInstance(dataLocker.get(), repository.get());
  }

  /**
   * create does no work beyond keeping both providers; resolution waits until get().
   */
  public static GetOfferInfoByIdFactory create(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    return new GetOfferInfoByIdFactory(dataLocker, repository);
  }

  /**
   * A null from the module is rejected by checkNotNullFromProvides with a NullPointerException, so
   * this method returns only non-null values.
   */
  public static GetOfferInfoById provideInstance(DataLocker dataLocker,
      TaskOffersRepository repository) {
    // Uses the single OffersForCreatorModule.INSTANCE, which every factory in this package shares.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetOfferInfoById(dataLocker, repository));
  }
}
