/*
 * Wires the task address screen: factory() returns a builder whose create checks its three inputs
 * and builds a component that draws app-wide objects from AppComponent and FcmDependencies. The
 * constructor runs initialize once, and initialize links small adapter providers over AppComponent
 * getters with this package's factory classes. It wraps each module-made object in DoubleCheck so
 * that object is built at most once per component. inject fills a TaskAddressFragment with the
 * shared controller and two values read from the app-level objects, and getController hands out
 * the shared presenter factory.
 */
package app.taskaddress.di;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.repo.editTask.TaskAddressRepository;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressFragment;
import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressFragmentInjector;
import com.zalmefen.editTaskImpl.pages.address.interactors.AddTaskAddressWithLocation;
import com.zalmefen.editTaskImpl.pages.address.interactors.GetTaskAddress;
import com.zalmefen.editTaskImpl.pages.address.interactors.InitTaskAddress;
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer;
import com.zalmefen.editTaskImpl.pages.address.interactors.UpdateTaskAddress;
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressController;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerTaskAddressComponent {
  /**
   * Each call returns a new builder, and each create call on it yields a separate component with
   * its own memoized objects.
   */
  public static TaskAddressComponent.TaskAddressComponentFactory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements TaskAddressComponent.TaskAddressComponentFactory {
    @Override
    public TaskAddressComponent create(TaskAddressModule taskAddressModule,
        AppComponent appComponent, FcmDependencies appModule) {
      // Null inputs fail here with NullPointerException at creation time, not later when a
      // provider first reaches into a missing object.
      Preconditions.checkNotNull(taskAddressModule);
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(appModule);
      return new TaskAddressComponentImpl(taskAddressModule, appComponent, appModule);
    }
  }

  private static final class TaskAddressComponentImpl implements TaskAddressComponent {
    private final FcmDependencies appModule;

    private final AppComponent appComponent;

    private final TaskAddressComponentImpl taskAddressComponentImpl = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<TaskAddressRepository> taskAddressRepositoryProvider;

    Provider<PlatformMapDisplayManager> getProvider;

    Provider<TaskAddressReducer> taskAddressReducerProvider;

    Provider<InitTaskAddress> initTaskAddressProvider;

    Provider<UpdateTaskAddress> updateTaskAddressProvider;

    Provider<GetTaskAddress> getTaskAddressProvider;

    Provider<GetAddressesByPoint> getAddressesByPointProvider;

    Provider<AddTaskAddressWithLocation> addTaskAddressWithLocationProvider;

    Provider<ResourceProvider> getProvider2;

    Provider<TaskAddressController> provideTaskAddressControllerProvider;

    Provider<com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory> provideTaskAddressPresenterFactoryProvider;

    TaskAddressComponentImpl(TaskAddressModule taskAddressModuleParam,
        AppComponent appComponentParam, FcmDependencies appModuleParam) {
      this.appModule = appModuleParam;
      this.appComponent = appComponentParam;
      initialize(taskAddressModuleParam, appComponentParam, appModuleParam);
    }

    /**
     * Assignment order matters because each create call receives the current value of the provider
     * fields it names. A provider must therefore be assigned before any line that passes it on.
     * Moving the repository assignment below the reducer assignment, for example, would hand
     * TaskAddressReducerFactory a null provider, and its get would then throw
     * NullPointerException.
     */
    private void initialize(final TaskAddressModule taskAddressModuleParam,
        final AppComponent appComponentParam, final FcmDependencies appModuleParam) {
      // The adapters from AppComponent are not wrapped in DoubleCheck, so every get calls the
      // matching AppComponent getter again; whether that returns the same object each time depends
      // on AppComponent.
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck keeps the first result. One TaskAddressRepository is therefore shared, within
      // this component, by the reducer and by the four interactors built below it; a second
      // component builds its own.
      this.taskAddressRepositoryProvider = DoubleCheck.provider(TaskAddressRepositoryFactory.create(taskAddressModuleParam, repositoryDelegateProvider));
      this.getProvider = new MapProvider(appComponentParam);
      // The reducer is memoized as well, and the controller and the presenter factory both take it
      // from this one provider, so they share a single reducer instance.
      this.taskAddressReducerProvider = DoubleCheck.provider(TaskAddressReducerFactory.create(taskAddressModuleParam, dataLockerProvider, taskAddressRepositoryProvider, getProvider));
      this.initTaskAddressProvider = DoubleCheck.provider(InitTaskAddressFactory.create(taskAddressModuleParam, dataLockerProvider, taskAddressRepositoryProvider));
      this.updateTaskAddressProvider = DoubleCheck.provider(UpdateTaskAddressFactory.create(taskAddressModuleParam, dataLockerProvider, taskAddressRepositoryProvider));
      this.getTaskAddressProvider = DoubleCheck.provider(GetTaskAddressFactory.create(taskAddressModuleParam, dataLockerProvider, taskAddressRepositoryProvider));
      this.getAddressesByPointProvider = new AddressesByPointProvider(appComponentParam);
      this.addTaskAddressWithLocationProvider = DoubleCheck.provider(AddTaskAddressWithLocationFactory.create(taskAddressModuleParam, dataLockerProvider, taskAddressRepositoryProvider, getAddressesByPointProvider));
      this.getProvider2 = new DependencyProvider(appComponentParam);
      // The controller is built lazily on the first get. Through DoubleCheck, every fragment
      // injected by this component gets the same controller: injecting two fragments in turn hands
      // both one instance.
      this.provideTaskAddressControllerProvider = DoubleCheck.provider(TaskAddressControllerFactory.create(taskAddressModuleParam, controllerProvider, osProvider, taskAddressReducerProvider, initTaskAddressProvider, updateTaskAddressProvider, getTaskAddressProvider, addTaskAddressWithLocationProvider, getProvider2));
      this.provideTaskAddressPresenterFactoryProvider = DoubleCheck.provider(app.taskaddress.di.TaskAddressPresenterFactory.create(taskAddressModuleParam, taskAddressReducerProvider, getProvider2));
    }

    /**
     * Fields are set in a fixed order: the controller, then the map view factory from
     * appComponent.getMapSettings(), then the bitmap factory from appModule.getUserSettings(). If
     * either getter returns null, checkNotNullFromComponent throws NullPointerException and the
     * fields after it stay unset.
     */
    private TaskAddressFragment injectTaskAddressFragment(TaskAddressFragment instance) {
      TaskAddressFragmentInjector.injectController(instance, provideTaskAddressControllerProvider.get());
      // Unlike the controller, these two values come from fresh getter calls on each injection.
      TaskAddressFragmentInjector.injectMapViewFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getMapSettings()));
      TaskAddressFragmentInjector.injectBitmapFactory(instance, Preconditions.checkNotNullFromComponent(appModule.getUserSettings()));
      return instance;
    }

    /**
     * Returns the memoized presenter factory, which is built on the first call and reused on every
     * later call.
     */
    @Override
    public com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory getController() {
      return provideTaskAddressPresenterFactoryProvider.get();
    }

    @Override
    public void inject(TaskAddressFragment fragment) {
      // The instance returned by injectTaskAddressFragment is dropped, because the fragment is
      // filled in place.
      injectTaskAddressFragment(fragment);
    }

    /**
     * This provider and the six below it each hold only the AppComponent and forward get to one of
     * its getters, turning a null result into a NullPointerException; they differ only in which
     * getter they call.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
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

    private static final class MapProvider implements Provider<PlatformMapDisplayManager> {
      private final AppComponent appComponent;

      MapProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlatformMapDisplayManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMapProvider());
      }
    }

    private static final class AddressesByPointProvider implements Provider<GetAddressesByPoint> {
      private final AppComponent appComponent;

      AddressesByPointProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAddressesByPoint get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAddressesByPoint());
      }
    }

    private static final class DependencyProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      DependencyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }
}
