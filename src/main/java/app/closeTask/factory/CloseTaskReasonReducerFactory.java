/*
 * Builds the CloseTaskReasonReducer by passing a DataLocker and a CloseTaskInfoRepository to
 * CloseTaskReasonModule.provideReducer. create stores the module and the two providers untouched.
 * get() resolves both, DataLocker first, and delegates to newInstance, which can also be used
 * directly with concrete values. The reducer type is one of CloseTaskReasonControllerFactory's
 * inputs and the only input of CloseTaskReasonPresenterFactory.
 */
package app.closeTask.factory;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer;

import app.taskclose.CloseTaskInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskReasonReducerFactory implements Factory<CloseTaskReasonReducer> {
  private final CloseTaskReasonModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * dependenciesProvider yields the CloseTaskInfoRepository that becomes provideReducer's second
   * argument.
   */
  private final Provider<CloseTaskInfoRepository> dependenciesProvider;

  private CloseTaskReasonReducerFactory(CloseTaskReasonModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> dependenciesProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static CloseTaskReasonReducerFactory create(CloseTaskReasonModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CloseTaskInfoRepository> dependenciesProvider) {
    return new CloseTaskReasonReducerFactory(module, dataLockerProvider, dependenciesProvider);
  }

  public static CloseTaskReasonReducer newInstance(CloseTaskReasonModule module,
      DataLocker dataLocker, CloseTaskInfoRepository dependencies) {
    // Returns the module's reducer, or throws NullPointerException if provideReducer produced
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, dependencies));
  }

  @Override
  public CloseTaskReasonReducer get() {
    return newInstance(module, dataLockerProvider.get(), dependenciesProvider.get());
  }
}
