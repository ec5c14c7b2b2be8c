package changecard.webview.di;

import updater.emptystate.EmptyStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies, and every get() calls the module's provideEmptyStateReducer again. The
 * component wraps it once and shares that wrapper with both other factories.
 */
public final class ChangeCardRepositoryFactory implements Factory<EmptyStateReducer> {
  private final ChangeCardForCreatorWebviewModule module;

  private ChangeCardRepositoryFactory(ChangeCardForCreatorWebviewModule module) {
    this.module = module;
  }

  public static ChangeCardRepositoryFactory create(ChangeCardForCreatorWebviewModule module) {
    return new ChangeCardRepositoryFactory(module);
  }

  public static EmptyStateReducer provideChangeCardRepository(ChangeCardForCreatorWebviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeCardRepository());
  }

  @Override
  public EmptyStateReducer get() {
    return provideChangeCardRepository(module);
  }
}
