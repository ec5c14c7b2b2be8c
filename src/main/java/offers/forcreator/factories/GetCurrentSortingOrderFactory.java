/*
 * Builds a GetCurrentSortingOrder on demand for Dagger by pulling a DataLocker and a
 * TaskOffersRepository from their providers and passing them to
 * OffersForCreatorModule.INSTANCE.provideGetCurrentSortingOrder.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCurrentSortingOrder;
import dagger.internal.Preconditions;

public final class GetCurrentSortingOrderFactory implements dagger.internal.Factory<GetCurrentSortingOrder> {
  private final dagger.internal.Provider<DataLocker> dataLocker;

  private final dagger.internal.Provider<TaskOffersRepository> repository;

  private GetCurrentSortingOrderFactory(dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public GetCurrentSortingOrder get() {
    // Both providers are asked again on every call, and nothing is cached in this class, so each
    // get() runs the module method once more.
    return provideInstance(dataLocker.get(), repository.get());
  }

  public static GetCurrentSortingOrderFactory create(
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<TaskOffersRepository> repository) {
    return new GetCurrentSortingOrderFactory(dataLocker, repository);
  }

  public static GetCurrentSortingOrder provideInstance(DataLocker dataLocker,
      TaskOffersRepository repository) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetCurrentSortingOrder(dataLocker, repository));
  }
}
