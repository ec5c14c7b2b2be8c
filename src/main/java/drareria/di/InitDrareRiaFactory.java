/*
 * Supplies InitDrareRia by reading a DataLocker and the DrareRiaRepository from their providers
 * and passing them to DrareRiaModule.createInitDrareRia.
 */
package drareria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.list.interactors.InitDrareRia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

/**
 * Builds InitDrareRia through the module. Caches nothing itself; repeated get() calls create
 * new instances unless it is wrapped in DoubleCheck.
 */
public final class InitDrareRiaFactory implements Factory<InitDrareRia> {
  private final DrareRiaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<DrareRiaRepository> gatewayProvider;

  private InitDrareRiaFactory(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * The private constructor makes this the only entry point; the component calls it once, during
   * wiring.
   */
  public static InitDrareRiaFactory create(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider) {
    return new InitDrareRiaFactory(module, dataLockerProvider, gatewayProvider);
  }

  /**
   * Static, so a caller that already holds both values can build InitDrareRia without providers,
   * and get reuses the same path.
   */
  public static InitDrareRia provideInit(DrareRiaModule instance, DataLocker dataLocker,
      DrareRiaRepository gateway) {
    // A null from createInitDrareRia throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createInitDrareRia(dataLocker, gateway));
  }

  @Override
  public InitDrareRia get() {
    // The DataLocker is resolved before the repository, and in the component the repository
    // provider is cached, so the module receives the shared repository.
    return provideInit(module, dataLockerProvider.get(), gatewayProvider.get());
  }
}
