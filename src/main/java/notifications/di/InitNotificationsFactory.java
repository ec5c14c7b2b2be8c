/*
 * Supplies InitNotifications objects by asking NotificationsModule to build one from a DataLocker
 * and a NotificationsRepository. create stores the module and two providers; each get() pulls
 * fresh values from both providers and hands them to the static provideInitNotifications, which
 * can also be called directly with values already in hand.
 */
package notifications.di;

import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.InitNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitNotificationsFactory implements Factory<InitNotifications> {
  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  private InitNotificationsFactory(NotificationsModule component, Provider<DataLocker> dataLocker,
      Provider<NotificationsRepository> repository) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public InitNotifications get() {
    // Arguments are evaluated left to right, so dataLocker is resolved before repository, and
    // nothing is kept between calls.
    return provideInitNotifications(component, dataLocker.get(), repository.get());
  }

  public static InitNotificationsFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository) {
    return new InitNotificationsFactory(component, dataLocker, repository);
  }

  public static InitNotifications provideInitNotifications(NotificationsModule component,
      DataLocker dataLocker, NotificationsRepository repository) {
    // A null from the module is turned into a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(component.provideInitNotifications(dataLocker, repository));
  }
}
