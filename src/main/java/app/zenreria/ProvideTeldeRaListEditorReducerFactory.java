/*
 * Wraps the module's provideEditorReducer in a Dagger Factory. get() resolves DataLocker and the
 * six repositories in declaration order, and the static provideReducer forwards them to the
 * module, throwing if it returns null. Nothing is cached, so each get() yields whatever the module
 * returns for a fresh set of inputs. Its DataLocker and repository inputs overlap with
 * ProvideInitializeTeldeRaFactory's. Wiring both factories to the same providers therefore gives
 * the reducer and the initializer the same repository objects whenever those providers return
 * shared instances.
 */
package app.zenreria;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.TeldeRaListEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.filters.ItemRepository;
import app.filters.RegionRepository;
import app.filters.SearchFilterRepository;
import app.filters.SubscriptionRepository;
import app.filters.TaskCategoryRepository;

import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;

/**
 * Builds TeldeRaListEditorReducer from DataLocker and six repositories. Unlike
 * InitializeTeldeRa, it takes no profile lookup, categories loader or subscription
 * queries.
 */
public final class ProvideTeldeRaListEditorReducerFactory
        implements Factory<TeldeRaListEditorReducer> {
    private final TeldeRaListModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies ItemRepository, the module's second argument. All seven provider types differ, so a
     * misordered argument fails to compile.
     */
    private final Provider<ItemRepository> itemProvider;

    private final Provider<TaskCategoryRepository> categoryProvider;

    private final Provider<RegionRepository> regionProvider;

    private final Provider<SearchFilterRepository> filterProvider;

    private final Provider<SubscriptionRepository> subscriptionProvider;

    /**
     * Supplies SavedRegionRepository, the module's last argument.
     */
    private final Provider<SavedRegionRepository> savedRegionProvider;

    /**
     * No null checks here; a null provider fails only when get() calls it.
     */
    private ProvideTeldeRaListEditorReducerFactory(
            final TeldeRaListModule module,
            final Provider<DataLocker> dataLockerProvider,
            final Provider<ItemRepository> itemProvider,
            final Provider<TaskCategoryRepository> categoryProvider,
            final Provider<RegionRepository> regionProvider,
            final Provider<SearchFilterRepository> filterProvider,
            final Provider<SubscriptionRepository> subscriptionProvider,
            final Provider<SavedRegionRepository> savedRegionProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.itemProvider = itemProvider;
        this.categoryProvider = categoryProvider;
        this.regionProvider = regionProvider;
        this.filterProvider = filterProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.savedRegionProvider = savedRegionProvider;
    }

    public static ProvideTeldeRaListEditorReducerFactory create(
            final TeldeRaListModule module,
            final Provider<DataLocker> dataLockerProvider,
            final Provider<ItemRepository> itemProvider,
            final Provider<TaskCategoryRepository> categoryProvider,
            final Provider<RegionRepository> regionProvider,
            final Provider<SearchFilterRepository> filterProvider,
            final Provider<SubscriptionRepository> subscriptionProvider,
            final Provider<SavedRegionRepository> savedRegionProvider) {
        return new ProvideTeldeRaListEditorReducerFactory(
                module,
                dataLockerProvider,
                itemProvider,
                categoryProvider,
                regionProvider,
                filterProvider,
                subscriptionProvider,
                savedRegionProvider);
    }

    /**
     * Can be called directly with ready values; the parameter order matches provideEditorReducer
     * on the module.
     */
    public static TeldeRaListEditorReducer provideReducer(
            final TeldeRaListModule instance,
            final DataLocker dataLocker,
            final ItemRepository item,
            final TaskCategoryRepository category,
            final RegionRepository region,
            final SearchFilterRepository filter,
            final SubscriptionRepository subscription,
            final SavedRegionRepository savedRegion) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance
                .provideEditorReducer(
                        dataLocker,
                        item,
                        category,
                        region,
                        filter,
                        subscription,
                        savedRegion));
    }

    @Override
    public TeldeRaListEditorReducer get() {
        // If any provider throws, those after it are not called and no reducer is built. For
        // example, a failing RegionRepository provider leaves the filter, subscription and
        // saved-region providers untouched.
        return provideReducer(
                module,
                dataLockerProvider.get(),
                itemProvider.get(),
                categoryProvider.get(),
                regionProvider.get(),
                filterProvider.get(),
                subscriptionProvider.get(),
                savedRegionProvider.get());
    }
}
