/*
 * Assembles the AutoModel screen's object graph from an AutoModelModule and an AppComponent.
 * builder() returns a Factory whose create checks both arguments and builds ComponentImpl.
 * ComponentImpl's initialize wires every provider once. Values that come from AppComponent are
 * fetched through small adapter providers on each request. The repository, reducer, three
 * interactors, controller and presenter factory are wrapped in DoubleCheck, so each is built once
 * per component and then reused. inject puts the shared controller into a fragment, and
 * presenter() hands out the shared presenter factory.
 */
package automodel;

import automodeldata.AutoModelRepository;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelFragment;
import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelFragmentInjector;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.GetAutoModel;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.InitAutoModel;
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.LoadAutoModel;
import com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelController;
import com.zalmefen.network.interactors.auto.GetAutoModels;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerAutoModelComponent {
  /**
   * The returned Factory holds no state, so one instance can create any number of independent
   * components.
   */
  public static AutoModelComponent.Factory builder() {
    return new Builder();
  }

  private static final class Builder implements AutoModelComponent.Factory {
    @Override
    public AutoModelComponent create(AppComponent appComponent, AutoModelModule module) {
      // A null for either argument fails here with a NullPointerException, before any provider is
      // wired.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new ComponentImpl(module,  appComponent);
    }
  }

  private static final class ComponentImpl implements AutoModelComponent {
    private final ComponentImpl component = this;

    /**
     * Each provider field is assigned once in initialize and only read afterwards. They cannot be
     * final because they are set inside a method rather than directly in the constructor.
     */
    Provider<BaseControllerDependencies> presentationControllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<AutoModelRepository> autoModelRepositoryProvider;

    Provider<AutoModelReducer> reducerProvider;

    Provider<InitAutoModel> initAutoModelProvider;

    Provider<GetAutoModels> getAutoModelsProvider;

    Provider<LoadAutoModel> loadAutoModelProvider;

    Provider<GetAutoModel> getAutoModelProvider;

    Provider<AutoModelController> autoModelControllerProvider;

    Provider<ResourceProvider> navigatorProvider;

    Provider<com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory> presenterProvider;

    ComponentImpl(AutoModelModule module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AutoModelModule module, final AppComponent appComponent) {
      // Order matters: each create call captures the current field value, so a provider must be
      // assigned before any line that passes it on. Moving the reducer line above the repository
      // line, for example, would hand the reducer factory a null repository provider that fails at
      // its first get().
      this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // DoubleCheck caches the first result and returns it on later get() calls, so the reducer
      // and all three interactors built below share one AutoModelRepository.
      this.autoModelRepositoryProvider = DoubleCheck.provider(AutoModelRepositoryFactory.create(module, repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(AutoModelReducerFactory.create(module, dataLockerProvider, autoModelRepositoryProvider));
      this.initAutoModelProvider = DoubleCheck.provider(InitAutoModelFactory.create(module, dataLockerProvider, autoModelRepositoryProvider));
      // Like the other AppComponent adapters, this provider is not cached, so each get() calls
      // into AppComponent again.
      this.getAutoModelsProvider = new GetAutoModelsProvider(appComponent);
      this.loadAutoModelProvider = DoubleCheck.provider(LoadAutoModelFactory.create(module, dataLockerProvider, autoModelRepositoryProvider, getAutoModelsProvider));
      this.getAutoModelProvider = DoubleCheck.provider(GetAutoModelFactory.create(module, dataLockerProvider, autoModelRepositoryProvider));
      // The first controller request builds the repository once, then the reducer, InitAutoModel,
      // LoadAutoModel and GetAutoModel in that order, each reusing that repository. Later requests
      // return the same controller.
      this.autoModelControllerProvider = DoubleCheck.provider(AutoModelControllerFactory.create(module, presentationControllerProvider, osProvider, reducerProvider, initAutoModelProvider, loadAutoModelProvider, getAutoModelProvider));
      this.navigatorProvider = new NavigatorProvider(appComponent);
      // The presenter factory receives the same cached reducer as the controller, so both work
      // with one reducer instance.
      this.presenterProvider = DoubleCheck.provider(AutoModelPresenterFactory.create(module, reducerProvider, navigatorProvider));
    }

    @SuppressWarnings("unchecked")
    private AutoModelFragment injectAutoModelFragment(AutoModelFragment instance) {
      // Because the controller provider is cached, every fragment injected through this component
      // receives the same controller.
      AutoModelFragmentInjector.injectController(instance, autoModelControllerProvider.get());
      return instance;
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.car.autoModel.presentation.AutoModelPresenterFactory presenter() {
      // Repeated calls return the same presenter factory instance.
      return presenterProvider.get();
    }

    @Override
    public void inject(AutoModelFragment fragment) {
      injectAutoModelFragment(fragment);
    }

    private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // Throws a NullPointerException if AppComponent returns null, and the result is not
        // stored.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // Supplies the CachedThreadPoolDispatcher returned by getOsInfo; the controller receives
        // it as its second argument.
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class GetAutoModelsProvider implements Provider<GetAutoModels> {
      private final AppComponent appComponent;

      GetAutoModelsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAutoModels get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAutoModels());
      }
    }

    private static final class NavigatorProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        // Backs navigatorProvider with whatever getResourceManager returns, checked for null the
        // same way.
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }
}
