/*
 * Dagger factory for the UpdateNotificationSettings interactor. It mirrors InitFactory but takes
 * SetSubscribedToNewsAndAds where InitFactory takes IsSubscribedToNewsAndAds; on get() it reads
 * one value from each of its four providers and passes them to
 * NotificationSettingsModule.createUpdateNotificationSettings. In the component the repository is
 * the shared cached instance, the other three come from AppComponent, and the resulting
 * interactor, itself cached, goes only to ControllerFactory.
 */
package app.notificationsettings.di;

import app.prefs.AppSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SetSubscribedToNewsAndAds;
import com.zalmefen.notificationSettingsImpl.interactors.UpdateNotificationSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notificationSettings.NotificationSettingsRepository;

public final class UpdateFactory implements Factory<UpdateNotificationSettings> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NotificationSettingsRepository> repositoryProvider;
    private final Provider<AppSettings> appSettingsProvider;
    /**
     * Supplies SetSubscribedToNewsAndAds from AppComponent.setSubscribedToNewsAndAds().
     */
    private final Provider<SetSubscribedToNewsAndAds> setSubscribedProvider;

    private UpdateFactory(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider, final Provider<AppSettings> appSettingsProvider, final Provider<SetSubscribedToNewsAndAds> setSubscribedProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.setSubscribedProvider = setSubscribedProvider;
    }

    public static UpdateFactory create(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider, final Provider<AppSettings> appSettingsProvider, final Provider<SetSubscribedToNewsAndAds> setSubscribedProvider) {
        return new UpdateFactory(dataLockerProvider, repositoryProvider, appSettingsProvider, setSubscribedProvider);
    }

    /**
     * Usable without providers; checkNotNullFromProvides throws if the module returns null, so a
     * null interactor never reaches ControllerFactory.
     */
    public static UpdateNotificationSettings provideInstance(final DataLocker dataLocker, final NotificationSettingsRepository repository, final AppSettings appSettings, final SetSubscribedToNewsAndAds setSubscribed) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createUpdateNotificationSettings(dataLocker, repository, appSettings, setSubscribed));
    }

    @Override
    public UpdateNotificationSettings get() {
        // Argument order follows the module method's parameters: data locker, repository, app
        // settings, then the subscription setter.
        return provideInstance(this.dataLockerProvider.get(), this.repositoryProvider.get(), this.appSettingsProvider.get(), this.setSubscribedProvider.get());
    }
}
