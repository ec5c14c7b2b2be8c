/*
 * Builds the dependency graph behind TorbeNoListViewModel from a TorbeNoListModule and an
 * AppComponent. newFactory returns a factory whose create null-checks both and constructs the
 * private component, which wires every provider once in initialize. Values owned by the app
 * component are reached through small Provider classes that call an AppComponent getter on each
 * get and reject null; values built by the module are wrapped in DoubleCheck so one instance is
 * kept per component. provideViewModel pulls the whole graph on its first call.
 */
package app.torbeno;

import app.cache2.TorbeNoRepository;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.GetTorbeNoList;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.InitTorbeNoList;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.SaveTorbeNoList;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiStateReducer;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListViewModel;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hands out TorbeNoListComponent instances; the concrete component stays private.
 */
public final class TorbeNoComponentFactory {
  /**
   * Each call returns a new factory with no fields; graphs are built only by its create.
   */
  public static TorbeNoListComponent.TorbeNoListComponentFactory newFactory() {
    return new Factory();
  }

  private static final class Factory implements TorbeNoListComponent.TorbeNoListComponentFactory {
    @Override
    public TorbeNoListComponent create(TorbeNoListModule torbeNoListModule,
        AppComponent appComponent) {
      // Both arguments go through checkNotNull before the component is built.
      Preconditions.checkNotNull(torbeNoListModule);
      Preconditions.checkNotNull(appComponent);
      return new TorbeNoComponentImpl(torbeNoListModule, appComponent);
    }
  }

  /**
   * Each create call builds a separate graph, so bindings wrapped by DoubleCheck.provider are never shared
   * between two components.
   */
  private static final class TorbeNoComponentImpl implements TorbeNoListComponent {
    private final TorbeNoComponentImpl componentRef = this;

    /**
     * Not wrapped in DoubleCheck: each get goes back to appComponent.getDataLocker, so the four
     * module factories that take a locker each resolve it on their own get.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Cached per component, so the reducer and the init, save and get-list interactors all receive
     * the same TorbeNoRepository.
     */
    Provider<TorbeNoRepository> repositoryProvider;

    Provider<TorbeNoListUiStateReducer> reducerProvider;

    Provider<ComposeRootDependencies> presentationProvider;

    Provider<InitTorbeNoList> initListProvider;

    Provider<ObserveTorbeNo> domainInteractorProvider;

    Provider<GetTorbeNo> domainAccessProvider;

    Provider<LoadTorbeNo> loadExamplesProvider;

    Provider<SaveTorbeNoList> saveListProvider;

    Provider<ResourceProvider> navigatorProvider;

    Provider<GetTorbeNoList> getListProvider;

    Provider<DeleteRalteTec> deleteExampleProvider;

    Provider<TorbeNoListViewModel> viewModelProvider;

    TorbeNoComponentImpl(TorbeNoListModule torbeNoListModule,
        AppComponent appComponent) {
      // The module is not kept as a field; it lives on only inside the factories built by
      // initialize.
      initialize(torbeNoListModule, appComponent);
    }

    private void initialize(final TorbeNoListModule torbeNoListModule,
        final AppComponent appComponent) {
      // Order matters here: each create call copies the current field values, so a provider must
      // be assigned before any factory that takes it; moving repositoryProvider below
      // ReducerFactory.create, for example, would hand null to that factory.
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // The repository is built from the delegate, which is read from appComponent each time the
      // underlying factory runs; with DoubleCheck that happens once per component unless the build
      // throws.
      this.repositoryProvider = DoubleCheck.provider(RepositoryProviderFactory
          .create(torbeNoListModule, repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(ReducerFactory.create(torbeNoListModule, dataLockerProvider, repositoryProvider));
      this.presentationProvider = new PresentationProvider(appComponent);
      this.initListProvider = DoubleCheck.provider(InitTorbeNoListFactory.create(torbeNoListModule, dataLockerProvider, repositoryProvider));
      this.domainInteractorProvider = new DomainInteractorProvider(appComponent);
      this.domainAccessProvider = new DomainAccessProvider(appComponent);
      this.loadExamplesProvider = new LoadExamplesProvider(appComponent);
      this.saveListProvider = DoubleCheck.provider(SaveTorbeNoListFactory.create(torbeNoListModule, dataLockerProvider, repositoryProvider));
      this.navigatorProvider = new NavigatorProvider(appComponent);
      this.getListProvider = DoubleCheck.provider(GetTorbeNoListFactory.create(torbeNoListModule, dataLockerProvider, repositoryProvider));
      this.deleteExampleProvider = new DeleteExampleProvider(appComponent);
      // Assigned last because it takes ten providers set above; on the first get, DoubleCheck runs
      // ViewModelFactory.get, which pulls each dependency in argument order: the reducer (and
      // through it the repository), then presentation, init list and so on down to delete.
      this.viewModelProvider = DoubleCheck.provider(ViewModelFactory.create(torbeNoListModule, reducerProvider, presentationProvider, initListProvider, domainInteractorProvider, domainAccessProvider, loadExamplesProvider, saveListProvider, navigatorProvider, getListProvider, deleteExampleProvider));
    }

    @Override
    public TorbeNoListViewModel provideViewModel() {
      // Each call goes through the wrapped factory; whether it yields a new view model is decided
      // by DoubleCheck.provider.
      return viewModelProvider.get();
    }

    /**
     * Adapts appComponent.getDataLocker to the Provider interface; checkNotNullFromComponent
     * throws NullPointerException if the getter returns null, so a missing value fails at first
     * use rather than at construction.
     */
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

    /**
     * Same adapter for getRepositoryDelegate; used only by the repository factory, which
     * DoubleCheck runs once per component.
     */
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

    /**
     * Fills the ComposeRootDependencies slot from getComposeRouter, the same getter the
     * modelcomponent injector uses for its UI updater.
     */
    private static final class PresentationProvider implements Provider<ComposeRootDependencies> {
      private final AppComponent appComponent;

      PresentationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ComposeRootDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter());
      }
    }

    private static final class DomainInteractorProvider implements Provider<ObserveTorbeNo> {
      private final AppComponent appComponent;

      DomainInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ObserveTorbeNo get() {
        // Reads getRalteTecCreator for the ObserveTorbeNo binding.
        return Preconditions.checkNotNullFromComponent(appComponent.getRalteTecCreator());
      }
    }

    private static final class DomainAccessProvider implements Provider<GetTorbeNo> {
      private final AppComponent appComponent;

      DomainAccessProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetTorbeNo get() {
        // Reads getRalteTecEditor for the GetTorbeNo binding.
        return Preconditions.checkNotNullFromComponent(appComponent.getRalteTecEditor());
      }
    }

    /**
     * Calls getLoadTorbeNo anew on each get; since the view model is cached, in normal use this is
     * read once per component.
     */
    private static final class LoadExamplesProvider implements Provider<LoadTorbeNo> {
      private final AppComponent appComponent;

      LoadExamplesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoadTorbeNo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLoadTorbeNo());
      }
    }

    /**
     * The ResourceProvider slot reads getResourceManager; the view model receives it as the
     * navigator argument.
     */
    private static final class NavigatorProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class DeleteExampleProvider implements Provider<DeleteRalteTec> {
      private final AppComponent appComponent;

      DeleteExampleProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeleteRalteTec get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDeleteRalteTec());
      }
    }
  }
}
