/*
 * Creates RenewAdditionalControlsController objects through Dagger's Factory interface: create
 * stores the module and seven providers, and each get call pulls one value from every provider and
 * passes them through newInstance to the module's provideController. No instance is kept, so every
 * get call runs provideController again with fresh provider values. newInstance can also be called
 * directly with ready values, bypassing the providers.
 */
package app.di.renew;

import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RenewAdditionalControlsController_Factory implements Factory<RenewAdditionalControlsController> {
  private final RenewAdditionalControlsModule module;

  /**
   * presenterProvider supplies the BaseControllerDependencies, osProvider the
   * CachedThreadPoolDispatcher and trackerProvider the ResourceProvider; get passes their values
   * by position, so this order must match provideController's parameters.
   */
  private final Provider<BaseControllerDependencies> presenterProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<RenewAdditionalControlsReducer> reducerProvider;

  private final Provider<ResourceProvider> trackerProvider;

  private final Provider<UpdateEditTask> updateEditTaskProvider;

  private final Provider<GetEditTask> getEditTaskProvider;

  private final Provider<ChangeSignalInteractor> interactorProvider;

  private RenewAdditionalControlsController_Factory(RenewAdditionalControlsModule module,
      Provider<BaseControllerDependencies> presenterProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<RenewAdditionalControlsReducer> reducerProvider,
      Provider<ResourceProvider> trackerProvider,
      Provider<UpdateEditTask> updateEditTaskProvider,
      Provider<GetEditTask> getEditTaskProvider,
      Provider<ChangeSignalInteractor> interactorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.trackerProvider = trackerProvider;
    this.updateEditTaskProvider = updateEditTaskProvider;
    this.getEditTaskProvider = getEditTaskProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The constructor is private, so create is the only way to build this factory; it stores its
   * arguments without checking them.
   */
  public static RenewAdditionalControlsController_Factory create(RenewAdditionalControlsModule module,
      Provider<BaseControllerDependencies> presenterProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<RenewAdditionalControlsReducer> reducerProvider,
      Provider<ResourceProvider> trackerProvider,
      Provider<UpdateEditTask> updateEditTaskProvider,
      Provider<GetEditTask> getEditTaskProvider,
      Provider<ChangeSignalInteractor> interactorProvider) {
    return new RenewAdditionalControlsController_Factory(module, presenterProvider, osProvider, reducerProvider, trackerProvider, updateEditTaskProvider, getEditTaskProvider, interactorProvider);
  }

  public static RenewAdditionalControlsController newInstance(RenewAdditionalControlsModule module,
      BaseControllerDependencies presenter, CachedThreadPoolDispatcher os,
      RenewAdditionalControlsReducer reducer, ResourceProvider tracker,
      UpdateEditTask updateEditTask, GetEditTask getEditTask, ChangeSignalInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException if provideController returns null, so
    // callers never receive a null controller.
    return Preconditions.checkNotNullFromProvides(module.provideController(presenter, os, reducer, tracker, updateEditTask, getEditTask, interactor));
  }

  @Override
  public RenewAdditionalControlsController get() {
    // Providers are read in parameter order, presenterProvider first, and each is asked again on
    // every call.
    return newInstance(module, presenterProvider.get(), osProvider.get(), reducerProvider.get(), trackerProvider.get(), updateEditTaskProvider.get(), getEditTaskProvider.get(), interactorProvider.get());
  }
}
