/*
 * Builds InitUnlimPackagePicker by passing a GetCurrentProfile and an InitUnlimPackagesForCity to
 * UnlimCartModule.provideInitUnlimPackagePicker. get() resolves both providers on every call, and
 * the static proxy rejects a null result with NullPointerException.
 */
package tariffs.unlimcart.di;

import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.InitUnlimPackagePicker;
import profile.GetCurrentProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitUnlimPackagePickerFactory implements Factory<InitUnlimPackagePicker> {
  private final UnlimCartModule module;

  /**
   * Named cityRepository but typed GetCurrentProfile; it is the first argument to the module
   * method.
   */
  private final Provider<GetCurrentProfile> cityRepository;

  /**
   * UnlimCartControllerFactory also takes an InitUnlimPackagesForCity. Whether both receive one
   * shared instance depends on how its provider is scoped, not on this class.
   */
  private final Provider<InitUnlimPackagesForCity> initUnlimPackagesForCity;

  private InitUnlimPackagePickerFactory(UnlimCartModule module,
      Provider<GetCurrentProfile> cityRepository,
      Provider<InitUnlimPackagesForCity> initUnlimPackagesForCity) {
    this.module = module;
    this.cityRepository = cityRepository;
    this.initUnlimPackagesForCity = initUnlimPackagesForCity;
  }

  @Override
  public InitUnlimPackagePicker get() {
    return proxyProvideInitUnlimPackagePicker(module, cityRepository.get(), initUnlimPackagesForCity.get());
  }

  public static InitUnlimPackagePickerFactory create(UnlimCartModule module,
      Provider<GetCurrentProfile> cityRepository,
      Provider<InitUnlimPackagesForCity> initUnlimPackagesForCity) {
    return new InitUnlimPackagePickerFactory(module, cityRepository, initUnlimPackagesForCity);
  }

  public static InitUnlimPackagePicker proxyProvideInitUnlimPackagePicker(UnlimCartModule module,
      GetCurrentProfile cityRepository, InitUnlimPackagesForCity initUnlimPackagesForCity) {
    return Preconditions.checkNotNullFromProvides(module.provideInitUnlimPackagePicker(cityRepository, initUnlimPackagesForCity));
  }
}
