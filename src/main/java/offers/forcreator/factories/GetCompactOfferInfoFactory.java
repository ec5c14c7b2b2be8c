/*
 * Hands out GetCompactOfferInfo by forwarding a DataLocker and a TaskOffersRepository, fetched
 * from their providers on each get, to the module's provideGetCompactOfferInfo. create builds the
 * factory from providers, while newInstance builds the interactor straight from values. Either way
 * the module's result is checked for null before it is returned.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCompactOfferInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetCompactOfferInfo from a DataLocker and a TaskOffersRepository, the same pair
 * GetDraneZaInfoFactory uses. Here the repository field is named compactOfferStore.
 */
public final class GetCompactOfferInfoFactory implements Factory<GetCompactOfferInfo> {
  private final Provider<DataLocker> dataLocker;

  private final Provider<TaskOffersRepository> compactOfferStore;

  private GetCompactOfferInfoFactory(Provider<DataLocker> dataLocker,
      Provider<TaskOffersRepository> compactOfferStore) {
    this.dataLocker = dataLocker;
    this.compactOfferStore = compactOfferStore;
  }

  public static GetCompactOfferInfoFactory create(Provider<DataLocker> dataLocker,
      Provider<TaskOffersRepository> compactOfferStore) {
    return new GetCompactOfferInfoFactory(dataLocker, compactOfferStore);
  }

  public static GetCompactOfferInfo newInstance(DataLocker dataLocker,
      TaskOffersRepository compactOfferStore) {
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetCompactOfferInfo(dataLocker, compactOfferStore));
  }

  @Override
  public GetCompactOfferInfo get() {
    // The DataLocker provider is read before the repository provider, matching the order of the
    // module method's parameters. Each call asks the module for a new interactor.
    return newInstance(dataLocker.get(), compactOfferStore.get());
  }
}
