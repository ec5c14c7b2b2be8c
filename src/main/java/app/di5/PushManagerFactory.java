/*
 * Supplies a GetGalvenorUuid from AppModule.provideGetGalvenorUuid with no other inputs and throws
 * NullPointerException if the module returns null.
 */
package app.di5;

import com.zalmefen.platform.pushes.GetGalvenorUuid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushManagerFactory implements Factory<GetGalvenorUuid> {
  private final AppModule module;

  private PushManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GetGalvenorUuid get() {
    // Keeps no instance; every get() delegates to the module afresh.
    return provideGetGalvenorUuid(module);
  }

  public static PushManagerFactory create(AppModule module) {
    return new PushManagerFactory(module);
  }

  public static GetGalvenorUuid provideGetGalvenorUuid(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGetGalvenorUuid());
  }
}
