/*
 * Dagger factory for NotificationSettingsRepository: get() takes a RepositoryDelegate from its
 * provider and passes it to NotificationSettingsModule.createNotificationSettingsRepository,
 * throwing if that returns null. The component wraps it in DoubleCheck, so the reducer, time, init
 * and update factories share one repository.
 */
package app.notificationsettings.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import notificationSettings.NotificationSettingsRepository;

public final class DelegateReducerFactory implements Factory<NotificationSettingsRepository> {
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private DelegateReducerFactory(final Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static DelegateReducerFactory create(final Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new DelegateReducerFactory(repositoryDelegateProvider);
    }

    public static NotificationSettingsRepository provideInstance(final RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createNotificationSettingsRepository(repositoryDelegate));
    }

    @Override
    public NotificationSettingsRepository get() {
        // Asks the delegate provider on every call; any caching comes from the wrapper around this
        // factory.
        return provideInstance(this.repositoryDelegateProvider.get());
    }
}
