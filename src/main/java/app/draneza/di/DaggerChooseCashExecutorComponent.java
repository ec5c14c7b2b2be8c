/*
 * Assembles the objects behind the choose-cash-executor screen from an AppComponent and a
 * ChooseCashExecutorModule. builder().create(...) rejects null arguments and builds ComponentImpl,
 * whose initialize step creates one provider per dependency. Thin adapters call AppComponent on
 * every get(). Module-backed factories are wrapped in DoubleCheck, so after their first successful
 * build they return the same object for the life of the component. The fragment gets its
 * controller through inject, and getPresentationFactory returns the presenter factory. Both draw
 * on the same cached reducer, so controller and presenter act on one reducer object.
 */
package app.draneza.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorFragment;
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorFragmentInjector;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.ChooseCashExecutorReducer;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.GetHasInsurance;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.InitChooseCashExecutor;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.PrinoRio;
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorController;
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.solutions.DraneZa;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.insurance.ChooseCashExecutor;
import app.insurance.ChooseCashRepository;
import app.resources.ResourceProvider;
import app.draneZa.analytics.DraneZaAnalytics;

public final class DaggerChooseCashExecutorComponent {
  /**
   * Returns a new Builder on each call, so each create call yields a separate component with its
   * own cached instances.
   */
  public static ChooseCashExecutorComponent.Factory builder() {
    return new Builder();
  }

  private static final class Builder implements ChooseCashExecutorComponent.Factory {
    @Override
    public ChooseCashExecutorComponent create(AppComponent appComponent,
        ChooseCashExecutorModule module) {
      // Both checks throw NullPointerException before any provider exists, so a missing argument
      // fails here rather than at the first get().
      dagger.internal.Preconditions.checkNotNull(appComponent);
      dagger.internal.Preconditions.checkNotNull(module);
      return new ComponentImpl(module, appComponent);
    }
  }

  private static final class ComponentImpl implements ChooseCashExecutorComponent {
    private final ComponentImpl component = this;

    /**
     * These fields are filled only by initialize and stay null until the constructor has run it.
     */
    dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider;

    dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

    dagger.internal.Provider<DataLocker> dataLockerProvider;

    dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    dagger.internal.Provider<ChooseCashRepository> repositoryProvider;

    dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider;

    dagger.internal.Provider<ResourceProvider> utilsProvider;

    dagger.internal.Provider<EventHandler> profileProvider;

    dagger.internal.Provider<DraneZaAnalytics> sourceProvider;

    dagger.internal.Provider<DraneZa> draneZaProvider;

    dagger.internal.Provider<PrinoRio> prinoRioProvider;

    dagger.internal.Provider<GetTask> getTaskProvider;

    dagger.internal.Provider<ChooseCashExecutor> taskRepositoryProvider;

    dagger.internal.Provider<InitChooseCashExecutor> initExecutorProvider;

    dagger.internal.Provider<GetHasInsurance> hasInsuranceProvider;

    dagger.internal.Provider<ChooseCashExecutorController> controllerProvider;

    dagger.internal.Provider<ChooseCashExecutorPresenterFactory> presenterProvider;

    ComponentImpl(ChooseCashExecutorModule moduleParam, AppComponent appComponentParam) {

      initialize(moduleParam, appComponentParam);

    }

    /**
     * Order matters here. Each create call captures the provider objects it is given at that
     * moment, so a field must be assigned before any line that passes it on. Moving the
     * repositoryProvider assignment below the reducerProvider one would hand ReducerFactory a null
     * provider, and its first get() would then throw NullPointerException.
     */
    private void initialize(final ChooseCashExecutorModule moduleParam,
        final AppComponent appComponentParam) {
      // Adapters over AppComponent are not wrapped, so each get() asks AppComponent again and any
      // reuse is up to AppComponent.
      this.presentationControllerProvider = new PresentationControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck memoizes with double-checked locking: the first successful get() builds the
      // repository and later calls return that object. The reducer, init executor and insurance
      // factories therefore all share one repository.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(moduleParam, repositoryDelegateProvider));
      // The cached reducer is handed to both ControllerFactory and PresenterFactory, which is how
      // the controller and presenter come to share it.
      this.reducerProvider = dagger.internal.DoubleCheck.provider(ReducerFactory.create(moduleParam, dataLockerProvider, repositoryProvider));
      this.utilsProvider = new UtilsProvider(appComponentParam);
      this.profileProvider = new ProfileProvider(appComponentParam);
      this.sourceProvider = dagger.internal.DoubleCheck.provider(SourceFactory.create(moduleParam, profileProvider));
      this.draneZaProvider = new DraneZaProvider(appComponentParam);
      this.prinoRioProvider = dagger.internal.DoubleCheck.provider(PrinoRioFactory.create(moduleParam, draneZaProvider));
      this.getTaskProvider = new GetTaskProvider(appComponentParam);
      // The ChooseCashExecutor built here is consumed only by InitExecutorFactory below, so it
      // must be assigned before that line.
      this.taskRepositoryProvider = dagger.internal.DoubleCheck.provider(TaskRepositoryFactory.create(moduleParam, getTaskProvider));
      this.initExecutorProvider = dagger.internal.DoubleCheck.provider(InitExecutorFactory.create(moduleParam, dataLockerProvider, repositoryProvider, taskRepositoryProvider));
      this.hasInsuranceProvider = dagger.internal.DoubleCheck.provider(HasInsuranceFactory.create(moduleParam, dataLockerProvider, repositoryProvider));
      // The controller is cached as well. Repeated inject calls on one component therefore give
      // every fragment the same controller instance.
      this.controllerProvider = dagger.internal.DoubleCheck.provider(ControllerFactory.create(moduleParam, presentationControllerProvider, osProvider, reducerProvider, utilsProvider, sourceProvider, prinoRioProvider, initExecutorProvider, hasInsuranceProvider));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(moduleParam, reducerProvider, utilsProvider));
    }

    /**
     * The first injection builds the controller and, through it, every cached dependency it needs
     * that is not built yet; later injections reuse them. The method returns the same fragment it
     * was given.
     */
    private ChooseCashExecutorFragment injectChooseCashExecutorFragment(ChooseCashExecutorFragment instance) {
      ChooseCashExecutorFragmentInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public ChooseCashExecutorPresenterFactory getPresentationFactory() {
      // The first call builds the presenter factory, and the reducer too if the controller has not
      // built it already.
      return presenterProvider.get();
    }

    @Override
    public void inject(ChooseCashExecutorFragment injected) {
      injectChooseCashExecutorFragment(injected);
    }

    /**
     * Each nested provider holds only the AppComponent and forwards a single getter.
     * checkNotNullFromComponent turns a null from AppComponent into NullPointerException at get()
     * time, not at component creation.
     */
    private static final class PresentationControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponent) {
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

    private static final class UtilsProvider implements dagger.internal.Provider<ResourceProvider> {
      private final AppComponent appComponent;

      UtilsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class ProfileProvider implements dagger.internal.Provider<EventHandler> {
      private final AppComponent appComponent;

      ProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // Supplies the EventHandler from getDealRepository; SourceFactory uses it to build the
        // analytics object handed to the controller.
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class DraneZaProvider implements dagger.internal.Provider<DraneZa> {
      private final AppComponent appComponent;

      DraneZaProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DraneZa get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.draneZa());
      }
    }

    private static final class GetTaskProvider implements dagger.internal.Provider<GetTask> {
      private final AppComponent appComponent;

      GetTaskProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetTask get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getTask());
      }
    }
  }
}
