/*
 * Assembles a LoadUserProfile from eleven collaborators by resolving each from its provider and
 * passing them, in a fixed order, to UserProfileModule.provideLoadUserProfile. Nothing is resolved
 * at construction; get() pulls every provider afresh on each call. In UserProfileComponent, nine
 * of these providers are AppComponent adapters that feed only this factory. Since that component
 * wraps this factory in DoubleCheck.provider, those nine accessors are reached only while the
 * cached LoadUserProfile is being built.
 */
package app.userprofile.di;

import app.data.results.CategoriesLoader;
import app.userprofile.repo.UserProfileRedesignRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.executors.GetCertificates;
import com.zalmefen.network.interactors.galleries.GetGalleries;
import com.zalmefen.network.interactors.reviews.GetUserReviews;
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa;
import com.zalmefen.network.interactors.users.GetCachedProfile;
import com.zalmefen.network.interactors.users.GetLastActivity;
import com.zalmefen.userProfileRedesignImpl.main.interactors.LoadUserProfile;
import featuring.FeaturingManager;

public final class LoadUserProfileFactory implements dagger.internal.Factory<LoadUserProfile> {

    /**
     * The module that performs the construction in provideLoadUserProfile. The factory itself only
     * gathers inputs.
     */
    private final UserProfileModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    /**
     * In UserProfileComponent this is the cached repository provider, so the same repository
     * reaches this factory and the other profile interactors.
     */
    private final dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider;

    private final dagger.internal.Provider<GetCachedProfile> cachedProfileProvider;

    private final dagger.internal.Provider<ServerUrlResolver> serverUrlResolverProvider;

    private final dagger.internal.Provider<GetLastActivity> lastActivityProvider;

    private final dagger.internal.Provider<GetGalleries> galleriesProvider;

    private final dagger.internal.Provider<GetCertificates> certificatesProvider;

    /**
     * The field and parameter names here do not follow their types; for example,
     * profileServiceProvider holds a FeaturingManager and userDataProvider holds a
     * CategoriesLoader. Match by type and position when rewiring, not by name.
     */
    private final dagger.internal.Provider<FeaturingManager> profileServiceProvider;

    private final dagger.internal.Provider<GetUserReviews> userReviewsProvider;

    private final dagger.internal.Provider<CategoriesLoader> userDataProvider;

    private final dagger.internal.Provider<CanOfferTaskOrDraneZa> canOfferProvider;

    /**
     * Private; create is the only way in. The parameters are stored one to one into the fields of
     * the same name, with no null checks.
     */
    private LoadUserProfileFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProvider,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider,
            dagger.internal.Provider<GetCachedProfile> cachedProfileProvider,
            dagger.internal.Provider<ServerUrlResolver> serverUrlResolverProvider,
            dagger.internal.Provider<GetLastActivity> lastActivityProvider,
            dagger.internal.Provider<GetGalleries> galleriesProvider,
            dagger.internal.Provider<GetCertificates> certificatesProvider,
            dagger.internal.Provider<FeaturingManager> profileServiceProvider,
            dagger.internal.Provider<GetUserReviews> userReviewsProvider,
            dagger.internal.Provider<CategoriesLoader> userDataProvider,
            dagger.internal.Provider<CanOfferTaskOrDraneZa> canOfferProvider
    ) {
        this.module = moduleParam;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.cachedProfileProvider = cachedProfileProvider;
        this.serverUrlResolverProvider = serverUrlResolverProvider;
        this.lastActivityProvider = lastActivityProvider;
        this.galleriesProvider = galleriesProvider;
        this.certificatesProvider = certificatesProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.userReviewsProvider = userReviewsProvider;
        this.userDataProvider = userDataProvider;
        this.canOfferProvider = canOfferProvider;
    }

    public static LoadUserProfileFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam,
            dagger.internal.Provider<GetCachedProfile> cachedProfileProviderParam,
            dagger.internal.Provider<ServerUrlResolver> serverUrlResolverProviderParam,
            dagger.internal.Provider<GetLastActivity> lastActivityProviderParam,
            dagger.internal.Provider<GetGalleries> galleriesProviderParam,
            dagger.internal.Provider<GetCertificates> certificatesProviderParam,
            dagger.internal.Provider<FeaturingManager> profileServiceProviderParam,
            dagger.internal.Provider<GetUserReviews> userReviewsProviderParam,
            dagger.internal.Provider<CategoriesLoader> userDataProviderParam,
            dagger.internal.Provider<CanOfferTaskOrDraneZa> canOfferProviderParam
    ) {
        // Forwards the eleven providers in the same order the constructor declares. Because every
        // provider type is distinct, a swapped argument fails to compile rather than miswiring at
        // runtime.
        return
                new LoadUserProfileFactory(
                        moduleParam,
                        dataLockerProviderParam,
                        repositoryProviderParam,
                        cachedProfileProviderParam,
                        serverUrlResolverProviderParam,
                        lastActivityProviderParam,
                        galleriesProviderParam,
                        certificatesProviderParam,
                        profileServiceProviderParam,
                        userReviewsProviderParam,
                        userDataProviderParam,
                        canOfferProviderParam
                );
    }

    /**
     * Static entry point for values that are already resolved. The parameter order mirrors the
     * module method. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static LoadUserProfile provideLoadUserProfile(
            UserProfileModule instance,
            DataLocker dataLocker,
            UserProfileRedesignRepository repository,
            GetCachedProfile cachedProfile,
            ServerUrlResolver serverUrlResolver,
            GetLastActivity lastActivity,
            GetGalleries galleries,
            GetCertificates certificates,
            FeaturingManager profileService,
            GetUserReviews userReviews,
            CategoriesLoader userData,
            CanOfferTaskOrDraneZa canOffer
    ) {
        // The argument list passes each resolved value straight through, with no transformation,
        // so the module method sees exactly the instances get() obtained.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideLoadUserProfile(
                        dataLocker,
                        repository,
                        cachedProfile,
                        serverUrlResolver,
                        lastActivity,
                        galleries,
                        certificates,
                        profileService,
                        userReviews,
                        userData,
                        canOffer
                )
        );
    }

    @Override
    public LoadUserProfile get() {
        // Resolves the eleven providers left to right in argument order. As a worked case in
        // UserProfileComponent, a first call makes one call into each of the nine AppComponent
        // adapters, makes one getDataLocker call, and takes the repository from its cache. If,
        // say, the fifth provider (lastActivityProvider) throws, the six after it are never called
        // and the module method does not run.
        return
                provideLoadUserProfile(
                        module,
                        dataLockerProvider.get(),
                        repositoryProvider.get(),
                        cachedProfileProvider.get(),
                        serverUrlResolverProvider.get(),
                        lastActivityProvider.get(),
                        galleriesProvider.get(),
                        certificatesProvider.get(),
                        profileServiceProvider.get(),
                        userReviewsProvider.get(),
                        userDataProvider.get(),
                        canOfferProvider.get()
                );
    }
}
