/*
 * Dagger factory for GetNotificationSettingsTime, taking the same two inputs as ReducerFactory, a
 * DataLocker and the notification settings repository, and building through
 * NotificationSettingsModule.createGetNotificationSettingsTime. In the component it is
 * DoubleCheck-wrapped and its result goes only to ControllerFactory.
 */
package app.notificationsettings.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationSettingsImpl.interactors.GetNotificationSettingsTime;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notificationSettings.NotificationSettingsRepository;

public final class TimeFactory implements Factory<GetNotificationSettingsTime> {
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<NotificationSettingsRepository> repositoryProvider;

    private TimeFactory(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider) {
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TimeFactory create(final Provider<DataLocker> dataLockerProvider, final Provider<NotificationSettingsRepository> repositoryProvider) {
        return new TimeFactory(dataLockerProvider, repositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module returns null.
     */
    public static GetNotificationSettingsTime provideInstance(final DataLocker dataLocker, final NotificationSettingsRepository repository) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createGetNotificationSettingsTime(dataLocker, repository));
    }

    @Override
    public GetNotificationSettingsTime get() {
        // Both providers are read on every call; with the DoubleCheck wrapper that happens only on
        // the first request.
        return provideInstance(this.dataLockerProvider.get(), this.repositoryProvider.get());
    }
}
