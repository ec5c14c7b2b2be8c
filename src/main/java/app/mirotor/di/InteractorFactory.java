/*
 * Supplies the DranoFenReducer returned by the module's provideReducer(). It asks the module again
 * on every get() and throws a NullPointerException if the module returns null; it needs no other
 * dependency.
 */
package app.mirotor.di;

import com.zalmefen.taskCardImpl.features.dranoFen.interactors.DranoFenReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<DranoFenReducer> {
  private final DranoFenModule module;

  private InteractorFactory(DranoFenModule module) {
    this.module = module;
  }

  @Override
  public DranoFenReducer get() {
    return provideInteractor(module);
  }

  public static InteractorFactory create(DranoFenModule module) {
    return new InteractorFactory(module);
  }

  public static DranoFenReducer provideInteractor(
      DranoFenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer());
  }
}
