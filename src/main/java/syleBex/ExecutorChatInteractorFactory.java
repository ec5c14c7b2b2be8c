/*
 * Supplies NotifyChatOpenedInteractor for Dagger. Each get() pulls a NotifyExecutorChatWasOpened
 * from its provider and hands it to the module's provideSendChatOpened, whose result must be
 * non-null.
 */
package syleBex;

import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecutorChatInteractorFactory implements Factory<NotifyChatOpenedInteractor> {
  private final SyleBexModule module;

  private final Provider<NotifyExecutorChatWasOpened> notifyChatOpenedProvider;

  private ExecutorChatInteractorFactory(SyleBexModule module,
      Provider<NotifyExecutorChatWasOpened> notifyChatOpenedProvider) {
    this.module = module;
    this.notifyChatOpenedProvider = notifyChatOpenedProvider;
  }

  @Override
  public NotifyChatOpenedInteractor get() {
    // The dependency is resolved again on every call. Whether callers share one instance therefore
    // depends on the provider passed to create.
    return provideExecutorChatInteractor(module, notifyChatOpenedProvider.get());
  }

  public static ExecutorChatInteractorFactory create(SyleBexModule module,
      Provider<NotifyExecutorChatWasOpened> notifyChatOpenedProvider) {
    return new ExecutorChatInteractorFactory(module, notifyChatOpenedProvider);
  }

  public static NotifyChatOpenedInteractor provideExecutorChatInteractor(
      SyleBexModule instance, NotifyExecutorChatWasOpened notifyChatOpened) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSendChatOpened(notifyChatOpened));
  }
}
