/*
 * Supplies GetNotificationsInfo from NotificationsModule.provideGetNotificationsInfo, fed with a
 * DataLocker and a NotificationsRepository. get() resolves both providers at call time and hands
 * them to the static provide method, which rejects a null module result with NullPointerException.
 * That static method can also be called directly with ready-made arguments.
 */
package notifications.di;

import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.notificationsImpl.interactors.GetNotificationsInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetNotificationsInfoFactory implements Factory<GetNotificationsInfo> {
  private final NotificationsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  private GetNotificationsInfoFactory(NotificationsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<NotificationsRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationsInfo get() {
    // Each call builds a new object; sharing comes from the DoubleCheck wrapper the component puts
    // around this factory.
    return provideGetNotificationsInfo(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetNotificationsInfoFactory create(NotificationsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<NotificationsRepository> repositoryProvider) {
    return new GetNotificationsInfoFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetNotificationsInfo provideGetNotificationsInfo(NotificationsModule module,
      DataLocker dataLocker, NotificationsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetNotificationsInfo(dataLocker, repository));
  }
}
