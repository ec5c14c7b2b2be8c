/*
 * Builds the UserProfileViewModel, the root of the user-profile graph. It resolves nine providers
 * (reducer, compose dependencies, the init, load, get and update interactors, a ResourceProvider,
 * analytics and a SupportChatManager) and passes them to UserProfileModule.provideViewModel.
 * Several of those providers sit on top of other factories, so one get() here can cascade into
 * building most of the graph. Each call resolves everything again and makes a new view model;
 * UserProfileComponent wraps this factory in DoubleCheck.provider so that happens once per
 * component.
 */
package app.userprofile.di;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.userProfileRedesignImpl.main.interactors.GetUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.InitUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.LoadUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.UpdateUserProfile;
import com.zalmefen.userProfileRedesignImpl.main.interactors.UserProfileAnalytics;
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileUiStateReducer;
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileViewModel;
import supportchat.SupportChatManager;

public final class UserProfileViewModelFactory implements dagger.internal.Factory<UserProfileViewModel> {

    /**
     * The module that performs the construction. Holding it lets get() forward to the static
     * provideViewModel.
     */
    private final UserProfileModule module;

    /**
     * In UserProfileComponent this provider is cached. Its first get() also resolves the
     * DataLocker, repository, ResourceProvider and DateFormatter.
     */
    private final dagger.internal.Provider<UserProfileUiStateReducer> uiStateReducerProvider;

    private final dagger.internal.Provider<ComposeRootDependencies> composeDependencyProvider;

    /**
     * The four interactor providers each have their own DoubleCheck cache in UserProfileComponent,
     * and each one, on first resolution, asks for a DataLocker. The load provider also pulls nine
     * AppComponent adapters.
     */
    private final dagger.internal.Provider<InitUserProfile> initUserProfileProvider;

    private final dagger.internal.Provider<LoadUserProfile> loadUserProfileProvider;

    private final dagger.internal.Provider<GetUserProfile> getUserProfileProvider;

    private final dagger.internal.Provider<UpdateUserProfile> updateUserProfileProvider;

    /**
     * The same uncached ResourceProvider adapter the reducer uses, so the view model and reducer
     * each obtain the value with a separate accessor call.
     */
    private final dagger.internal.Provider<ResourceProvider> featureProvider;

    private final dagger.internal.Provider<UserProfileAnalytics> interactorProvider;

    private final dagger.internal.Provider<SupportChatManager> profileExtraProvider;

    /**
     * Private, so construction goes through create. It stores its arguments without null checks.
     */
    private UserProfileViewModelFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<UserProfileUiStateReducer> uiStateReducerProviderParam,
            dagger.internal.Provider<ComposeRootDependencies> composeDependencyProviderParam,
            dagger.internal.Provider<InitUserProfile> initUserProfileProviderParam,
            dagger.internal.Provider<LoadUserProfile> loadUserProfileProviderParam,
            dagger.internal.Provider<GetUserProfile> getUserProfileProviderParam,
            dagger.internal.Provider<UpdateUserProfile> updateUserProfileProviderParam,
            dagger.internal.Provider<ResourceProvider> featureProviderParam,
            dagger.internal.Provider<UserProfileAnalytics> interactorProviderParam,
            dagger.internal.Provider<SupportChatManager> profileExtraProviderParam
    ) {
        this.module = moduleParam;
        this.uiStateReducerProvider = uiStateReducerProviderParam;
        this.composeDependencyProvider = composeDependencyProviderParam;
        this.initUserProfileProvider = initUserProfileProviderParam;
        this.loadUserProfileProvider = loadUserProfileProviderParam;
        this.getUserProfileProvider = getUserProfileProviderParam;
        this.updateUserProfileProvider = updateUserProfileProviderParam;
        this.featureProvider = featureProviderParam;
        this.interactorProvider = interactorProviderParam;
        this.profileExtraProvider = profileExtraProviderParam;
    }

    public static UserProfileViewModelFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<UserProfileUiStateReducer> uiStateReducerProviderParam,
            dagger.internal.Provider<ComposeRootDependencies> composeDependencyProviderParam,
            dagger.internal.Provider<InitUserProfile> initUserProfileProviderParam,
            dagger.internal.Provider<LoadUserProfile> loadUserProfileProviderParam,
            dagger.internal.Provider<GetUserProfile> getUserProfileProviderParam,
            dagger.internal.Provider<UpdateUserProfile> updateUserProfileProviderParam,
            dagger.internal.Provider<ResourceProvider> featureProviderParam,
            dagger.internal.Provider<UserProfileAnalytics> interactorProviderParam,
            dagger.internal.Provider<SupportChatManager> profileExtraProviderParam
    ) {
        // Forwards the providers in declaration order. Every provider type is distinct, so a
        // misordered argument fails to compile.
        return
                new UserProfileViewModelFactory(
                        moduleParam,
                        uiStateReducerProviderParam,
                        composeDependencyProviderParam,
                        initUserProfileProviderParam,
                        loadUserProfileProviderParam,
                        getUserProfileProviderParam,
                        updateUserProfileProviderParam,
                        featureProviderParam,
                        interactorProviderParam,
                        profileExtraProviderParam
                );
    }

    /**
     * Static entry point for values that are already resolved. The order mirrors
     * UserProfileModule.provideViewModel. Every input has a distinct type, so reordering fails to
     * compile instead of miswiring. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static UserProfileViewModel provideViewModel(
            UserProfileModule instance,
            UserProfileUiStateReducer uiStateReducer,
            ComposeRootDependencies composeDependencies,
            InitUserProfile initUserProfile,
            LoadUserProfile loadUserProfile,
            GetUserProfile getUserProfile,
            UpdateUserProfile updateUserProfile,
            ResourceProvider resourceProvider,
            UserProfileAnalytics userProfileAnalytics,
            SupportChatManager supportChatManager
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideViewModel(
                        uiStateReducer,
                        composeDependencies,
                        initUserProfile,
                        loadUserProfile,
                        getUserProfile,
                        updateUserProfile,
                        resourceProvider,
                        userProfileAnalytics,
                        supportChatManager
                )
        );
    }

    @Override
    public UserProfileViewModel get() {
        // Arguments resolve left to right. Worked through UserProfileComponent on the first call:
        // the reducer triggers one getDataLocker call and one getResourceManager call, and builds
        // the repository. The init, load, get and update interactors add four more getDataLocker
        // calls, making five, and reuse the cached repository. featureProvider then calls
        // getResourceManager a second time. An exception at any step stops the later providers
        // from being asked, and the module method does not run.
        return
                provideViewModel(
                        module,
                        uiStateReducerProvider.get(),
                        composeDependencyProvider.get(),
                        initUserProfileProvider.get(),
                        loadUserProfileProvider.get(),
                        getUserProfileProvider.get(),
                        updateUserProfileProvider.get(),
                        featureProvider.get(),
                        interactorProvider.get(),
                        profileExtraProvider.get()
                );
    }
}
