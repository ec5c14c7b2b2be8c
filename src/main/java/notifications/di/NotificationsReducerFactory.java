/*
 * Builds NotificationsReducer by passing a DataLocker, a NotificationsRepository, AppSettings and
 * a NotificationsEnabledChecker to NotificationsModule.provideNotificationsReducer. The four
 * providers are held unresolved; each get() queries them in order and the static
 * provideNotificationsReducer rejects a null result. It has the most dependencies of the factories
 * here, and a failure in any one of the four providers stops the reducer from being built.
 */
package notifications.di;

import app.notifications.domain.NotificationsRepository;
import app.prefs.AppSettings;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.NotificationsReducer;
import com.zalmefen.os.NotificationsEnabledChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationsReducerFactory implements Factory<NotificationsReducer> {
  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  /**
   * Provider of AppSettings, kept under the name updateSource; it becomes the module's third
   * argument.
   */
  private final Provider<AppSettings> updateSource;

  /**
   * Provider of NotificationsEnabledChecker under the name platformClock, passed as the fourth
   * argument.
   */
  private final Provider<NotificationsEnabledChecker> platformClock;

  private NotificationsReducerFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<AppSettings> updateSource,
      Provider<NotificationsEnabledChecker> platformClock) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.updateSource = updateSource;
    this.platformClock = platformClock;
  }

  @Override
  public NotificationsReducer get() {
    return provideNotificationsReducer(
        component,
        dataLocker.get(), repository.get(),
        updateSource.get(),
        platformClock.get());
  }

  public static NotificationsReducerFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<AppSettings> updateSource,
      Provider<NotificationsEnabledChecker> platformClock) {
    return new NotificationsReducerFactory(component, dataLocker, repository,
        updateSource, platformClock);
  }

  public static NotificationsReducer provideNotificationsReducer(NotificationsModule component,
      DataLocker dataLocker, NotificationsRepository repository, AppSettings updateSource,
      NotificationsEnabledChecker platformClock) {
    // NullPointerException is raised here if the module returns null.
    return Preconditions
        .checkNotNullFromProvides(component.provideNotificationsReducer(dataLocker, repository, updateSource, platformClock));
  }
}
