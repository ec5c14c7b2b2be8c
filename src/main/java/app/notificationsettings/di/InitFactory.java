/*
 * Dagger factory for the InitNotificationSettings interactor. It keeps four providers and, on each
 * get(), reads one value from each and passes them to
 * NotificationSettingsModule.createInitNotificationSettings through provideInstance. In the
 * component the repository provider is DoubleCheck-wrapped and shared with the reducer, time and
 * update factories, while the data locker, app settings and subscription check come straight from
 * AppComponent on each call.
 */
package app.notificationsettings.di;

import app.prefs.AppSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.IsSubscribedToNewsAndAds;
import com.zalmefen.notificationSettingsImpl.interactors.InitNotificationSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notificationSettings.NotificationSettingsRepository;

public final class InitFactory implements Factory<InitNotificationSettings> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NotificationSettingsRepository> repositoryProvider;
    private final Provider<AppSettings> appSettingsProvider;
    /**
     * Supplies the IsSubscribedToNewsAndAds interactor; UpdateFactory takes
     * SetSubscribedToNewsAndAds in this slot instead.
     */
    private final Provider<IsSubscribedToNewsAndAds> isSubscribedProvider;

    private InitFactory(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider, final Provider<AppSettings> appSettingsProvider, final Provider<IsSubscribedToNewsAndAds> isSubscribedProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.isSubscribedProvider = isSubscribedProvider;
    }

    public static InitFactory create(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider, final Provider<AppSettings> appSettingsProvider, final Provider<IsSubscribedToNewsAndAds> isSubscribedProvider) {
        return new InitFactory(dataLockerProvider, repositoryProvider, appSettingsProvider, isSubscribedProvider);
    }

    /**
     * Takes ready values; checkNotNullFromProvides throws if the module returns null, so no null
     * interactor leaves this method.
     */
    public static InitNotificationSettings provideInstance(final DataLocker dataLocker, final NotificationSettingsRepository repository, final AppSettings appSettings, final IsSubscribedToNewsAndAds isSubscribed) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createInitNotificationSettings(dataLocker, repository, appSettings, isSubscribed));
    }

    @Override
    public InitNotificationSettings get() {
        // The component wraps this factory in DoubleCheck, so this body runs only on the first
        // request made through that component.
        return provideInstance(this.dataLockerProvider.get(), this.repositoryProvider.get(), this.appSettingsProvider.get(), this.isSubscribedProvider.get());
    }
}
