/*
 * Dagger factory that builds a NotificationSettingsReducer from a DataLocker and the notification
 * settings repository through NotificationSettingsModule.createNotificationSettingsReducer. The
 * component wraps it in DoubleCheck, and that cached reducer feeds both ControllerFactory and
 * PresenterFactory.
 */
package app.notificationsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationSettingsImpl.interactors.NotificationSettingsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notificationSettings.NotificationSettingsRepository;

public final class ReducerFactory implements Factory<NotificationSettingsReducer> {
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Same provider instance that TimeFactory, InitFactory and UpdateFactory receive in the
     * component.
     */
    private final Provider<NotificationSettingsRepository> repositoryProvider;

    private ReducerFactory(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ReducerFactory create(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider) {
        return new ReducerFactory(dataLockerProvider, repositoryProvider);
    }

    /**
     * Accepts ready values; a null result from the module makes checkNotNullFromProvides throw.
     */
    public static NotificationSettingsReducer provideInstance(final DataLocker dataLocker, final NotificationSettingsRepository repository) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createNotificationSettingsReducer(dataLocker, repository));
    }

    @Override
    public NotificationSettingsReducer get() {
        // The data locker comes fresh from AppComponent each call, while the repository is the
        // component's cached instance.
        return provideInstance(this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
