/*
 * Produces a NotificationsRepository, the type several other factories here take, by handing a
 * RepositoryDelegate to NotificationsModule.provideNotificationsRepository. get() resolves the
 * delegate provider on every call and the static method null-checks the module's result.
 */
package notifications.di;

import app.notifications.domain.NotificationsRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationsRepositoryFactory
    implements Factory<NotificationsRepository> {

  private final NotificationsModule component;

  private final Provider<RepositoryDelegate> repositoryDelegate;

  private NotificationsRepositoryFactory(NotificationsModule component,
      Provider<RepositoryDelegate> repositoryDelegate) {
    this.component = component;
    this.repositoryDelegate = repositoryDelegate;
  }

  @Override
      public NotificationsRepository get() {
    // No repository is stored, so whether one instance is reused across get() calls is up to the
    // module, not this class.
    return provideNotificationsRepository(component,
        repositoryDelegate.get());
  }

  public static NotificationsRepositoryFactory create(NotificationsModule component,
      Provider<RepositoryDelegate> repositoryDelegate) {
    return new NotificationsRepositoryFactory(component, repositoryDelegate);
  }

  public static NotificationsRepository provideNotificationsRepository(NotificationsModule component,
      RepositoryDelegate repositoryDelegate) {
    // A null from the module becomes a NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(component.provideNotificationsRepository(repositoryDelegate));
  }
}
