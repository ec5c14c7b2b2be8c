/*
 * Wires the all-badges dependency graph on top of an AppComponent. factory() returns a
 * ComponentFactory whose createComponent checks the AppComponent for null and builds
 * AllBadgesComponentImpl. That class's constructor runs initialize(), which turns AppComponent
 * getters into small Provider adapters. It also wraps the local factories in DoubleCheck, so the
 * repository, reducer, interactors and view model are each built once per component. viewModel()
 * is the entry point that pulls the whole chain lazily on its first call.
 */
package app.allbadges.di;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import badges.BadgesRepository;
import com.zalmefen.allBadgesImpl.interactors.InitAllBadges;
import com.zalmefen.allBadgesImpl.interactors.LoadAllBadges;
import com.zalmefen.allBadgesImpl.presentation.AllBadgesUiStateReducer;
import com.zalmefen.allBadgesImpl.presentation.AllBadgesViewModel;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.service.GetAllBadges;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import supportchat.SupportChatManager;

public final class DaggerAllBadgesComponent {

  public static AllBadgesComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements AllBadgesComponent.Factory {
    @Override
    public AllBadgesComponent createComponent( BadgesModule badgesModule,
         AppComponent appComponent) {
      // A null AppComponent fails here with NullPointerException, before any provider is created.
      Preconditions.checkNotNull(appComponent);
      return new AllBadgesComponentImpl(appComponent);
    }
  }

  private static final class AllBadgesComponentImpl implements AllBadgesComponent {
    private final AllBadgesComponentImpl component = this;

    /**
     * Scoped through DoubleCheck, so one BadgesRepository is shared by the reducer, InitAllBadges
     * and LoadAllBadges.
     */
    Provider<BadgesRepository> repositoryProvider;

    Provider<AllBadgesUiStateReducer> reducerProvider;

    Provider<ComposeRootDependencies> composeProvider;

    Provider<InitAllBadges> initBadgesProvider;

    Provider<LoadAllBadges> loadBadgesProvider;

    Provider<SupportChatManager> supportChatManagerProvider;

    Provider<ResourceProvider> resourceProviderProvider;

    Provider<AllBadgesViewModel> viewModelProvider;

    /**
     * Unscoped adapter: every get() asks the AppComponent again, so whether the DataLocker is
     * reused depends on what the AppComponent returns.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> delegateProvider;

    Provider<GetAllBadges> getAllBadgesProvider;

    AllBadgesComponentImpl(AppComponent appComponentParam) {
      initialize( appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize( AppComponent appComponentParam) {
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.delegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck.provider memoizes the first result with thread-safe double-checked locking,
      // making this repository a per-component singleton.
      this.repositoryProvider = DoubleCheck.provider(AllBadgesRepositoryFactory.create(delegateProvider));
      this.reducerProvider = DoubleCheck.provider(AllBadgesUiStateReducerFactory.create(dataLockerProvider, repositoryProvider));
      this.composeProvider = new ComposeProvider(appComponentParam);
      this.initBadgesProvider = DoubleCheck.provider(InitAllBadgesFactory.create(repositoryProvider, dataLockerProvider));
      this.getAllBadgesProvider = new GetAllBadgesProvider(appComponentParam);
      // LoadAllBadges gets the same cached repository and DataLocker provider as InitAllBadges,
      // plus the GetAllBadges service from the AppComponent.
      this.loadBadgesProvider = DoubleCheck.provider(LoadAllBadgesFactory.create(repositoryProvider, dataLockerProvider, getAllBadgesProvider));
      this.supportChatManagerProvider = new SupportChatManagerProvider(appComponentParam);
      this.resourceProviderProvider = new ResourceProviderProvider(appComponentParam);
      // The view model is built last because it depends on the reducer and both interactors;
      // wrapping it in DoubleCheck means every viewModel() call on this component returns the same
      // instance.
      this.viewModelProvider = DoubleCheck.provider(AllBadgesViewModelFactory.create(reducerProvider, composeProvider, initBadgesProvider, loadBadgesProvider, supportChatManagerProvider, resourceProviderProvider));
    }

    @Override
    public AllBadgesViewModel viewModel() {
      // The first call triggers building the repository, reducer and interactors; later calls
      // return the cached view model.
      return viewModelProvider.get();
    }

    /**
     * Each nested provider adapts one AppComponent getter to Provider and rejects a null result
     * with NullPointerException through checkNotNullFromComponent.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent dependencies;

      DataLockerProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
      }

      @SuppressWarnings("NullableProblems")
      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent dependencies;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
      }

      @SuppressWarnings("NullableProblems")
      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
      }
    }

    private static final class ComposeProvider implements Provider<ComposeRootDependencies> {
      private final AppComponent dependencies;

      ComposeProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
      }

      @SuppressWarnings("NullableProblems")
      @Override
      public ComposeRootDependencies get() {
        // ComposeRootDependencies comes from the AppComponent's getComposeRouter() accessor.
        return Preconditions.checkNotNullFromComponent(dependencies.getComposeRouter());
      }
    }

    private static final class GetAllBadgesProvider implements Provider<GetAllBadges> {
      private final AppComponent dependencies;

      GetAllBadgesProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
      }

      @SuppressWarnings("NullableProblems")
      @Override
      public GetAllBadges get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAllBadges());
      }
    }

    private static final class SupportChatManagerProvider implements Provider<SupportChatManager> {
      private final AppComponent dependencies;

      SupportChatManagerProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
      }

      @SuppressWarnings("NullableProblems")
      @Override
      public SupportChatManager get() {
        // The SupportChatManager is taken from the AppComponent's getReviewRepository() accessor.
        return Preconditions.checkNotNullFromComponent(dependencies.getReviewRepository());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent dependencies;

      ResourceProviderProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
      }

      @SuppressWarnings("NullableProblems")
      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
      }
    }
  }
}
