/*
 * Supplies the BindExecutorCardReducer by calling GarvoNorModule.createReducer, which takes no
 * inputs, and throws NullPointerException on a null result. The factory keeps nothing itself;
 * DaggerGarvoNorComponent wraps it in DoubleCheck so the component holds one reducer.
 */
package di.garvoNor;

import obroTor.BindExecutorCardReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferDepsFactory implements Factory<BindExecutorCardReducer> {
  private final GarvoNorModule module;

  private OfferDepsFactory(GarvoNorModule module) {
    this.module = module;
  }

  public static OfferDepsFactory create(GarvoNorModule module) {
    return new OfferDepsFactory(module);
  }

  public static BindExecutorCardReducer provideOfferDeps(GarvoNorModule module) {
    return Preconditions.checkNotNullFromProvides(module.createReducer());
  }

  @Override
  public BindExecutorCardReducer get() {
    return provideOfferDeps(module);
  }
}
