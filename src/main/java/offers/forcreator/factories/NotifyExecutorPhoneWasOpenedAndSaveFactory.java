/*
 * Supplies NotifyExecutorPhoneWasOpenedAndSave to Dagger from three inputs: a
 * NotifyExecutorPhoneWasOpened, a DataLocker and a TaskOffersRepository. get() resolves all three
 * from their providers, and provideInstance forwards them in that order to the shared module's
 * provideNotifyExecutorPhoneWasOpenedAndSave.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotifyExecutorPhoneWasOpenedAndSaveFactory implements Factory<NotifyExecutorPhoneWasOpenedAndSave> {
  private final Provider<NotifyExecutorPhoneWasOpened> notifyExecutorPhoneWasOpened;

  private final Provider<DataLocker> locker;

  private final Provider<TaskOffersRepository> repository;

  /**
   * The providers are taken in the order notifier, locker, repository; all three have distinct
   * types, so passing them in another order does not compile.
   */
  private NotifyExecutorPhoneWasOpenedAndSaveFactory(
      Provider<NotifyExecutorPhoneWasOpened> notifyExecutorPhoneWasOpened, Provider<DataLocker> locker,
      Provider<TaskOffersRepository> repository) {
    this.notifyExecutorPhoneWasOpened = notifyExecutorPhoneWasOpened;
    this.locker = locker;
    this.repository = repository;
  }

  @Override
  public NotifyExecutorPhoneWasOpenedAndSave get() {
    // Every call pulls fresh values from all three providers; nothing is cached between calls.
    return provideInstance(notifyExecutorPhoneWasOpened.get(), locker.get(), repository.get());
  }

  public static NotifyExecutorPhoneWasOpenedAndSaveFactory create(
      Provider<NotifyExecutorPhoneWasOpened> notifyExecutorPhoneWasOpened, Provider<DataLocker> locker,
      Provider<TaskOffersRepository> repository) {
    return new NotifyExecutorPhoneWasOpenedAndSaveFactory(notifyExecutorPhoneWasOpened, locker, repository);
  }

  public static NotifyExecutorPhoneWasOpenedAndSave provideInstance(
      NotifyExecutorPhoneWasOpened notifyExecutorPhoneWasOpened, DataLocker locker,
      TaskOffersRepository repository) {
    // A null from the module method becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideNotifyExecutorPhoneWasOpenedAndSave(notifyExecutorPhoneWasOpened, locker, repository));
  }
}
