/*
 * Supplies GetExecutorPhoneInfo from the same two inputs as the other offer interactors. get()
 * resolves a DataLocker and the TaskOffersRepository on every call, and the static provide method
 * passes them to the module, failing with NullPointerException if the module yields null.
 */
package syleBex;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetExecutorPhoneInfoFactory implements Factory<GetExecutorPhoneInfo> {
  private final SyleBexModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskOffersRepository> gatewayProvider;

  private GetExecutorPhoneInfoFactory(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetExecutorPhoneInfo get() {
    // Resolution order is the locker, then the repository. An exception thrown by either provider
    // propagates out of get(), since nothing here catches it.
    return provideGetExecutorPhoneInfo(module, lockerProvider.get(), gatewayProvider.get());
  }

  public static GetExecutorPhoneInfoFactory create(SyleBexModule module,
      Provider<DataLocker> lockerProvider, Provider<TaskOffersRepository> gatewayProvider) {
    return new GetExecutorPhoneInfoFactory(module, lockerProvider, gatewayProvider);
  }

  /**
   * Can be called directly when the caller already holds both dependencies and has no providers.
   */
  public static GetExecutorPhoneInfo provideGetExecutorPhoneInfo(
      SyleBexModule instance, DataLocker locker, TaskOffersRepository gateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetExecutorPhoneInfo(locker, gateway));
  }
}
