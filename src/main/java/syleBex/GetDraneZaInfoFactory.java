/*
 * Builds GetDraneZaInfo on each get() by resolving a DataLocker and a TaskOffersRepository from
 * their providers and passing both to the module, which must not return null. The static provide
 * method lets the same construction run without providers.
 */
package syleBex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds GetDraneZaInfo through the module from a DataLocker and the
 * offers repository.
 */
public final class GetDraneZaInfoFactory implements Factory<GetDraneZaInfo> {
  private final SyleBexModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskOffersRepository> gatewayProvider;

  private GetDraneZaInfoFactory(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetDraneZaInfo get() {
    // Both providers are queried on every call, the locker first and then the repository, matching
    // the parameter order of the module method.
    return provideGetDraneZaInfo(module, lockerProvider.get(), gatewayProvider.get());
  }

  public static GetDraneZaInfoFactory create(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    return new GetDraneZaInfoFactory(module, lockerProvider, gatewayProvider);
  }

  public static GetDraneZaInfo provideGetDraneZaInfo(SyleBexModule instance,
      DataLocker locker, TaskOffersRepository gateway) {
    // A null result from the module raises NullPointerException here, so null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDraneZaInfo(locker, gateway));
  }
}
