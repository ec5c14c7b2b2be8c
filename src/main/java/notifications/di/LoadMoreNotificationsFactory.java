/*
 * Produces LoadMoreNotifications by delegating to NotificationsModule.provideLoadMoreNotifications
 * with a DataLocker, a NotificationsRepository and a NotificationsDataSource. create captures the
 * module and the three providers, get() resolves them on every call, and the static method keeps
 * the module's result from being null.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.LoadMoreNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadMoreNotificationsFactory implements Factory<LoadMoreNotifications> {
  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  private final Provider<NotificationsDataSource> cache;

  /**
   * Private, so instances come only from create, which takes the same four arguments in the same
   * order.
   */
  private LoadMoreNotificationsFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.cache = cache;
  }

  @Override
  public LoadMoreNotifications get() {
    // No instance is kept, so two get() calls ask the module twice; whether they yield the same
    // object depends on the module and the providers.
    return provideLoadMoreNotifications(
        component,
        dataLocker.get(),
        repository.get(),
        cache.get());
  }

  public static LoadMoreNotificationsFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    return new LoadMoreNotificationsFactory(component, dataLocker, repository, cache);
  }

  public static LoadMoreNotifications provideLoadMoreNotifications(
      NotificationsModule component,
      DataLocker dataLocker,
      NotificationsRepository repository,
      NotificationsDataSource cache) {
    // The null check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        component.provideLoadMoreNotifications(dataLocker, repository, cache));
  }
}
