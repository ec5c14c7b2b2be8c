/*
 * Supplies the IxsaRaRequest that IxsaRaModule.getRequest returns, with no other dependencies.
 * Each get() asks the module again, and a null result raises a NullPointerException from
 * checkNotNullFromProvides.
 */
package app.ixsara.di;

import com.zalmefen.ixsaRa.IxsaRaRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IxsaRaRequestFactory implements Factory<IxsaRaRequest> {
  private final IxsaRaModule module;

  private IxsaRaRequestFactory(IxsaRaModule module) {
    this.module = module;
  }

  @Override
  public IxsaRaRequest get() {
    return provideRequest(module);
  }

  public static IxsaRaRequestFactory create(IxsaRaModule module) {
    return new IxsaRaRequestFactory(module);
  }

  public static IxsaRaRequest provideRequest(IxsaRaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRequest());
  }
}
