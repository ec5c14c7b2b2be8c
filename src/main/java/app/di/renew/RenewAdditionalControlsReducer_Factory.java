/*
 * Builds RenewAdditionalControlsReducer instances through Dagger: each get call takes a DataLocker
 * and an EditTaskGateway from the stored providers and hands them to the module's provideReducer,
 * with no caching between calls.
 */
package app.di.renew;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer;

import edittaskdata.EditTaskGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RenewAdditionalControlsReducer_Factory implements Factory<RenewAdditionalControlsReducer> {
  private final RenewAdditionalControlsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * dependencyProvider supplies the EditTaskGateway that becomes provideReducer's second argument.
   */
  private final Provider<EditTaskGateway> dependencyProvider;

  private RenewAdditionalControlsReducer_Factory(RenewAdditionalControlsModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditTaskGateway> dependencyProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static RenewAdditionalControlsReducer_Factory create(RenewAdditionalControlsModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<EditTaskGateway> dependencyProvider) {
    return new RenewAdditionalControlsReducer_Factory(module, dataLockerProvider, dependencyProvider);
  }

  public static RenewAdditionalControlsReducer newInstance(RenewAdditionalControlsModule module,
      DataLocker dataLocker, EditTaskGateway dependency) {
    // If provideReducer returns null, checkNotNullFromProvides throws NullPointerException instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, dependency));
  }

  @Override
  public RenewAdditionalControlsReducer get() {
    // dataLockerProvider is asked first, then dependencyProvider, on every call.
    return newInstance(module, dataLockerProvider.get(), dependencyProvider.get());
  }
}
