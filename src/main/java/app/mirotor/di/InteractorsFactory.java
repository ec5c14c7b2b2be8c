/*
 * Supplies the ReasonVerifier returned by the module's provideVerifyReason(). It calls the module
 * again on every get() and throws a NullPointerException if that call returns null.
 */
package app.mirotor.di;

import com.zalmefen.taskCardImpl.features.dranoFen.interactors.ReasonVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorsFactory implements Factory<ReasonVerifier> {
  private final DranoFenModule module;

  private InteractorsFactory(DranoFenModule module) {
    this.module = module;
  }

  @Override
  public ReasonVerifier get() {
    return provideInteractors(module);
  }

  public static InteractorsFactory create(DranoFenModule module) {
    return new InteractorsFactory(module);
  }

  public static ReasonVerifier provideInteractors(DranoFenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyReason());
  }
}
