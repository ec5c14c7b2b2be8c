/*
 * Hands out MarkAllNotificationsRead instances made by NotificationsModule from a DataLocker, a
 * NotificationsRepository and a NotificationsDataSource. The three providers are stored unresolved
 * at create time and only queried inside get(), so building this factory does not yet require any
 * dependency to be available. Its static provide method serves both get() and direct callers that
 * already hold the values.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.MarkAllNotificationsRead;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarkAllNotificationsReadFactory
    implements Factory<MarkAllNotificationsRead> {

  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  private final Provider<NotificationsDataSource> cache;

  private MarkAllNotificationsReadFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.cache = cache;
  }

  @Override
  public MarkAllNotificationsRead get() {
    // Each dependency is fetched in the order dataLocker, repository, cache, matching the module
    // method's parameter order.
    return provideMarkAllNotificationsRead(
        component,
        dataLocker.get(),
        repository.get(),
        cache.get());
  }

  public static MarkAllNotificationsReadFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository,
      Provider<NotificationsDataSource> cache) {
    return new MarkAllNotificationsReadFactory(component, dataLocker, repository, cache);
  }

  public static MarkAllNotificationsRead provideMarkAllNotificationsRead(
      NotificationsModule component,
      DataLocker dataLocker,
      NotificationsRepository repository,
      NotificationsDataSource cache) {
    // Throws NullPointerException if the module yields null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        component.provideMarkAllNotificationsRead(dataLocker, repository, cache));
  }
}
