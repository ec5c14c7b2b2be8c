/*
 * Dagger factory for NotificationSettingsPresenterFactory, built by NotificationSettingsModule
 * from a single NotificationSettingsReducer. In the component the reducer provider is the same
 * DoubleCheck instance given to ControllerFactory, so presenter factory and controller share one
 * reducer.
 */
package app.notificationsettings.di;

import com.zalmefen.notificationSettingsImpl.interactors.NotificationSettingsReducer;
import com.zalmefen.notificationSettingsImpl.presentation.NotificationSettingsPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<NotificationSettingsPresenterFactory> {
    private final Provider<NotificationSettingsReducer> reducerProvider;

    private PresenterFactory(final Provider<NotificationSettingsReducer> reducerProvider) {
        this.reducerProvider = reducerProvider;
    }

    public static PresenterFactory create(final Provider<NotificationSettingsReducer> reducerProvider) {
        return new PresenterFactory(reducerProvider);
    }

    /**
     * Throws via checkNotNullFromProvides if the module returns null.
     */
    public static NotificationSettingsPresenterFactory provideInstance(final NotificationSettingsReducer reducer) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.createNotificationSettingsPresenterFactory(reducer));
    }

    @Override
    public NotificationSettingsPresenterFactory get() {
        // Fetches the reducer only when a presenter factory is requested, not when this factory is
        // created.
        return provideInstance(this.reducerProvider.get());
    }
}
