/*
 * Supplies ThreeDsReducer instances by resolving a DataLocker and a ThreeDsProvider repository
 * from their providers and passing both to the module's createReducer.
 */
package app.threeds;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer;

import threeds.ThreeDsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeDsReducerFactory implements Factory<ThreeDsReducer> {
  private final ThreeDsModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<ThreeDsProvider> repositoryProvider;

  private ThreeDsReducerFactory(ThreeDsModule module, Provider<DataLocker> lockerProvider,
      Provider<ThreeDsProvider> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThreeDsReducer get() {
    // Both providers are queried on each call, so whether the locker and repository are shared
    // depends on how they were bound.
    return newInstance(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static ThreeDsReducerFactory create(ThreeDsModule module,
      Provider<DataLocker> lockerProvider, Provider<ThreeDsProvider> repositoryProvider) {
    return new ThreeDsReducerFactory(module, lockerProvider, repositoryProvider);
  }

  public static ThreeDsReducer newInstance(ThreeDsModule module, DataLocker locker,
      ThreeDsProvider repository) {
    // A null from createReducer becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.createReducer(locker, repository));
  }
}
