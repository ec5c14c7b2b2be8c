/*
 * Supplies an app.workers.scheduling.WorkScheduler that WorkersModule.provideScheduler builds from
 * a Context. The method is called on the module type, so no module instance is held.
 */
package app.di5;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerFactory implements Factory<app.workers.scheduling.WorkScheduler> {
  private final Provider<Context> contextProvider;

  private SchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public app.workers.scheduling.WorkScheduler get() {
    // The Context is fetched on each call, and Preconditions raises NullPointerException if the
    // scheduler is null.
    return provideScheduler(contextProvider.get());
  }

  public static SchedulerFactory create(
      Provider<Context> contextProvider) {
    return new SchedulerFactory(contextProvider);
  }

  public static app.workers.scheduling.WorkScheduler provideScheduler(Context context) {
    return Preconditions.checkNotNullFromProvides(WorkersModule.provideScheduler(context));
  }
}
