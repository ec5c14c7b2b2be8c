/*
 * Dagger factory for GetSelectedOfferStateCloseTaskWorkState. Unlike the other state interactors
 * here, it takes no CloseTaskWorkStateRepository. Instead it combines a DataLocker, a
 * CloseTaskInfoRepository and the CloseTaskRequest through
 * CloseTaskWorkStateModule.provideGetSelectedOfferState. get() resolves the three providers in
 * order and forwards them; a null from the module raises NullPointerException.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedOfferStateCloseTaskWorkState;

import app.taskclose.CloseTaskInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSelectedOfferStateCloseTaskWorkStateFactory implements Factory<GetSelectedOfferStateCloseTaskWorkState> {
  private final CloseTaskWorkStateModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * Supplies the CloseTaskInfoRepository, which is read here instead of the work-state repository.
   */
  private final Provider<CloseTaskInfoRepository> depsProvider;

  /**
   * Supplies the CloseTaskRequest, the same type that the repository and controller factories
   * consume.
   */
  private final Provider<CloseTaskRequest> requestProvider;

  private GetSelectedOfferStateCloseTaskWorkStateFactory(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider, Provider<CloseTaskInfoRepository> depsProvider,
          Provider<CloseTaskRequest> requestProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.depsProvider = depsProvider;
    this.requestProvider = requestProvider;
  }

  public static GetSelectedOfferStateCloseTaskWorkStateFactory create(
          CloseTaskWorkStateModule module, Provider<DataLocker> lockerProvider,
          Provider<CloseTaskInfoRepository> depsProvider,
          Provider<CloseTaskRequest> requestProvider) {
    return new GetSelectedOfferStateCloseTaskWorkStateFactory(module, lockerProvider, depsProvider, requestProvider);
  }

  public static GetSelectedOfferStateCloseTaskWorkState provideGetSelectedOfferState(
          CloseTaskWorkStateModule instance, DataLocker locker,
          CloseTaskInfoRepository deps, CloseTaskRequest request) {
    // The argument order is locker, info repository, request, which is also the order get()
    // resolves them in.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSelectedOfferState(locker, deps, request));
  }

  @Override
  public GetSelectedOfferStateCloseTaskWorkState get() {
    return provideGetSelectedOfferState(module, lockerProvider.get(), depsProvider.get(), requestProvider.get());
  }
}
