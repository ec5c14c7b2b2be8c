/*
 * Exposes SelroLioModule.providePresenter as a Factory. get() pulls a controller from its provider
 * and passes it to the module. The static providePresenter runs the same step with a controller
 * the caller already holds. A null from the module becomes a NullPointerException in
 * checkNotNullFromProvides.
 */
package app.brabeno.di;

import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the pages' action listener (the main controller) on every get(); the component memoizes it where one instance is shared.
 */
public final class FinishingActionListenerFactory implements Factory<FinishingActionListener> {
  private final SelroLioModule module;

  private final Provider<SelroLioController> controllerProvider;

  private FinishingActionListenerFactory(SelroLioModule module, Provider<SelroLioController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public FinishingActionListener get() {
    // The listener is whatever the module builds from the controller. If the controller provider
    // is not scoped, each call gets a new controller too.
    return providePresenter(module, controllerProvider.get());
  }

  public static FinishingActionListenerFactory create(SelroLioModule module, Provider<SelroLioController> controllerProvider) {
    return new FinishingActionListenerFactory(module, controllerProvider);
  }

  /**
   * Static, so component code can call it with instances it already holds, bypassing the
   * providers.
   */
  public static FinishingActionListener providePresenter(SelroLioModule instance, SelroLioController controller) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(controller));
  }
}
