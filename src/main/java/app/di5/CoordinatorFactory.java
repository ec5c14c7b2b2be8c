/*
 * Supplies an UpdateRequiredListener by resolving a Context and an IntentFactory2 and handing both
 * to AppModule2.updateRequiredListener. get() resolves both providers on every call and delegates
 * to the static provideCoordinator, so no listener is kept in this factory.
 */
package app.di5;

import android.content.Context;
import app.intents.IntentFactory2;
import app.session.UpdateRequiredListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoordinatorFactory implements Factory<UpdateRequiredListener> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the IntentFactory2 passed as the second argument to the module method.
   */
  private final Provider<IntentFactory2> schedulerProvider;

  private CoordinatorFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<IntentFactory2> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateRequiredListener get() {
    return provideCoordinator(module, contextProvider.get(), schedulerProvider.get());
  }

  public static CoordinatorFactory create(AppModule2 module, Provider<Context> contextProvider,
      Provider<IntentFactory2> schedulerProvider) {
    return new CoordinatorFactory(module, contextProvider, schedulerProvider);
  }

  public static UpdateRequiredListener provideCoordinator(AppModule2 instance, Context context,
      IntentFactory2 scheduler) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.updateRequiredListener(context, scheduler));
  }
}
