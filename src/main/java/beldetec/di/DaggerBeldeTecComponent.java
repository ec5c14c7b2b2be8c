/*
 * Builds the BeldeTec screen's object graph from an AppComponent and a TaskBeldeTecModule.
 * factory().create checks both arguments for null and constructs the component, whose initialize
 * wires the providers. Four adapters read shared objects from AppComponent. The module-backed
 * factories are chained so the repository feeds the reducer and the three interactors, and all of
 * them feed the controller. After wiring, inject gives a fragment the cached controller, and
 * getPresenterFactory returns the cached presenter factory built on the same reducer.
 */
package beldetec.di;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecFragment;
import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecFragmentInjector;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.GetBeldeTecInfo;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.InitTaskBeldeTec;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.UpdateTaskBeldeTec;
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecController;
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import beldetec.data.BeldeTecRepository;

public final class DaggerBeldeTecComponent {
  /**
   * The returned factory holds no state, so each create call yields an independent component with
   * its own cached instances.
   */
  public static TaskBeldeTecComponent.Factory factory() {
    return new Factory();
  }

  private static final class BeldeTecComponentImpl implements TaskBeldeTecComponent {
    private final BeldeTecComponentImpl beldeTecComponentImpl = this;

    dagger.internal.Provider<DataLocker> dataLockerProvider;

    dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    dagger.internal.Provider<BaseControllerDependencies> screenControllerProvider;

    dagger.internal.Provider<InitTaskBeldeTec> initProvider;

    dagger.internal.Provider<GetBeldeTecInfo> getInfoProvider;

    dagger.internal.Provider<UpdateTaskBeldeTec> updateProvider;

    dagger.internal.Provider<BeldeTecRepository> repositoryProvider;

    dagger.internal.Provider<TaskBeldeTecReducer> reducerProvider;

    dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

    dagger.internal.Provider<TaskBeldeTecController> taskBeldeTecControllerProvider;

    dagger.internal.Provider<TaskBeldeTecPresenterFactory> presenterProvider;

    BeldeTecComponentImpl(TaskBeldeTecModule taskBeldeTecModuleParam,
        AppComponent appComponentParam) {

      // Only wiring happens here; no provider is called yet, so nothing from AppComponent or the
      // module is resolved until the first get().
      initialize(taskBeldeTecModuleParam, appComponentParam);

    }

    // Module-provided bindings are wrapped in DoubleCheck so each is created once per component.
    private void initialize(final TaskBeldeTecModule taskBeldeTecModuleParam,
        final AppComponent appComponentParam) {
      // Order matters: each create call below reads these fields immediately, so a provider must
      // be assigned before any factory that takes it, or that factory would hold null. The four
      // AppComponent adapters are not wrapped in DoubleCheck, so each of their get() calls reaches
      // AppComponent again.
      this.screenControllerProvider = new ControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Built before the reducer and interactors because each of them takes it; being cached, all
      // of them receive one repository instance.
      this.repositoryProvider = DoubleCheck.provider(BeldeTecRepositoryFactory.create(taskBeldeTecModuleParam, repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(TaskBeldeTecReducerFactory.create(taskBeldeTecModuleParam, dataLockerProvider, repositoryProvider));
      this.initProvider = DoubleCheck.provider(InitTaskBeldeTecFactory.create(taskBeldeTecModuleParam, dataLockerProvider, repositoryProvider));
      this.updateProvider = DoubleCheck.provider(UpdateTaskBeldeTecFactory.create(taskBeldeTecModuleParam, dataLockerProvider, repositoryProvider));
      this.getInfoProvider = DoubleCheck.provider(GetBeldeTecInfoFactory.create(taskBeldeTecModuleParam, dataLockerProvider, repositoryProvider));
      // Needs every provider set above; since the reducer and the three interactors are cached,
      // the controller shares their instances with any other consumer.
      this.taskBeldeTecControllerProvider = DoubleCheck.provider(TaskBeldeTecControllerFactory.create(taskBeldeTecModuleParam, screenControllerProvider, osProvider, reducerProvider, initProvider, updateProvider, getInfoProvider));
      // Takes the same cached reducerProvider as the controller, so presenter factory and
      // controller work with one reducer.
      this.presenterProvider = DoubleCheck.provider(BeldeTecPresenterFactory.create(taskBeldeTecModuleParam, reducerProvider));
    }

    private TaskBeldeTecFragment injectTaskBeldeTecFragment(
        TaskBeldeTecFragment instance) {
      // The controller is cached, so every fragment injected from one component receives the same
      // controller.
      TaskBeldeTecFragmentInjector.injectController(instance, taskBeldeTecControllerProvider.get());
      return instance;
    }

    @Override
    public TaskBeldeTecPresenterFactory getPresenterFactory() {
      // The first call builds the presenter factory, plus the reducer and repository if not built
      // yet; later calls return that same object.
      return presenterProvider.get();
    }

    @Override
    public void inject(TaskBeldeTecFragment fragment) {
      injectTaskBeldeTecFragment(fragment);
    }

    /**
     * Each adapter below forwards get() to one AppComponent accessor and throws through
     * checkNotNullFromComponent when it returns null.
     */
    private static final class ControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }
  }

  private static final class Factory implements TaskBeldeTecComponent.Factory {
    @Override
    public TaskBeldeTecComponent create(AppComponent appComponent,
        TaskBeldeTecModule taskBeldeTecModule) {
      // Checked here because a null would otherwise surface only at the first get(), as a
      // NullPointerException inside a factory or adapter.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      dagger.internal.Preconditions.checkNotNull(taskBeldeTecModule);
      // The constructor takes the module first, the reverse of create's parameter order.
      return new BeldeTecComponentImpl(taskBeldeTecModule, appComponent);
    }
  }
}
