package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import testscreen.Repository;

/**
 * Holds no state. The Repository comes from FeatureModule.provideUiStateReducer.
 */
public final class RepositoryFactory implements Factory<Repository> {
  @Override
  public Repository get() {
    return provideRepository();
  }

  /**
   * Returns the same shared instance every time, created when InstanceHolder is first touched.
   */
  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Repository provideRepository() {
    return Preconditions.e(FeatureModule.INSTANCE.provideUiStateReducer());
  }

  private static final class InstanceHolder {
    static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
