/*
 * Supplies the module's RemoveTemplate by combining a DataLocker, the DrareRiaRepository and the
 * network RemoveTemplate in DrareRiaModule.createRemoveTemplate. The two RemoveTemplate types
 * share a simple name, so the network one is written with its full package throughout this file.
 * get reads the three providers in order each time and caches nothing.
 */
package drareria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.list.interactors.RemoveTemplate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

public final class RemoveTemplateFactory implements Factory<RemoveTemplate> {
  private final DrareRiaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<DrareRiaRepository> gatewayProvider;

  /**
   * The network-layer RemoveTemplate; in the component it comes from the AppComponent's
   * removeTemplate method.
   */
  private final Provider<com.zalmefen.network.interactors.drareRia.RemoveTemplate> networkRemoveProvider;

  private RemoveTemplateFactory(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider,
      Provider<com.zalmefen.network.interactors.drareRia.RemoveTemplate> networkRemoveProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.gatewayProvider = gatewayProvider;
    this.networkRemoveProvider = networkRemoveProvider;
  }

  public static RemoveTemplateFactory create(DrareRiaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<DrareRiaRepository> gatewayProvider,
      Provider<com.zalmefen.network.interactors.drareRia.RemoveTemplate> networkRemoveProvider) {
    return new RemoveTemplateFactory(module, dataLockerProvider, gatewayProvider,
        networkRemoveProvider);
  }

  public static RemoveTemplate provideRemove(DrareRiaModule instance, DataLocker dataLocker,
      DrareRiaRepository gateway,
      com.zalmefen.network.interactors.drareRia.RemoveTemplate networkRemove) {
    // A null from createRemoveTemplate throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createRemoveTemplate(dataLocker, gateway, networkRemove));
  }

  @Override
  public RemoveTemplate get() {
    // The network provider is uncached in the component, so this asks the AppComponent again; the
    // DoubleCheck wrapper limits that to the first request.
    return provideRemove(module, dataLockerProvider.get(), gatewayProvider.get(),
        networkRemoveProvider.get());
  }
}
