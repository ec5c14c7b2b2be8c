/*
 * Builds the object graph for the task address editing screen: a factory checks its two inputs and
 * creates a component that, in its constructor, links providers for caches, interactors, a
 * controller and a presenter factory. Objects that AppComponent already holds are fetched through
 * small provider classes that call it on every get. Objects made by the module are memoized, so
 * the controller and the presenter factory end up with the same caches and the same reducer.
 * inject gives the fragment its controller and presenter returns the presenter factory, and each
 * builds its part of the graph on first use.
 */
package editTask.addressSuggestions;

import app.address.cache.AddressEditorCache;
import app.address.cache.AddressHistoryCache;
import app.address.cache.AddressSuggestionsCache;
import app.di2.AppComponent;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressFragment;
import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressFragmentInjector;
import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer;
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressByLocation;
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressFromSuggestion;
import com.zalmefen.editTaskAddressImpl.interactors.InitTaskAddresses;
import com.zalmefen.editTaskAddressImpl.interactors.SetSearchAddressText;
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressHistory;
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressSuggestions;
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressController;
import com.zalmefen.network.interactors.geo.GetAddressSearch;
import com.zalmefen.network.interactors.geo.GetAddressSuggest;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.network.interactors.geo.GetRecentAddresses;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * factory() returns a new Factory on each call, and each create on it yields a separate component
 * with its own memoized caches, controller and reducer.
 */
public final class DaggerEditTaskAddressComponent {
  public static EditTaskAddressComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements EditTaskAddressComponent.Factory {
    @Override
    public EditTaskAddressComponent create(AppComponent appComponent,
        EditTaskAddressModule modules) {
      // A null AppComponent or module fails here with a NullPointerException, not later inside
      // some provider's get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(modules);
      // The argument order flips here because the implementation constructor takes the module
      // first and the AppComponent second.
      return new EditTaskAddressComponentImpl(modules, appComponent);
    }
  }

  /**
   * Holds one provider per dependency; initialize sets every field from the constructor, so all of
   * them are assigned before any get or inject can run.
   */
  private static final class EditTaskAddressComponentImpl implements EditTaskAddressComponent {
    Provider<BaseControllerDependencies> screenControllerProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoized, so InitTaskAddresses, SetSearchAddressText, UpdateTaskAddressSuggestions and the
     * reducer all receive the same AddressEditorCache instance within one component.
     */
    Provider<AddressEditorCache> searchRepositoryProvider;

    /**
     * Memoized, so InitTaskAddresses, the reducer and UpdateTaskAddressHistory share one
     * AddressHistoryCache instance.
     */
    Provider<AddressHistoryCache> historyRepositoryProvider;

    /**
     * Memoized, so InitTaskAddresses, UpdateTaskAddressSuggestions and the reducer share one
     * AddressSuggestionsCache instance.
     */
    Provider<AddressSuggestionsCache> suggestionRepositoryProvider;

    Provider<InitTaskAddresses> initTaskAddressesProvider;

    Provider<SetSearchAddressText> setSearchAddressTextProvider;

    Provider<GetAddressSuggest> getAddressSuggestProvider;

    /**
     * Supplies the AppSettings returned by AppComponent.getAppSettings and is an input to both
     * UpdateTaskAddressSuggestions and GetAddressFromSuggestion.
     */
    Provider<AppSettings> geoMapperProvider;

    Provider<UpdateTaskAddressSuggestions> updateTaskAddressSuggestionsProvider;

    Provider<GetAddressesByPoint> getAddressesByPointProvider;

    Provider<GetAddressByLocation> getAddressByLocationProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher returned by AppComponent.getOsInfo; only the
     * controller takes it.
     */
    Provider<CachedThreadPoolDispatcher> schedulerProvider;

    /**
     * Memoized, so the controller and the presenter factory are given the same
     * EditTaskAddressReducer instance.
     */
    Provider<EditTaskAddressReducer> editTaskAddressReducerProvider;

    /**
     * Supplies the ResourceProvider returned by AppComponent.getResourceManager, used by
     * GetAddressFromSuggestion and the controller.
     */
    Provider<ResourceProvider> errorReporterProvider;

    Provider<GetRecentAddresses> recentAddressesProvider;

    Provider<UpdateTaskAddressHistory> updateTaskAddressHistoryProvider;

    Provider<GetAddressSearch> getAddressSearchProvider;

    Provider<GetAddressFromSuggestion> getAddressFromSuggestionProvider;

    Provider<EditTaskAddressController> editTaskAddressControllerProvider;

    /**
     * Written with its full package name because this package has its own class called
     * EditTaskAddressPresenterFactory, and that class is the one that builds this value.
     */
    Provider<com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory> editTaskAddressPresenterProvider;

    private final EditTaskAddressComponentImpl editTaskAddressComponentImpl = this;

    EditTaskAddressComponentImpl(EditTaskAddressModule modulesParam,
        AppComponent appComponentParam) {
      initialize(modulesParam, appComponentParam);
    }

    // Module bindings are wrapped in DoubleCheck so each is created once per component.
    private void initialize(EditTaskAddressModule modulesParam,
        AppComponent appComponentParam) {
      // Order matters. Each create call captures the provider fields as they stand at that moment,
      // so every provider must be assigned before a later line passes it on. Moving a line above
      // its inputs would give a factory a null provider, and the failure would appear only when
      // get runs.
      screenControllerProvider = new ScreenControllerProvider(appComponentParam);
      // Providers backed by AppComponent are not wrapped, so each get asks AppComponent again, and
      // whether repeated gets return one instance is up to AppComponent.
      dataLockerProvider = new DataLockerProvider(appComponentParam);
      repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      searchRepositoryProvider = DoubleCheck.provider(SearchRepositoryFactory.create(modulesParam, repositoryDelegateProvider));
      historyRepositoryProvider = DoubleCheck.provider(HistoryRepositoryFactory.create(modulesParam, repositoryDelegateProvider));
      suggestionRepositoryProvider = DoubleCheck.provider(SuggestionRepositoryFactory.create(modulesParam, repositoryDelegateProvider));
      // InitTaskAddresses takes the three caches assigned just above, and because they are
      // memoized it holds the same instances that the interactors below receive.
      initTaskAddressesProvider = DoubleCheck.provider(InitTaskAddressesFactory.create(modulesParam, dataLockerProvider, searchRepositoryProvider, historyRepositoryProvider, suggestionRepositoryProvider));
      setSearchAddressTextProvider = DoubleCheck.provider(SetSearchAddressTextFactory.create(modulesParam, dataLockerProvider, searchRepositoryProvider));
      getAddressSuggestProvider = new GetAddressSuggestProvider(appComponentParam);
      geoMapperProvider = new GeoMapperProvider(appComponentParam);
      updateTaskAddressSuggestionsProvider = DoubleCheck.provider(UpdateTaskAddressSuggestionsFactory.create(modulesParam, dataLockerProvider, searchRepositoryProvider, suggestionRepositoryProvider, getAddressSuggestProvider, geoMapperProvider));
      getAddressesByPointProvider = new GetAddressesByPointProvider(appComponentParam);
      getAddressByLocationProvider = DoubleCheck.provider(GetAddressByLocationFactory.create(modulesParam, getAddressesByPointProvider));
      schedulerProvider = new SchedulerProviderFactory(appComponentParam);
      // The reducer is assigned before both the controller and the presenter factory, because both
      // of them capture this provider.
      editTaskAddressReducerProvider = DoubleCheck.provider(EditTaskAddressReducerFactory.create(modulesParam, dataLockerProvider, suggestionRepositoryProvider, historyRepositoryProvider, searchRepositoryProvider));
      errorReporterProvider = new ErrorReporterProvider(appComponentParam);
      recentAddressesProvider = new GetRecentAddressesProvider(appComponentParam);
      updateTaskAddressHistoryProvider = DoubleCheck.provider(UpdateTaskAddressHistoryFactory.create(modulesParam, dataLockerProvider, historyRepositoryProvider, recentAddressesProvider));
      getAddressSearchProvider = new GetAddressSearchProvider(appComponentParam);
      getAddressFromSuggestionProvider = DoubleCheck.provider(GetAddressFromSuggestionFactory.create(modulesParam, getAddressSearchProvider, geoMapperProvider, errorReporterProvider));
      // The controller has ten inputs. Because it is memoized, its whole chain of interactors is
      // built on the first inject and reused by any later inject through this component.
      editTaskAddressControllerProvider = DoubleCheck.provider(EditTaskAddressControllerFactory.create(modulesParam, screenControllerProvider, initTaskAddressesProvider, setSearchAddressTextProvider, updateTaskAddressSuggestionsProvider, getAddressByLocationProvider, schedulerProvider, editTaskAddressReducerProvider, errorReporterProvider, updateTaskAddressHistoryProvider, getAddressFromSuggestionProvider));
      // The presenter factory needs only the reducer. If presenter() is called before inject, the
      // reducer is built first and the controller later reuses it.
      editTaskAddressPresenterProvider = DoubleCheck.provider(EditTaskAddressPresenterFactory.create(modulesParam, editTaskAddressReducerProvider));
    }

    @Override
    public void inject(EditTaskAddressFragment editTaskAddressFragment) {
      injectFragment(editTaskAddressFragment);
    }

    @Override
    public com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory presenter() {
      // Returns the same instance on every call within this component.
      return editTaskAddressPresenterProvider.get();
    }

    /**
     * Sets the controller on the fragment through EditTaskAddressFragmentInjector; the return
     * value is not used by inject.
     */
    private EditTaskAddressFragment injectFragment(EditTaskAddressFragment instance) {
      EditTaskAddressFragmentInjector.injectController(instance, editTaskAddressControllerProvider.get());
      return instance;
    }

    /**
     * Turns one AppComponent getter into a Provider. The nine classes below follow the same
     * pattern, and each throws a NullPointerException from get if AppComponent returns null.
     */
    private static final class ScreenControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ScreenControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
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

    private static final class GetAddressSuggestProvider implements Provider<GetAddressSuggest> {
      private final AppComponent appComponent;

      GetAddressSuggestProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAddressSuggest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAddressSuggest());
      }
    }

    private static final class GeoMapperProvider implements Provider<AppSettings> {
      private final AppComponent appComponent;

      GeoMapperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }

    private static final class GetAddressesByPointProvider implements Provider<GetAddressesByPoint> {
      private final AppComponent appComponent;

      GetAddressesByPointProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAddressesByPoint get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAddressesByPoint());
      }
    }

    /**
     * Binds the result of getOsInfo as the CachedThreadPoolDispatcher dependency.
     */
    private static final class SchedulerProviderFactory implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      SchedulerProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    /**
     * Binds the result of getResourceManager as the ResourceProvider dependency.
     */
    private static final class ErrorReporterProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ErrorReporterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class GetRecentAddressesProvider implements Provider<GetRecentAddresses> {
      private final AppComponent appComponent;

      GetRecentAddressesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetRecentAddresses get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRecentAddresses());
      }
    }

    private static final class GetAddressSearchProvider implements Provider<GetAddressSearch> {
      private final AppComponent appComponent;

      GetAddressSearchProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAddressSearch get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAddressSearch());
      }
    }
  }
}
