/*
 * Supplies UpdateTestDataUseCase by taking a repository from the stored provider on every get and
 * passing it to FeatureModule.provideLocalDataSource. provideInteractor throws
 * NullPointerException when that call returns null. A single shared instance depends on the caller
 * wrapping this factory.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TestInMemoryRepository;
import usecase.UpdateTestDataUseCase;

public final class InteractorFactory implements Factory<UpdateTestDataUseCase> {
  private final Provider<TestInMemoryRepository> providerProvider;

  private InteractorFactory(Provider<TestInMemoryRepository> provider) {
    this.providerProvider = provider;
  }

  @Override
  public UpdateTestDataUseCase get() {
    return provideInteractor(providerProvider.get());
  }

  public static InteractorFactory create(
      Provider<TestInMemoryRepository> provider) {
    return new InteractorFactory(provider);
  }

  public static UpdateTestDataUseCase provideInteractor(TestInMemoryRepository provider) {
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideLocalDataSource(provider));
  }
}
