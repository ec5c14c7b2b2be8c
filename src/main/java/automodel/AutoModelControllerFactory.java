/*
 * Builds an AutoModelController by calling AutoModelModule.provideController with six
 * dependencies, each taken from its own Provider at the moment get() runs. create stores the
 * module and the providers. get() pulls one value from each provider in argument order and hands
 * them to the static provideAutoModelController, which can also be called directly with ready-made
 * values. Nothing is cached here, so each get() asks the module again; any sharing comes from how
 * the caller wraps these providers.
 */
package automodel;

import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.GetAutoModel;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.InitAutoModel;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.LoadAutoModel;
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoModelControllerFactory implements Factory<AutoModelController> {
  private final AutoModelModule module;

  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher that the module receives as its second controller
   * argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<AutoModelReducer> reducerProvider;

  private final Provider<InitAutoModel> initAutoModelProvider;

  private final Provider<LoadAutoModel> loadAutoModelProvider;

  private final Provider<GetAutoModel> getAutoModelProvider;

  /**
   * Private, so code outside the class obtains instances only through create.
   */
  private AutoModelControllerFactory(AutoModelModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<AutoModelReducer> reducerProvider,
      Provider<InitAutoModel> initAutoModelProvider,
      Provider<LoadAutoModel> loadAutoModelProvider,
      Provider<GetAutoModel> getAutoModelProvider) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initAutoModelProvider = initAutoModelProvider;
    this.loadAutoModelProvider = loadAutoModelProvider;
    this.getAutoModelProvider = getAutoModelProvider;
  }

  public static AutoModelControllerFactory create(AutoModelModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<AutoModelReducer> reducerProvider,
      Provider<InitAutoModel> initAutoModelProvider,
      Provider<LoadAutoModel> loadAutoModelProvider,
      Provider<GetAutoModel> getAutoModelProvider) {
    return new AutoModelControllerFactory(module, presentationControllerProvider, osProvider, reducerProvider, initAutoModelProvider, loadAutoModelProvider, getAutoModelProvider);
  }

  public static AutoModelController provideAutoModelController(AutoModelModule instance,
      BaseControllerDependencies base, CachedThreadPoolDispatcher apiProvider,
      AutoModelReducer reducer, InitAutoModel initAutoModelInteractor,
      LoadAutoModel loadAutoModel, GetAutoModel getAutoModelInteractor) {
    // A null from provideController becomes a NullPointerException, so a null controller is never
    // returned to a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideController(base, apiProvider, reducer, initAutoModelInteractor, loadAutoModel, getAutoModelInteractor));
  }

  @Override
  public AutoModelController get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order. If any provider throws, the module is never reached.
    return provideAutoModelController(module, presentationControllerProvider.get(), osProvider.get(), reducerProvider.get(), initAutoModelProvider.get(), loadAutoModelProvider.get(), getAutoModelProvider.get());
  }
}
