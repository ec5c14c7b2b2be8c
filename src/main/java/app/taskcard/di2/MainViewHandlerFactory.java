/*
 * Supplies a SuspendRunner to Dagger by passing a MainController, read from its Provider, to
 * MainTaskCardModule.provideMainCallbacks. Like MainActionsFactory, it depends on the
 * MainController type that MainControllerFactory provides.
 */
package app.taskcard.di2;

import com.zalmefen.taskCardImpl.pages.main.presentation.MainController;
import app.taskcard.state.SuspendRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewHandlerFactory implements Factory<SuspendRunner> {
  private final MainTaskCardModule module;

  private final Provider<MainController> controllerProvider;

  private MainViewHandlerFactory(MainTaskCardModule module,
      Provider<MainController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SuspendRunner get() {
    return provideMainViewHandler(module, controllerProvider.get());
  }

  public static MainViewHandlerFactory create(MainTaskCardModule module,
      Provider<MainController> controllerProvider) {
    return new MainViewHandlerFactory(module, controllerProvider);
  }

  public static SuspendRunner provideMainViewHandler(MainTaskCardModule instance,
      MainController controller) {
    // The value comes from the module method named provideMainCallbacks. A null result raises a
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMainCallbacks(controller));
  }
}
