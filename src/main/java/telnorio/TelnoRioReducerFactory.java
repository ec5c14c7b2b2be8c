/*
 * Produces a TelnoRioReducer from a DataLocker and an EditTaskGateway through the module's
 * provideReducer. Each get resolves both providers and calls the module again, with no caching in
 * the factory. Whether controller and presenter share one reducer therefore depends on the
 * provider wrapped around this factory.
 */
package telnorio;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer;
import edittaskdata.EditTaskGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelnoRioReducerFactory implements Factory<TelnoRioReducer> {
  private final TelnoRioModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EditTaskGateway> gatewayProvider;

  private TelnoRioReducerFactory(TelnoRioModule component,
      Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> gatewayProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static TelnoRioReducerFactory create(TelnoRioModule component,
      Provider<DataLocker> dataLockerProvider, Provider<EditTaskGateway> gatewayProvider) {
    return new TelnoRioReducerFactory(component, dataLockerProvider, gatewayProvider);
  }

  public static TelnoRioReducer provideTelnoRioReducer(
      TelnoRioModule component, DataLocker dataLocker, EditTaskGateway gateway) {
    // The module must return a non-null reducer; null is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.provideReducer(dataLocker, gateway));
  }

  @Override
  public TelnoRioReducer get() {
    // The DataLocker is requested before the gateway, so an exception from the DataLocker provider
    // means the gateway is never resolved.
    return provideTelnoRioReducer(component, dataLockerProvider.get(), gatewayProvider.get());
  }
}
