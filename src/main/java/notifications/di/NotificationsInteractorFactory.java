/*
 * Supplies the NotificationsDataSource by calling NotificationsModule.provideNotificationsGateway.
 * It passes a socket event source, four network interactors (new-notification count, list fetch,
 * mark all visited, mark one visited) and a FeaturingManager. The component registers it as
 * notificationsInteractor under DoubleCheck and feeds that one instance to the unread counter,
 * reload, load-and-update, load-more and both mark-read interactors. get() resolves all six
 * providers on each call, and the static method rejects a null module result.
 */
package notifications.di;

import app.notifications.domain.NotificationsDataSource;
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber;
import com.zalmefen.network.interactors.notifications.GetNotificationsList;
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited;
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited;
import com.zalmefen.socketIo.SocketEventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class NotificationsInteractorFactory implements Factory<NotificationsDataSource> {
  private final NotificationsModule module;

  private final Provider<SocketEventSource> socketEventSourceProvider;

  private final Provider<GetNewNotificationsNumber> getNewNotificationsNumberProvider;

  private final Provider<GetNotificationsList> getNotificationsListProvider;

  private final Provider<MarkAllNotificationsAsVisited> markAllAsVisitedProvider;

  private final Provider<MarkSingleNotificationAsVisited> markSingleAsVisitedProvider;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private NotificationsInteractorFactory(NotificationsModule module,
      Provider<SocketEventSource> socketEventSourceProvider,
      Provider<GetNewNotificationsNumber> getNewNotificationsNumberProvider,
      Provider<GetNotificationsList> getNotificationsListProvider,
      Provider<MarkAllNotificationsAsVisited> markAllAsVisitedProvider,
      Provider<MarkSingleNotificationAsVisited> markSingleAsVisitedProvider,
      Provider<FeaturingManager> featuringManagerProvider) {
    this.module = module;
    this.socketEventSourceProvider = socketEventSourceProvider;
    this.getNewNotificationsNumberProvider = getNewNotificationsNumberProvider;
    this.getNotificationsListProvider = getNotificationsListProvider;
    this.markAllAsVisitedProvider = markAllAsVisitedProvider;
    this.markSingleAsVisitedProvider = markSingleAsVisitedProvider;
    this.featuringManagerProvider = featuringManagerProvider;
  }

  @Override
  public NotificationsDataSource get() {
    // All six providers are app-component adapters with no memoization in this component, so
    // whatever instances the app component returns at this moment are used.
    return provideNotificationsInteractor(module, socketEventSourceProvider.get(), getNewNotificationsNumberProvider.get(), getNotificationsListProvider.get(), markAllAsVisitedProvider.get(), markSingleAsVisitedProvider.get(), featuringManagerProvider.get());
  }

  /**
   * Stores the providers without resolving them; the component calls this once during wiring.
   */
  public static NotificationsInteractorFactory create(NotificationsModule module,
      Provider<SocketEventSource> socketEventSourceProvider,
      Provider<GetNewNotificationsNumber> getNewNotificationsNumberProvider,
      Provider<GetNotificationsList> getNotificationsListProvider,
      Provider<MarkAllNotificationsAsVisited> markAllAsVisitedProvider,
      Provider<MarkSingleNotificationAsVisited> markSingleAsVisitedProvider,
      Provider<FeaturingManager> featuringManagerProvider) {
    return new NotificationsInteractorFactory(module, socketEventSourceProvider, getNewNotificationsNumberProvider, getNotificationsListProvider, markAllAsVisitedProvider, markSingleAsVisitedProvider, featuringManagerProvider);
  }

  /**
   * Callable directly with concrete arguments; it delegates to the module's
   * provideNotificationsGateway and throws NullPointerException if that returns null.
   */
  public static NotificationsDataSource provideNotificationsInteractor(NotificationsModule module,
      SocketEventSource socketEventSource, GetNewNotificationsNumber getNewNotificationsNumber,
      GetNotificationsList getNotificationsList, MarkAllNotificationsAsVisited markAllAsVisited,
      MarkSingleNotificationAsVisited markSingleAsVisited, FeaturingManager featuringManager) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsGateway(socketEventSource, getNewNotificationsNumber, getNotificationsList, markAllAsVisited, markSingleAsVisited, featuringManager));
  }
}
