/*
 * Dagger factory that supplies a RefreshTrigger. get calls the static provideOffersRepository,
 * which asks the module's provideTaskObserver and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.taskcard.di2;

import app.taskcard.state.RefreshTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersRepositoryFactory implements Factory<RefreshTrigger> {
  private final MainTaskCardModule module;

  private OffersRepositoryFactory(MainTaskCardModule module) {
    this.module = module;
  }

  @Override
  public RefreshTrigger get() {
    return provideOffersRepository(module);
  }

  public static OffersRepositoryFactory create(MainTaskCardModule module) {
    return new OffersRepositoryFactory(module);
  }

  public static RefreshTrigger provideOffersRepository(MainTaskCardModule module) {
    // A null from the module becomes a NullPointerException here rather than reaching the injected
    // code.
    return Preconditions.checkNotNullFromProvides(module.provideTaskObserver());
  }
}
