/*
 * Supplies the CheckIfNeedLoadMoreNotifications interactor by having NotificationsModule build it
 * from a DataLocker and a NotificationsRepository. create only stores the module and the two
 * providers. Each get() pulls current values from both providers and passes them to the static
 * provide method, which calls module.checkIfNeedLoadMoreNotifications and throws
 * NullPointerException if that returns null.
 */
package notifications.di;

import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.CheckIfNeedLoadMoreNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckIfNeedLoadMoreNotificationsFactory implements Factory<CheckIfNeedLoadMoreNotifications> {
  private final NotificationsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  private CheckIfNeedLoadMoreNotificationsFactory(NotificationsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckIfNeedLoadMoreNotifications get() {
    // Nothing is cached here, so every call reaches the module again; the component wraps this
    // factory in DoubleCheck to get one shared instance.
    return provideCheckIfNeedLoadMoreNotifications(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static CheckIfNeedLoadMoreNotificationsFactory create(NotificationsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<NotificationsRepository> repositoryProvider) {
    return new CheckIfNeedLoadMoreNotificationsFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static CheckIfNeedLoadMoreNotifications provideCheckIfNeedLoadMoreNotifications(
      NotificationsModule module, DataLocker dataLocker, NotificationsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.checkIfNeedLoadMoreNotifications(dataLocker, repository));
  }
}
