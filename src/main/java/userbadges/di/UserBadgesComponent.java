/*
 * Builds the dependency graph for the user badges screen and injects it into a
 * UserBadgesViewModel. factory() hands out a factory whose create checks both arguments for null
 * and builds one component. The component's constructor wires every provider at once, and bind
 * then fills the view model from them. Objects taken from AppComponent are fetched anew on each
 * request. The repository, the reducer and the two interactors are wrapped in DoubleCheck, so one
 * component makes each of them once and shares the repository among the other three.
 */
package userbadges.di;

import app.di2.AppComponent;
import app.badges2.UserBadgesRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.service.GetAllBadges;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.InitUserBadges;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.LoadUsersBadges;
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesUiStateReducer;
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesViewModel;
import com.zalmefen.userProfileRedesignImpl.userBadges.presentation.UserBadgesViewModelMembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.resources.ResourceProvider;

public final class UserBadgesComponent {

  /**
   * Each call returns a new factory with no state; the graph is built only when create runs.
   */
  public static UserBadgesComponent2.Factory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements UserBadgesComponent2.Factory {
    @Override
    public UserBadgesComponent2 create(UserBadgesModule module, AppComponent repositoryDelegate) {
      // Both arguments are checked before construction, so a null fails here with
      // NullPointerException instead of later inside a provider.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(repositoryDelegate);
      return new UserBadgesComponentImpl(module, repositoryDelegate);
    }
  }

  private static final class UserBadgesComponentImpl implements UserBadgesComponent2 {
    private final UserBadgesComponentImpl self = this;

    private final AppComponent appComponent;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<UserBadgesRepository> repositoryProvider;

    Provider<ResourceProvider> userSessionProvider;

    Provider<UserBadgesUiStateReducer> reducerProvider;

    Provider<InitUserBadges> initUserBadgesProvider;

    Provider<GetAllBadges> getAllBadgesProvider;

    Provider<LoadUsersBadges> loadUsersBadgesProvider;

    UserBadgesComponentImpl(UserBadgesModule moduleParam,
        AppComponent repositoryDelegateParam) {
      // Kept so bind can ask for the compose router and the review repository directly, since
      // neither has a provider field.
      this.appComponent = repositoryDelegateParam;
      initialize(moduleParam, repositoryDelegateParam);

    }

    /**
     * Assignment order follows the dependencies. Each factory's create captures the current value
     * of the provider fields it is given, so a field used before it is assigned would be captured
     * as null. For instance, repositoryProvider needs repositoryDelegateProvider, and
     * reducerProvider needs dataLockerProvider, repositoryProvider and userSessionProvider, all
     * set on earlier lines.
     */
    private void initialize(final UserBadgesModule moduleParam,
        final AppComponent repositoryDelegateParam) {
      this.dataLockerProvider = new DataLockerProvider(repositoryDelegateParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(repositoryDelegateParam);
      // DoubleCheck stores the result of the first get(), so the reducer and both interactors
      // receive the same repository for this component's lifetime.
      this.repositoryProvider = DoubleCheck.provider(UserBadgesRepositoryFactory.create(moduleParam, repositoryDelegateProvider));
      this.userSessionProvider = new UserSessionProvider(repositoryDelegateParam);
      this.reducerProvider = DoubleCheck.provider(UserBadgesReducerFactory.create(moduleParam, dataLockerProvider, repositoryProvider, userSessionProvider));
      this.initUserBadgesProvider = DoubleCheck.provider(InitUserBadgesFactory.create(moduleParam, dataLockerProvider, repositoryProvider));
      this.getAllBadgesProvider = new GetAllBadgesProvider(repositoryDelegateParam);
      this.loadUsersBadgesProvider = DoubleCheck.provider(LoadUsersBadgesFactory.create(moduleParam, dataLockerProvider, repositoryProvider, getAllBadgesProvider, userSessionProvider));
    }

    @Override
    public void bind(UserBadgesViewModel composeDelegate) {
      injectUserBadgesViewModel(composeDelegate);
    }

    private UserBadgesViewModel injectUserBadgesViewModel(UserBadgesViewModel instance) {
      UserBadgesViewModelMembersInjector.injectUiStateReducer(instance, reducerProvider.get());
      UserBadgesViewModelMembersInjector.injectComposeDelegate(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
      UserBadgesViewModelMembersInjector.injectInitUserBadges(instance, initUserBadgesProvider.get());
      UserBadgesViewModelMembersInjector.injectLoadUsersBadges(instance, loadUsersBadgesProvider.get());
      UserBadgesViewModelMembersInjector.injectHelperDependency(instance, Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository()));
      return instance;
    }

    /**
     * Asks AppComponent on every get() and caches nothing; the three providers below follow the
     * same pattern.
     */
    private static final class GetAllBadgesProvider implements Provider<GetAllBadges> {
      private final AppComponent repositoryDelegateParam;

      GetAllBadgesProvider(AppComponent repositoryDelegateParam) {
        this.repositoryDelegateParam = repositoryDelegateParam;
      }

      @Override
      public GetAllBadges get() {
        return Preconditions.checkNotNullFromComponent(repositoryDelegateParam.getAllBadges());
      }
    }

    private static final class UserSessionProvider implements Provider<ResourceProvider> {
      private final AppComponent repositoryDelegateParam;

      UserSessionProvider(AppComponent repositoryDelegateParam) {
        this.repositoryDelegateParam = repositoryDelegateParam;
      }

      @Override
      public ResourceProvider get() {
        // Returns the AppComponent resource manager as the ResourceProvider handed to the reducer
        // and LoadUsersBadges factories.
        return Preconditions.checkNotNullFromComponent(repositoryDelegateParam.getResourceManager());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent repositoryDelegateParam;

      DataLockerProvider(AppComponent repositoryDelegateParam) {
        this.repositoryDelegateParam = repositoryDelegateParam;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(repositoryDelegateParam.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent repositoryDelegateParam;

      RepositoryDelegateProvider(AppComponent repositoryDelegateParam) {
        this.repositoryDelegateParam = repositoryDelegateParam;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(repositoryDelegateParam.getRepositoryDelegate());
      }
    }
  }
}
