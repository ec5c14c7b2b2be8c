/*
 * Supplies NotifyExecutorPhoneWasOpenedAndSave from three inputs: a NotifyExecutorPhoneWasOpened,
 * a DataLocker and the TaskOffersRepository. get() resolves all three from their providers on
 * every call. The static provide method then passes them to the module, which must return
 * non-null.
 */
package syleBex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotifyExecutorPhoneWasOpenedAndSaveFactory implements Factory<NotifyExecutorPhoneWasOpenedAndSave> {
  private final SyleBexModule module;

  private final Provider<NotifyExecutorPhoneWasOpened> notifyPhoneOpenedProvider;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskOffersRepository> gatewayProvider;

  private NotifyExecutorPhoneWasOpenedAndSaveFactory(SyleBexModule module,
      Provider<NotifyExecutorPhoneWasOpened> notifyPhoneOpenedProvider,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    this.module = module;
    this.notifyPhoneOpenedProvider = notifyPhoneOpenedProvider;
    this.lockerProvider = lockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public NotifyExecutorPhoneWasOpenedAndSave get() {
    // Arguments are evaluated left to right, so the notify provider runs before the locker and
    // repository providers. If one throws, the later ones are never asked.
    return provideNotifyExecutorPhoneWasOpenedAndSave(module, notifyPhoneOpenedProvider.get(), lockerProvider.get(), gatewayProvider.get());
  }

  /**
   * Parameter order here is notify, locker, repository, matching both the constructor and the
   * module method.
   */
  public static NotifyExecutorPhoneWasOpenedAndSaveFactory create(
      SyleBexModule module,
      Provider<NotifyExecutorPhoneWasOpened> notifyPhoneOpenedProvider,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    return new NotifyExecutorPhoneWasOpenedAndSaveFactory(module, notifyPhoneOpenedProvider, lockerProvider, gatewayProvider);
  }

  public static NotifyExecutorPhoneWasOpenedAndSave provideNotifyExecutorPhoneWasOpenedAndSave(
      SyleBexModule instance, NotifyExecutorPhoneWasOpened notifyPhoneOpened,
      DataLocker locker, TaskOffersRepository gateway) {
    // A null from provideNotifyExecutorPhoneWasOpenedAndSave becomes a NullPointerException
    // instead of a null injected value.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNotifyExecutorPhoneWasOpenedAndSave(notifyPhoneOpened, locker, gateway));
  }
}
