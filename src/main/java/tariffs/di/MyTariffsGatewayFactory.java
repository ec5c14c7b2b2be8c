/*
 * Supplies a MyTariffsGateway by giving TariffsModule.provideMyTariffsGateway the TariffApi
 * obtained from its provider. get() routes through the static method, which rejects a null result.
 */
package tariffs.di;

import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.data.TariffApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTariffsGatewayFactory implements Factory<MyTariffsGateway> {
  private final TariffsModule module;

  /**
   * Yields the TariffApi that becomes the module's only argument.
   */
  private final Provider<TariffApi> localSourceProvider;

  private MyTariffsGatewayFactory(TariffsModule module, Provider<TariffApi> localSourceProvider) {
    this.module = module;
    this.localSourceProvider = localSourceProvider;
  }

  public static MyTariffsGatewayFactory create(TariffsModule module,
      Provider<TariffApi> localSourceProvider) {
    return new MyTariffsGatewayFactory(module, localSourceProvider);
  }

  public static MyTariffsGateway provideMyTariffsGateway(TariffsModule instance,
      TariffApi localSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTariffsGateway(localSource));
  }

  @Override
  public MyTariffsGateway get() {
    // Every call resolves the TariffApi again and asks the module for a gateway; nothing is
    // stored.
    return provideMyTariffsGateway(module, localSourceProvider.get());
  }
}
