/*
 * Supplies a ToggleSource to Dagger by handing a MainController, read from its Provider, to
 * MainTaskCardModule.provideControllerInteractor. MainController is the type that
 * MainControllerFactory provides, so obtaining a ToggleSource needs a controller first.
 */
package app.taskcard.di2;

import com.zalmefen.taskCardImpl.pages.main.presentation.MainController;
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainActionsFactory implements Factory<ToggleSource> {
  private final MainTaskCardModule module;

  private final Provider<MainController> controllerProvider;

  private MainActionsFactory(MainTaskCardModule module,
      Provider<MainController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ToggleSource get() {
    return provideMainActions(module, controllerProvider.get());
  }

  public static MainActionsFactory create(MainTaskCardModule module,
      Provider<MainController> controllerProvider) {
    return new MainActionsFactory(module, controllerProvider);
  }

  /**
   * The module method receives the controller under the parameter name sourceBucket. A null result
   * raises a NullPointerException through checkNotNullFromProvides.
   */
  public static ToggleSource provideMainActions(MainTaskCardModule instance,
      MainController sourceBucket) {
    return Preconditions.checkNotNullFromProvides(instance.provideControllerInteractor(sourceBucket));
  }
}
