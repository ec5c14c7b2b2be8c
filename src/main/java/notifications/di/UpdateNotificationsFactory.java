/*
 * Creates UpdateNotifications through NotificationsModule from a DataLocker and a
 * NotificationsRepository, with no NotificationsDataSource, the same two inputs
 * InitNotificationsFactory uses. get() resolves both providers per call and the static method
 * null-checks the module's return value.
 */
package notifications.di;

import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.UpdateNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateNotificationsFactory implements Factory<UpdateNotifications> {
  private final NotificationsModule component;

  private final Provider<DataLocker> dataLocker;

  private final Provider<NotificationsRepository> repository;

  private UpdateNotificationsFactory(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository) {
    this.component = component;
    this.dataLocker = dataLocker;
    this.repository = repository;
  }

  @Override
  public UpdateNotifications get() {
    // dataLocker is fetched before repository because arguments evaluate left to right.
    return provideUpdateNotifications(component, dataLocker.get(), repository.get());
  }

  public static UpdateNotificationsFactory create(NotificationsModule component,
      Provider<DataLocker> dataLocker, Provider<NotificationsRepository> repository) {
    return new UpdateNotificationsFactory(component, dataLocker, repository);
  }

  public static UpdateNotifications provideUpdateNotifications(NotificationsModule component,
      DataLocker dataLocker, NotificationsRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideUpdateNotifications(dataLocker, repository));
  }
}
