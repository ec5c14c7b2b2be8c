/*
 * Builds LoadAndUpdateNotifications through NotificationsModule from three dependencies: a
 * DataLocker, a NotificationsRepository and a NotificationsDataSource held in the field named
 * cache. The factory keeps only providers, so every get() resolves all three anew and passes them
 * to the static provideLoadAndUpdateNotifications, which wraps the module call in a null check.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.LoadAndUpdateNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadAndUpdateNotificationsFactory
    implements Factory<LoadAndUpdateNotifications> {

  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  /**
   * Typed as the NotificationsDataSource provider; under the name cache it fills the module
   * method's third parameter.
   */
  private final Provider<NotificationsDataSource> cache;

  private LoadAndUpdateNotificationsFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.cache = cache;
  }

  @Override
  public LoadAndUpdateNotifications get() {
    // Providers are called in argument order, dataLocker, repository, cache; if one throws, the
    // later ones and the module are not reached.
    return provideLoadAndUpdateNotifications(
        component,
        dataLocker.get(),
        repository.get(),
        cache.get());
  }

  public static LoadAndUpdateNotificationsFactory create(
      NotificationsModule component,
      Provider<DataLocker> dataLocker,
      Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    return new LoadAndUpdateNotificationsFactory(component, dataLocker, repository, cache);
  }

  public static LoadAndUpdateNotifications provideLoadAndUpdateNotifications(
      NotificationsModule component,
      DataLocker dataLocker,
      NotificationsRepository repository,
      NotificationsDataSource cache) {
    // Rejects a null module result with a NullPointerException rather than letting it pass on.
    return Preconditions.checkNotNullFromProvides(
        component.provideLoadAndUpdateNotifications(dataLocker, repository, cache));
  }
}
