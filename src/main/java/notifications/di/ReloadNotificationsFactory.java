/*
 * Supplies ReloadNotifications by passing a DataLocker, a NotificationsRepository and a
 * NotificationsDataSource to NotificationsModule.provideReloadNotifications. Construction only
 * stores the module and three providers; get() resolves them in parameter order each time, and the
 * static method, usable without a factory instance, returns a non-null result or throws.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.ReloadNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReloadNotificationsFactory implements Factory<ReloadNotifications> {
  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  private final Provider<NotificationsDataSource> cache;

  private ReloadNotificationsFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.cache = cache;
  }

  @Override
  public ReloadNotifications get() {
    // Resolution order is dataLocker, repository, cache; a provider that throws prevents the later
    // lookups and the module call.
    return provideReloadNotifications(
        component,
        dataLocker.get(),
        repository.get(),
        cache.get());
  }

  public static ReloadNotificationsFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    return new ReloadNotificationsFactory(component, dataLocker, repository, cache);
  }

  public static ReloadNotifications provideReloadNotifications(NotificationsModule component,
      DataLocker dataLocker, NotificationsRepository repository, NotificationsDataSource cache) {
    // Null from the module becomes a NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(component.provideReloadNotifications(dataLocker, repository, cache));
  }
}
