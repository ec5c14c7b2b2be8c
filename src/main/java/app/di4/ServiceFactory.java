/*
 * Supplies the in-memory repository. create always returns the single holder instance, and each
 * get calls FeatureModule.provideInMemoryRepository again, throwing NullPointerException on null.
 * One repository per component therefore relies on the components' DoubleCheck wrapping.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.TestInMemoryRepository;

public final class ServiceFactory implements Factory<TestInMemoryRepository> {
  @Override
  public TestInMemoryRepository get() {
    return provideService();
  }

  public static ServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestInMemoryRepository provideService() {
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideInMemoryRepository());
  }

  private static final class InstanceHolder {
    static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
