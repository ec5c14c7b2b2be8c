/*
 * Creates ObserveUnreadNotificationsNumber from a single NotificationsDataSource, the field named
 * cache, via NotificationsModule. Unlike the loading factories it needs no DataLocker or
 * NotificationsRepository; get() resolves the one provider and the static method rejects a null
 * module result.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import com.zalmefen.notificationsImpl.interactors.ObserveUnreadNotificationsNumber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ObserveUnreadNotificationsNumberFactory
    implements Factory<ObserveUnreadNotificationsNumber> {

  private final NotificationsModule component;

  private final Provider<NotificationsDataSource> cache;

  private ObserveUnreadNotificationsNumberFactory(NotificationsModule component,
      Provider<NotificationsDataSource> cache) {
    this.component = component;
    this.cache = cache;
  }

  @Override
  public ObserveUnreadNotificationsNumber get() {
    // The provider is queried on every call; nothing is cached here.
    return provideObserveUnreadNotificationsNumber(component, cache.get());
  }

  public static ObserveUnreadNotificationsNumberFactory create(NotificationsModule component,
      Provider<NotificationsDataSource> cache) {
    return new ObserveUnreadNotificationsNumberFactory(component, cache);
  }

  public static ObserveUnreadNotificationsNumber provideObserveUnreadNotificationsNumber(
      NotificationsModule component,
      NotificationsDataSource cache) {
    // Throws NullPointerException if the module yields null.
    return Preconditions
        .checkNotNullFromProvides(component.provideObserveUnreadNotificationsNumber(cache));
  }
}
