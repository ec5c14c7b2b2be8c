/*
 * Supplies SendNoOffersOnboardingShowEvent from four inputs: a DataLocker, a TaskOffersRepository,
 * a SendAnalyticsEvent interactor and a NotificationsEnabledChecker. get() resolves them in that
 * order, and provideInstance forwards them to provideSendNoOffersOnboardingShowEvent on the shared
 * module.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.os.NotificationsEnabledChecker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendNoOffersOnboardingShowEvent;
import dagger.internal.Preconditions;

public final class SendNoOffersOnboardingShowEventFactory implements dagger.internal.Factory<SendNoOffersOnboardingShowEvent> {
  private final dagger.internal.Provider<DataLocker> locker;

  private final dagger.internal.Provider<TaskOffersRepository> repository;

  /**
   * The SendAnalyticsEvent interactor, held under the name event.
   */
  private final dagger.internal.Provider<SendAnalyticsEvent> event;

  /**
   * Holds the NotificationsEnabledChecker under the name environment; the reducer factory takes
   * the same type under a different name.
   */
  private final dagger.internal.Provider<NotificationsEnabledChecker> environment;

  private SendNoOffersOnboardingShowEventFactory(dagger.internal.Provider<DataLocker> locker,
      dagger.internal.Provider<TaskOffersRepository> repository,
      dagger.internal.Provider<SendAnalyticsEvent> event,
      dagger.internal.Provider<NotificationsEnabledChecker> environment) {
    this.locker = locker;
    this.repository = repository;
    this.event = event;
    this.environment = environment;
  }

  @Override
  public SendNoOffersOnboardingShowEvent get() {
    // All four providers are called on each invocation; no instance is kept between calls.
    return provideInstance(locker.get(), repository.get(), event.get(), environment.get());
  }

  public static SendNoOffersOnboardingShowEventFactory create(
      dagger.internal.Provider<DataLocker> locker,
      dagger.internal.Provider<TaskOffersRepository> repository,
      dagger.internal.Provider<SendAnalyticsEvent> event,
      dagger.internal.Provider<NotificationsEnabledChecker> environment) {
    return new SendNoOffersOnboardingShowEventFactory(locker, repository, event, environment);
  }

  /**
   * Static, so callers that already hold these objects can skip the providers; the four arguments
   * must come in the order locker, repository, event, environment.
   */
  public static SendNoOffersOnboardingShowEvent provideInstance(
      DataLocker locker,
      TaskOffersRepository repository,
      SendAnalyticsEvent event,
      NotificationsEnabledChecker environment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideSendNoOffersOnboardingShowEvent(locker, repository, event, environment));
  }
}
