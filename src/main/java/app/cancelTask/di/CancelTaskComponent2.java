/*
 * Builds the object graph for the cancel-task screen from an AppComponent and a CancelTaskModule.
 * factory() returns a FactoryImpl whose create checks both arguments and builds a ComponentImpl,
 * and the constructor wires every provider field once in initialize. Values from the app side come
 * through small nested providers that call an AppComponent getter on each get. The repository,
 * reducer, interactors, controller and presenter come from the module through their factory
 * classes. inject then gives the fragment its controller, and getController returns the presenter.
 */
package app.cancelTask.di;

import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.cancelTaskImpl.android.CancelTaskFragment;
import com.zalmefen.cancelTaskImpl.android.CancelTaskFragmentInjector;
import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer;
import com.zalmefen.cancelTaskImpl.interactors.InitCancelTask;
import com.zalmefen.cancelTaskImpl.interactors.UpdateCancelTask;
import com.zalmefen.cancelTaskImpl.interactors.UploadCancelTask;
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController;
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenter;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.tasks.CancelTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;

public final class CancelTaskComponent2 {
  /**
   * Each call returns a new FactoryImpl; it holds no state, so any instance does the same job.
   */
  public static CancelTaskComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements CancelTaskComponent.Factory {
    @Override
    public CancelTaskComponent create(AppComponent appComponent, CancelTaskModule taskModule) {
      // Both arguments go through Preconditions.b before anything is built. ComponentImpl takes
      // the module first and the app component second, the reverse of this method's parameters.
      Preconditions.b(appComponent);
      Preconditions.b(taskModule);
      return new ComponentImpl(taskModule, appComponent);
    }
  }

  private static final class ComponentImpl implements CancelTaskComponent {
    private final ComponentImpl self = this;

    /**
     * Read by injectCancelTaskFragment. It is assigned last but one in initialize because it needs
     * the reducer and all three interactor providers.
     */
    Provider<CancelTaskController> cancelTaskControllerProvider;

    Provider<BaseControllerDependencies> getBaseControllerDependenciesProvider;

    Provider<CachedThreadPoolDispatcher> getOsInfoProvider;

    Provider<DataLocker> getDataLockerProvider;

    Provider<RepositoryDelegate> getRepositoryDelegateProvider;

    Provider<CancelTaskRepository> provideRepositoryProvider;

    /**
     * Shared input of the controller and presenter factories, which both receive this same
     * provider object.
     */
    Provider<CancelTaskReducer> provideCancelTaskReducerProvider;

    Provider<InitCancelTask> provideInitCancelTaskProvider;

    Provider<UpdateCancelTask> provideUpdateCancelTaskProvider;

    Provider<CancelTask> cancelTaskProvider;

    Provider<UploadCancelTask> provideUploadCancelTaskProvider;

    Provider<CancelTaskPresenter> providePresenterProvider;

    ComponentImpl(CancelTaskModule taskModuleParam, AppComponent appComponent) {
      initialize(taskModuleParam, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(CancelTaskModule taskModuleParam, AppComponent appComponent) {
      this.getBaseControllerDependenciesProvider = new GetBaseControllerDependenciesProvider(appComponent);
      this.getOsInfoProvider = new GetOsInfoProvider(appComponent);
      this.getDataLockerProvider = new GetDataLockerProvider(appComponent);
      this.getRepositoryDelegateProvider = new GetRepositoryDelegateProvider(appComponent);
      // The repository depends only on the repository delegate from the app component; the reducer
      // and the three interactors below all take it.
      this.provideRepositoryProvider = DoubleCheck.b(CancelTaskRepositoryFactory.create(taskModuleParam, this.getRepositoryDelegateProvider));
      this.provideCancelTaskReducerProvider = DoubleCheck.b(CancelTaskReducerFactory.create(taskModuleParam, this.getDataLockerProvider, this.provideRepositoryProvider));
      this.provideInitCancelTaskProvider = DoubleCheck.b(InitCancelTaskFactory.create(taskModuleParam, this.getDataLockerProvider, this.provideRepositoryProvider));
      this.provideUpdateCancelTaskProvider = DoubleCheck.b(UpdateCancelTaskFactory.create(taskModuleParam, this.getDataLockerProvider, this.provideRepositoryProvider));
      this.cancelTaskProvider = new CancelTaskProvider(appComponent);
      // Upload is the one interactor that also needs the app component's CancelTask, so
      // cancelTaskProvider is assigned just before this line.
      this.provideUploadCancelTaskProvider = DoubleCheck.b(UploadCancelTaskFactory.create(taskModuleParam, this.getDataLockerProvider, this.provideRepositoryProvider, this.cancelTaskProvider));
      // Argument order has to match CancelTaskControllerFactory.create: module, base dependencies,
      // os info, reducer, init, update, upload.
      this.cancelTaskControllerProvider = DoubleCheck.b(CancelTaskControllerFactory.create(taskModuleParam, getBaseControllerDependenciesProvider, getOsInfoProvider, this.provideCancelTaskReducerProvider, provideInitCancelTaskProvider, this.provideUpdateCancelTaskProvider, this.provideUploadCancelTaskProvider));
      // The presenter depends on the reducer alone.
      this.providePresenterProvider = DoubleCheck.b(CancelTaskPresenterFactory.create(taskModuleParam, this.provideCancelTaskReducerProvider));
    }

    @Override
    public void inject(CancelTaskFragment cancelTaskFragment) {
      injectCancelTaskFragment(cancelTaskFragment);
    }

    @Override
    public CancelTaskPresenter getController() {
      return providePresenterProvider.get();
    }

    private CancelTaskFragment injectCancelTaskFragment(CancelTaskFragment instance) {
      CancelTaskFragmentInjector.injectController(instance, cancelTaskControllerProvider.get());
      return instance;
    }

    /**
     * The five nested providers below share one shape. Each keeps the AppComponent and, on every
     * get, calls its matching getter and passes the result through Preconditions.d, so nothing is
     * held between calls.
     */
    private static final class GetBaseControllerDependenciesProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      GetBaseControllerDependenciesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.d(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class GetOsInfoProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      GetOsInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.d(appComponent.getOsInfo());
      }
    }

    private static final class GetDataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      GetDataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.d(appComponent.getDataLocker());
      }
    }

    private static final class GetRepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      GetRepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.d(appComponent.getRepositoryDelegate());
      }
    }

    private static final class CancelTaskProvider implements Provider<CancelTask> {
      private final AppComponent appComponent;

      CancelTaskProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancelTask get() {
        return Preconditions.d(appComponent.cancelTask());
      }
    }
  }
}
