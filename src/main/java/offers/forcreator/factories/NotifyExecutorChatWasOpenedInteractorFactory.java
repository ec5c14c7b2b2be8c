/*
 * Produces a NotifyChatOpenedInteractor by resolving a NotifyExecutorChatWasOpened from its
 * provider and passing it to the module method provideSendChatOpened; the factory, the provided
 * type and the module method each go by a different name.
 */
package offers.forcreator.factories;

import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor;
import dagger.internal.Preconditions;

public final class NotifyExecutorChatWasOpenedInteractorFactory implements dagger.internal.Factory<NotifyChatOpenedInteractor> {
  private final dagger.internal.Provider<NotifyExecutorChatWasOpened> notifyExecutorChatWasOpened;

  private NotifyExecutorChatWasOpenedInteractorFactory(
      dagger.internal.Provider<NotifyExecutorChatWasOpened> notifyExecutorChatWasOpened) {
    this.notifyExecutorChatWasOpened = notifyExecutorChatWasOpened;
  }

  @Override
  public NotifyChatOpenedInteractor get() {
    // The provider is queried anew on every get(); no instance is kept.
    return provideInstance(notifyExecutorChatWasOpened.get());
  }

  /**
   * create just wraps the provider; it resolves nothing.
   */
  public static NotifyExecutorChatWasOpenedInteractorFactory create(
      dagger.internal.Provider<NotifyExecutorChatWasOpened> notifyExecutorChatWasOpened) {
    return new NotifyExecutorChatWasOpenedInteractorFactory(notifyExecutorChatWasOpened);
  }

  public static NotifyChatOpenedInteractor provideInstance(
      NotifyExecutorChatWasOpened notifyExecutorChatWasOpened) {
    // checkNotNullFromProvides throws NullPointerException if provideSendChatOpened returns null.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideSendChatOpened(notifyExecutorChatWasOpened));
  }
}
