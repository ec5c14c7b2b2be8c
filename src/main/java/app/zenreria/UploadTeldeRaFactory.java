/*
 * Builds an UploadTeldeRa from five dependencies. get resolves the providers for DataLocker,
 * ItemRepository, SaveNotificationType, GetCurrentProfile and UpdateCurrentProfileCache and
 * forwards their values with the stored module to the static provide method. That method calls the
 * module's provideUploadTeldeRa and throws if the result is null. Unlike the other factories
 * shown, it works through TeldeRaListModule, not WebAuthAdditionalInfoModule.
 */
package app.zenreria;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SaveNotificationType;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadTeldeRa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.filters.ItemRepository;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;

/**
 * Supplies UploadTeldeRa by handing resolved dependencies to
 * TeldeRaListModule. Its only state is the module and five providers, all fixed at
 * construction.
 */
public final class UploadTeldeRaFactory implements Factory<UploadTeldeRa> {
    /**
     * Stored once and used by every get call; it is never swapped after construction.
     */
    private final TeldeRaListModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<ItemRepository> itemRepositoryProvider;
    private final Provider<SaveNotificationType> saveNotificationTypeProvider;
    private final Provider<GetCurrentProfile> getCurrentProfileProvider;
    private final Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider;

    /**
     * Stores the module and providers as given and resolves none of them, so constructing the
     * factory cannot fail because of a dependency.
     */
    private UploadTeldeRaFactory(TeldeRaListModule teldeRaListModule, Provider<DataLocker> dataLockerProvider, Provider<ItemRepository> itemRepositoryProvider, Provider<SaveNotificationType> saveNotificationTypeProvider, Provider<GetCurrentProfile> getCurrentProfileProvider, Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider) {
        this.module = teldeRaListModule;
        this.dataLockerProvider = dataLockerProvider;
        this.itemRepositoryProvider = itemRepositoryProvider;
        this.saveNotificationTypeProvider = saveNotificationTypeProvider;
        this.getCurrentProfileProvider = getCurrentProfileProvider;
        this.updateCurrentProfileCacheProvider = updateCurrentProfileCacheProvider;
    }

    /**
     * Parameters mirror the constructor in the same order. All six have distinct types, so a
     * misordered call fails to compile.
     */
    public static UploadTeldeRaFactory create(TeldeRaListModule teldeRaListModule, Provider<DataLocker> dataLockerProvider, Provider<ItemRepository> itemRepositoryProvider, Provider<SaveNotificationType> saveNotificationTypeProvider, Provider<GetCurrentProfile> getCurrentProfileProvider, Provider<UpdateCurrentProfileCache> updateCurrentProfileCacheProvider) {
        return new UploadTeldeRaFactory(teldeRaListModule, dataLockerProvider, itemRepositoryProvider, saveNotificationTypeProvider, getCurrentProfileProvider, updateCurrentProfileCacheProvider);
    }

    /**
     * Static path for callers that already have the five values. It bypasses the providers and
     * passes the values to the module exactly as received.
     */
    public static UploadTeldeRa provideUploadTeldeRa(TeldeRaListModule teldeRaListModule, DataLocker dataLocker, ItemRepository itemRepository, SaveNotificationType saveNotificationType, GetCurrentProfile getCurrentProfile, UpdateCurrentProfileCache updateCurrentProfileCache) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so an
        // UploadTeldeRa obtained here or through get is never null.
        return Preconditions.checkNotNullFromProvides(teldeRaListModule.provideUploadTeldeRa(dataLocker, itemRepository, saveNotificationType, getCurrentProfile, updateCurrentProfileCache));
    }

    @Override
    public UploadTeldeRa get() {
        // Providers are resolved left to right: DataLocker, ItemRepository, SaveNotificationType,
        // GetCurrentProfile, then UpdateCurrentProfileCache. If any of them throws, the later ones
        // are not queried and the module is not called. No result is cached, so repeated calls may
        // produce separate instances.
        return provideUploadTeldeRa(this.module, this.dataLockerProvider.get(), this.itemRepositoryProvider.get(), this.saveNotificationTypeProvider.get(), this.getCurrentProfileProvider.get(), this.updateCurrentProfileCacheProvider.get());
    }
}
