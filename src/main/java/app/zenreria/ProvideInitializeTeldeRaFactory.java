/*
 * Wraps the module's InitializeTeldeRa provider method in a Dagger Factory. create() stores the
 * module and the providers, and get() pulls one value from each provider in turn. It hands those
 * values to the static provideInitializeTeldeRa, which calls the module and rejects a null result.
 * Code that already holds the twelve values can call the static method directly. The factory keeps
 * no state besides its final fields, so one instance can serve many get() calls.
 */
package app.zenreria;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.GetDistrictSubscription;
import com.zalmefen.network.interactors.users.GetMetroSubscriptions;
import com.zalmefen.network.interactors.users.IsUserSubscribedForDailySoldeFen;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.InitializeTeldeRa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.filters.ItemRepository;
import app.filters.RegionRepository;
import app.filters.SearchFilterRepository;
import app.filters.SubscriptionRepository;
import app.filters.TaskCategoryRepository;

import app.data.results.CategoriesLoader;

import profile.GetCurrentProfile;

import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;

/**
 * Builds InitializeTeldeRa from twelve inputs: DataLocker, the current-profile lookup,
 * five repositories, the categories loader, three subscription queries and the saved-region
 * repository. Each get() resolves all twelve providers and calls the module again; nothing is
 * cached.
 */
public final class ProvideInitializeTeldeRaFactory implements Factory<InitializeTeldeRa> {
    /**
     * The module whose provideInitializeTeldeRa does the real construction. It is reused on every
     * get() call, so any state it keeps is shared by every InitializeTeldeRa built here.
     */
    private final TeldeRaListModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the GetCurrentProfile lookup, not a repository; it is the second argument passed to
     * the module.
     */
    private final Provider<GetCurrentProfile> userRepositoryProvider;

    /**
     * Supplies the ItemRepository. All twelve provider types differ, so putting two of them in the
     * wrong order in create() or get() fails to compile rather than wiring the wrong object.
     */
    private final Provider<ItemRepository> taskRepositoryProvider;

    private final Provider<TaskCategoryRepository> taskListRepositoryProvider;

    private final Provider<RegionRepository> zenreRiaRepositoryProvider;

    private final Provider<SearchFilterRepository> taskCategoryRepositoryProvider;

    /**
     * Supplies the SubscriptionRepository. Despite the near-identical name, it holds a different
     * type from taskRepositoryProvider, which supplies ItemRepository.
     */
    private final Provider<SubscriptionRepository> taskRepositoryProvider2;

    /**
     * Supplies the CategoriesLoader, the eighth argument to the module.
     */
    private final Provider<CategoriesLoader> userSessionProvider;

    private final Provider<GetMetroSubscriptions> getMetroSubscriptionsProvider;

    private final Provider<IsUserSubscribedForDailySoldeFen> isSubscribedProvider;

    private final Provider<GetDistrictSubscription> getDistrictSubscriptionProvider;

    private final Provider<SavedRegionRepository> settingsDataProvider;

    /**
     * Fields are stored without null checks, so a null provider is not noticed here and only
     * surfaces as a NullPointerException on the first get().
     */
    private ProvideInitializeTeldeRaFactory(
            final TeldeRaListModule module,
            final Provider<DataLocker> dataLockerProvider,
            final Provider<GetCurrentProfile> userRepositoryProvider,
            final Provider<ItemRepository> taskRepositoryProvider,
            final Provider<TaskCategoryRepository> taskListRepositoryProvider,
            final Provider<RegionRepository> zenreRiaRepositoryProvider,
            final Provider<SearchFilterRepository> taskCategoryRepositoryProvider,
            final Provider<SubscriptionRepository> taskRepositoryProvider2,
            final Provider<CategoriesLoader> userSessionProvider,
            final Provider<GetMetroSubscriptions> getMetroSubscriptionsProvider,
            final Provider<IsUserSubscribedForDailySoldeFen> isSubscribedProvider,
            final Provider<GetDistrictSubscription> getDistrictSubscriptionProvider,
            final Provider<SavedRegionRepository> settingsDataProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.taskListRepositoryProvider = taskListRepositoryProvider;
        this.zenreRiaRepositoryProvider = zenreRiaRepositoryProvider;
        this.taskCategoryRepositoryProvider = taskCategoryRepositoryProvider;
        this.taskRepositoryProvider2 = taskRepositoryProvider2;
        this.userSessionProvider = userSessionProvider;
        this.getMetroSubscriptionsProvider = getMetroSubscriptionsProvider;
        this.isSubscribedProvider = isSubscribedProvider;
        this.getDistrictSubscriptionProvider = getDistrictSubscriptionProvider;
        this.settingsDataProvider = settingsDataProvider;
    }

    /**
     * Only forwards to the private constructor, so each call returns a new factory that holds the
     * given providers.
     */
    public static ProvideInitializeTeldeRaFactory create(
            final TeldeRaListModule module,
            final Provider<DataLocker> dataLockerProvider,
            final Provider<GetCurrentProfile> userRepositoryProvider,
            final Provider<ItemRepository> taskRepositoryProvider,
            final Provider<TaskCategoryRepository> taskListRepositoryProvider,
            final Provider<RegionRepository> zenreRiaRepositoryProvider,
            final Provider<SearchFilterRepository> taskCategoryRepositoryProvider,
            final Provider<SubscriptionRepository> taskRepositoryProvider2,
            final Provider<CategoriesLoader> userSessionProvider,
            final Provider<GetMetroSubscriptions> getMetroSubscriptionsProvider,
            final Provider<IsUserSubscribedForDailySoldeFen> isSubscribedProvider,
            final Provider<GetDistrictSubscription> getDistrictSubscriptionProvider,
            final Provider<SavedRegionRepository> settingsDataProvider) {
        return new ProvideInitializeTeldeRaFactory(
                module,
                dataLockerProvider,
                userRepositoryProvider,
                taskRepositoryProvider,
                taskListRepositoryProvider,
                zenreRiaRepositoryProvider,
                taskCategoryRepositoryProvider,
                taskRepositoryProvider2,
                userSessionProvider,
                getMetroSubscriptionsProvider,
                isSubscribedProvider,
                getDistrictSubscriptionProvider,
                settingsDataProvider);
    }

    /**
     * Builds InitializeTeldeRa from ready values without going through providers. The parameter
     * order matches the module method one to one, and get() relies on this method for all its
     * work.
     */
    public static InitializeTeldeRa provideInitializeTeldeRa(
            final TeldeRaListModule instance,
            final DataLocker dataLocker,
            final GetCurrentProfile userRepository,
            final ItemRepository taskRepository,
            final TaskCategoryRepository taskListRepository,
            final RegionRepository zenreRiaRepository,
            final SearchFilterRepository taskCategoryRepository,
            final SubscriptionRepository taskRepository2,
            final CategoriesLoader userSession,
            final GetMetroSubscriptions getMetroSubscriptions,
            final IsUserSubscribedForDailySoldeFen isSubscribed,
            final GetDistrictSubscription getDistrictSubscription,
            final SavedRegionRepository settingsData) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers get either a non-null InitializeTeldeRa or an exception.
        return Preconditions.checkNotNullFromProvides(instance
                .provideInitializeTeldeRa(
                        dataLocker,
                        userRepository,
                        taskRepository,
                        taskListRepository,
                        zenreRiaRepository,
                        taskCategoryRepository,
                        taskRepository2,
                        userSession,
                        getMetroSubscriptions,
                        isSubscribed,
                        getDistrictSubscription,
                        settingsData));
    }

    /**
     * Two calls share an InitializeTeldeRa or its inputs only if the providers or the module hand
     * back the same objects. To get a single instance, wrap this factory in a caching provider
     * such as DoubleCheck, as DaggerTaskCreationSuccessComponent does for its own factories.
     */
    @Override
    public InitializeTeldeRa get() {
        // Providers are resolved left to right in declaration order. If one throws, the rest are
        // skipped and no InitializeTeldeRa is made. For example, a failure in the
        // CategoriesLoader provider means the metro, recommended-tasks, district and saved-region
        // providers are never asked.
        return provideInitializeTeldeRa(
                module,
                dataLockerProvider.get(),
                userRepositoryProvider.get(),
                taskRepositoryProvider.get(),
                taskListRepositoryProvider.get(),
                zenreRiaRepositoryProvider.get(),
                taskCategoryRepositoryProvider.get(),
                taskRepositoryProvider2.get(),
                userSessionProvider.get(),
                getMetroSubscriptionsProvider.get(),
                isSubscribedProvider.get(),
                getDistrictSubscriptionProvider.get(),
                settingsDataProvider.get());
    }
}
