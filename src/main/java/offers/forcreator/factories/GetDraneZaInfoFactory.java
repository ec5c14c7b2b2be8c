/*
 * Builds GetDraneZaInfo for the injector. get reads one DataLocker and one TaskOffersRepository
 * from the stored providers and passes them to the module's provideGetDraneZaInfo, whose result
 * must not be null.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetDraneZaInfo from a DataLocker and a TaskOffersRepository. This is the same
 * pair of types that GetCompactOfferInfoFactory takes.
 */
public final class GetDraneZaInfoFactory implements Factory<GetDraneZaInfo> {
  private final Provider<DataLocker> dataLocker;

  /**
   * Holds the TaskOffersRepository provider, here named offersDataSource.
   * UpdateOffersForCreatorFactory stores the same type under the same name.
   */
  private final Provider<TaskOffersRepository> offersDataSource;

  private GetDraneZaInfoFactory(Provider<DataLocker> dataLocker,
      Provider<TaskOffersRepository> offersDataSource) {
    this.dataLocker = dataLocker;
    this.offersDataSource = offersDataSource;
  }

  public static GetDraneZaInfoFactory create(Provider<DataLocker> dataLocker,
      Provider<TaskOffersRepository> offersDataSource) {
    return new GetDraneZaInfoFactory(dataLocker, offersDataSource);
  }

  public static GetDraneZaInfo newInstance(DataLocker dataLocker,
      TaskOffersRepository offersDataSource) {
    // checkNotNullFromProvides raises an error when the module method returns null, so a
    // GetDraneZaInfo from this factory is never null.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideGetDraneZaInfo(dataLocker, offersDataSource));
  }

  @Override
  public GetDraneZaInfo get() {
    return newInstance(dataLocker.get(), offersDataSource.get());
  }
}
