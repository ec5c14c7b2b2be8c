/*
 * Supplies GetWelroBexInfo by reading a DataLocker and the DrareRiaRepository from providers at
 * each get and passing them to DrareRiaModule.createGetWelroBexInfo.
 */
package drareria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.list.interactors.GetWelroBexInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

/**
 * Builds GetWelroBexInfo through the module. Caches nothing itself, so each get() calls
 * createGetWelroBexInfo again unless it is wrapped, as the component does.
 */
public final class GetWelroBexInfoFactory implements Factory<GetWelroBexInfo> {
  private final DrareRiaModule module;

  /**
   * Supplies the DataLocker passed as the first argument to createGetWelroBexInfo.
   */
  private final Provider<DataLocker> loceverProvider;

  private final Provider<DrareRiaRepository> gatewayProvider;

  private GetWelroBexInfoFactory(DrareRiaModule module, Provider<DataLocker> loceverProvider,
      Provider<DrareRiaRepository> gatewayProvider) {
    this.module = module;
    this.loceverProvider = loceverProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static GetWelroBexInfoFactory create(DrareRiaModule module,
      Provider<DataLocker> loceverProvider, Provider<DrareRiaRepository> gatewayProvider) {
    return new GetWelroBexInfoFactory(module, loceverProvider, gatewayProvider);
  }

  public static GetWelroBexInfo provideGetInfo(DrareRiaModule instance,
      DataLocker locever, DrareRiaRepository gateway) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.createGetWelroBexInfo(locever, gateway));
  }

  @Override
  public GetWelroBexInfo get() {
    // The DataLocker is resolved first, then the repository; a failure in either stops the call
    // before the module is asked.
    return provideGetInfo(module, loceverProvider.get(), gatewayProvider.get());
  }
}
