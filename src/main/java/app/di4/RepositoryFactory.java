/*
 * create returns one instance held in a lazily loaded holder class. Every get calls
 * provideRepository again, so the component's DoubleCheck wrapper decides whether the reducer is
 * shared.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presentation.TestUiStateReducer;

/**
 * Holds no state. The reducer comes from FeatureModule.provideUiStateReducer.
 */
public final class RepositoryFactory implements Factory<TestUiStateReducer> {
  @Override
  public TestUiStateReducer get() {
    return provideRepository();
  }

  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static TestUiStateReducer provideRepository() {
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideUiStateReducer());
  }

  private static final class InstanceHolder {
    static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
