/*
 * Wraps the module's provideUploadSoldeFenSubscription in a Dagger Factory. get() resolves
 * DataLocker, ItemRepository and SetSubscribedForDailySoldeFen in that order. The static
 * provideUploadRecommended forwards them to the module and rejects a null result. Each get()
 * builds anew, with no caching.
 */
package app.zenreria;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SetSubscribedForDailySoldeFen;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadSoldeFenSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.filters.ItemRepository;

/**
 * Builds UploadSoldeFenSubscription from DataLocker, ItemRepository and
 * SetSubscribedForDailySoldeFen.
 */
public final class ProvideUploadSoldeFenSubscriptionFactory
        implements Factory<UploadSoldeFenSubscription> {
    private final TeldeRaListModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<ItemRepository> itemProvider;

    /**
     * Supplies SetSubscribedForDailySoldeFen, the module's third and last argument.
     */
    private final Provider<SetSubscribedForDailySoldeFen> setSubscribedProvider;

    private ProvideUploadSoldeFenSubscriptionFactory(
            final TeldeRaListModule module,
            final Provider<DataLocker> dataLockerProvider,
            final Provider<ItemRepository> itemProvider,
            final Provider<SetSubscribedForDailySoldeFen> setSubscribedProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.itemProvider = itemProvider;
        this.setSubscribedProvider = setSubscribedProvider;
    }

    public static ProvideUploadSoldeFenSubscriptionFactory create(
            final TeldeRaListModule module,
            final Provider<DataLocker> dataLockerProvider,
            final Provider<ItemRepository> itemProvider,
            final Provider<SetSubscribedForDailySoldeFen> setSubscribedProvider) {
        return new ProvideUploadSoldeFenSubscriptionFactory(
                module, dataLockerProvider, itemProvider, setSubscribedProvider);
    }

    /**
     * Named provideUploadRecommended, while the module method it calls is
     * provideUploadSoldeFenSubscription. Callers that already hold the three values can use it
     * without providers.
     */
    public static UploadSoldeFenSubscription provideUploadRecommended(
            final TeldeRaListModule instance,
            final DataLocker dataLocker,
            final ItemRepository item,
            final SetSubscribedForDailySoldeFen setSubscribed) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance
                .provideUploadSoldeFenSubscription(dataLocker, item, setSubscribed));
    }

    @Override
    public UploadSoldeFenSubscription get() {
        // A failure in the DataLocker provider stops the call before the other two providers are
        // asked.
        return provideUploadRecommended(
                module, dataLockerProvider.get(), itemProvider.get(), setSubscribedProvider.get());
    }
}
