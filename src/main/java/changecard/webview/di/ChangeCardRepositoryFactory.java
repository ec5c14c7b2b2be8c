package changecard.webview.di;

import app.changecard.ChangeCardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies, and every get() calls the module's provideChangeCardRepository again. The
 * component wraps it once and shares that wrapper with both other factories.
 */
public final class ChangeCardRepositoryFactory implements Factory<ChangeCardRepository> {
  private final ChangeCardForCreatorWebviewModule module;

  private ChangeCardRepositoryFactory(ChangeCardForCreatorWebviewModule module) {
    this.module = module;
  }

  public static ChangeCardRepositoryFactory create(ChangeCardForCreatorWebviewModule module) {
    return new ChangeCardRepositoryFactory(module);
  }

  public static ChangeCardRepository provideChangeCardRepository(ChangeCardForCreatorWebviewModule instance) {
    return Preconditions.e(instance.provideChangeCardRepository());
  }

  @Override
  public ChangeCardRepository get() {
    return provideChangeCardRepository(module);
  }
}
