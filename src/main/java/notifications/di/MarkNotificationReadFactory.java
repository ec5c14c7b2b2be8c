/*
 * Creates MarkNotificationRead through NotificationsModule, feeding it a DataLocker, a
 * NotificationsRepository and a NotificationsDataSource. The factory keeps the module plus three
 * providers; get() resolves all of them on each call and routes them through
 * provideMarkNotificationRead, where the module's result is checked for null before being
 * returned.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.MarkNotificationRead;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarkNotificationReadFactory implements Factory<MarkNotificationRead> {
  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  private final Provider<NotificationsDataSource> cache;

  private MarkNotificationReadFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.cache = cache;
  }

  @Override
  public MarkNotificationRead get() {
    // Provider lookups happen at call time, not at construction, so a provider that fails surfaces
    // here.
    return provideMarkNotificationRead(
        component,
        dataLocker.get(),
        repository.get(),
        cache.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static MarkNotificationReadFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    return new MarkNotificationReadFactory(component, dataLocker, repository, cache);
  }

  public static MarkNotificationRead provideMarkNotificationRead(NotificationsModule component,
      DataLocker dataLocker, NotificationsRepository repository, NotificationsDataSource cache) {
    // A null from provideMarkNotificationRead raises NullPointerException instead of being
    // returned.
    return Preconditions
        .checkNotNullFromProvides(component.provideMarkNotificationRead(dataLocker, repository, cache));
  }
}
