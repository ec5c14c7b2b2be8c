/*
 * Supplies an androidx.work.b_2 value that WorkersModule.provideWorkManager builds from an
 * AppWorkerFactory and a LocationCallback2. The module method is called on its type, so the
 * factory stores just the two providers. On each get() it resolves the worker factory first.
 */
package app.di5;

import analytics.core.LocationCallback2;
import app.workers.scheduling.AppWorkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkManagerFactory implements Factory<androidx.work.b_2> {
  private final Provider<AppWorkerFactory> workerFactoryProvider;

  /**
   * settingsProvider yields a LocationCallback2, the same type ConfigFactory passes to
   * ProviderModule.
   */
  private final Provider<LocationCallback2> settingsProvider;

  private WorkManagerFactory(Provider<AppWorkerFactory> workerFactoryProvider,
      Provider<LocationCallback2> settingsProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public androidx.work.b_2 get() {
    return provideWorkManager(workerFactoryProvider.get(), settingsProvider.get());
  }

  public static WorkManagerFactory create(Provider<AppWorkerFactory> workerFactoryProvider,
      Provider<LocationCallback2> settingsProvider) {
    return new WorkManagerFactory(workerFactoryProvider, settingsProvider);
  }

  public static androidx.work.b_2 provideWorkManager(AppWorkerFactory workerFactory,
      LocationCallback2 settings) {
    return Preconditions.checkNotNullFromProvides(WorkersModule.provideWorkManager(workerFactory, settings));
  }
}
