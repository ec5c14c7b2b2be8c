/*
 * Turns FeatureModule.provideDataSource into a provider of GetTestDataUseCase. Each get pulls a
 * repository from the stored provider and passes it to provideHandler, which throws
 * NullPointerException if the module returns null. No caching happens here; the components wrap
 * this factory in DoubleCheck.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;
import usecase.GetTestDataUseCase;

public final class HandlerFactory implements Factory<GetTestDataUseCase> {
  private final Provider<TestInMemoryRepository> providerProvider;

  private HandlerFactory(Provider<TestInMemoryRepository> provider) {
    this.providerProvider = provider;
  }

  @Override
  public GetTestDataUseCase get() {
    return provideHandler(providerProvider.get());
  }

  public static HandlerFactory create(
      Provider<TestInMemoryRepository> provider) {
    return new HandlerFactory(provider);
  }

  public static GetTestDataUseCase provideHandler(TestInMemoryRepository provider) {
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideDataSource(provider));
  }
}
