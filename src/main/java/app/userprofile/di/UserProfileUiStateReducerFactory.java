/*
 * Builds the UserProfileUiStateReducer from four inputs: a DataLocker, the profile repository, a
 * ResourceProvider and a DateFormatter. It resolves them from their providers and calls
 * UserProfileModule.provideUiStateReducer. Resolution happens in get(), not at construction, and
 * is repeated on every call. In UserProfileComponent the repository provider is cached, while the
 * other three are AppComponent adapters that call through on each get().
 */
package app.userprofile.di;

import app.resources.ResourceProvider;
import app.userprofile.repo.UserProfileRedesignRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileRedesignImpl.main.presentation.UserProfileUiStateReducer;
import formatting.DateFormatter;

public final class UserProfileUiStateReducerFactory
        implements dagger.internal.Factory<UserProfileUiStateReducer> {

    private final UserProfileModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider;

    /**
     * Holds a ResourceProvider despite its name. The view-model factory is given the same provider
     * under the same field name.
     */
    private final dagger.internal.Provider<ResourceProvider> featureProvider;

    /**
     * Holds a DateFormatter despite its name; it is the last module argument.
     */
    private final dagger.internal.Provider<DateFormatter> uiDependencyProvider;

    /**
     * Private and non-validating; create is the public way in, and a null provider surfaces only
     * at get().
     */
    private UserProfileUiStateReducerFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam,
            dagger.internal.Provider<ResourceProvider> featureProviderParam,
            dagger.internal.Provider<DateFormatter> uiDependencyProviderParam
    ) {
        this.module = moduleParam;
        this.dataLockerProvider = dataLockerProviderParam;
        this.repositoryProvider = repositoryProviderParam;
        this.featureProvider = featureProviderParam;
        this.uiDependencyProvider = uiDependencyProviderParam;
    }

    public static UserProfileUiStateReducerFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam,
            dagger.internal.Provider<ResourceProvider> featureProviderParam,
            dagger.internal.Provider<DateFormatter> uiDependencyProviderParam
    ) {
        return
                new UserProfileUiStateReducerFactory(
                        moduleParam,
                        dataLockerProviderParam,
                        repositoryProviderParam,
                        featureProviderParam,
                        uiDependencyProviderParam
                );
    }

    /**
     * The parameter order mirrors the module method. All four inputs have distinct types, so a
     * swap fails to compile. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static UserProfileUiStateReducer provideUiStateReducer(
            UserProfileModule instance,
            DataLocker dataLocker,
            UserProfileRedesignRepository repository,
            ResourceProvider resourceProvider,
            DateFormatter dateFormatter
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideUiStateReducer(
                        dataLocker,
                        repository,
                        resourceProvider,
                        dateFormatter
                )
        );
    }

    @Override
    public UserProfileUiStateReducer get() {
        // Resolves the inputs in argument order: DataLocker, repository, ResourceProvider,
        // DateFormatter. On the first view-model build in UserProfileComponent, the repository
        // call may itself build the cached repository and read the RepositoryDelegate before the
        // ResourceProvider is fetched.
        return
                provideUiStateReducer(
                        module,
                        dataLockerProvider.get(),
                        repositoryProvider.get(),
                        featureProvider.get(),
                        uiDependencyProvider.get()
                );
    }
}
