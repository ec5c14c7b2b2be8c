/*
 * Supplies the main FinishTaskUncompletedReducer from the module's no-argument provideReducer,
 * throwing a NullPointerException if the module returns null.
 */
package pelvaLio;

import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.FinishTaskUncompletedReducer;

public final class InteractorFactory implements dagger.internal.Factory<FinishTaskUncompletedReducer> {
  private final FinishTaskUncompletedModule module;

  private InteractorFactory(FinishTaskUncompletedModule module) {
    this.module = module;
  }

  @Override
  public FinishTaskUncompletedReducer get() {
    // Not cached here; the component's DoubleCheck wrapper makes one reducer per graph.
    return provideInteractor(module);
  }

  public static InteractorFactory create(
      FinishTaskUncompletedModule module) {
    return new InteractorFactory(module);
  }

  public static FinishTaskUncompletedReducer provideInteractor(
      FinishTaskUncompletedModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReducer());
  }
}
