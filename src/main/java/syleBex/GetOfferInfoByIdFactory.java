/*
 * Supplies GetOfferInfoById. get() fetches a DataLocker and the TaskOffersRepository from their
 * providers and passes them to the module's provideGetOfferInfoById, whose result must not be
 * null.
 */
package syleBex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The private constructor leaves create as the entry point, and the fields are final and set once.
 */
public final class GetOfferInfoByIdFactory implements Factory<GetOfferInfoById> {
  private final SyleBexModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskOffersRepository> gatewayProvider;

  private GetOfferInfoByIdFactory(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetOfferInfoById get() {
    // Both dependencies are re-resolved on every call; nothing is cached in the factory.
    return provideGetOfferInfoById(module, lockerProvider.get(), gatewayProvider.get());
  }

  public static GetOfferInfoByIdFactory create(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    return new GetOfferInfoByIdFactory(module, lockerProvider, gatewayProvider);
  }

  public static GetOfferInfoById provideGetOfferInfoById(SyleBexModule instance,
      DataLocker locker, TaskOffersRepository gateway) {
    // Null from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOfferInfoById(locker, gateway));
  }
}
