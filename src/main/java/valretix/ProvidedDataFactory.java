/*
 * Supplies the EmptyStateReducer by calling provideEmptyStateReducer on the held module, which
 * takes no further arguments. get() calls it anew each time without caching.
 */
package valretix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dranonix.EmptyStateReducer;

public final class ProvidedDataFactory implements Factory<EmptyStateReducer> {
  private final CloseTaskNeedAnotherExecutorModule module;

  private ProvidedDataFactory(CloseTaskNeedAnotherExecutorModule module) {
    this.module = module;
  }

  @Override
  public EmptyStateReducer get() {
    return provideData(module);
  }

  public static ProvidedDataFactory create(CloseTaskNeedAnotherExecutorModule module) {
    return new ProvidedDataFactory(module);
  }

  public static EmptyStateReducer provideData(CloseTaskNeedAnotherExecutorModule instance) {
    // A null reducer is turned into NullPointerException before it can reach the controller or the
    // presenter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStateReducer());
  }
}
