package app.modelcomponent;

import app.cytaZa.CytaZaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps only the module; it holds no reducer between calls.
 */
public final class DataSourceFactory implements Factory<CytaZaReducer> {
  private final ModelModule module;

  private DataSourceFactory(ModelModule module) {
    this.module = module;
  }

  public static DataSourceFactory create(ModelModule module) {
    return new DataSourceFactory(module);
  }

  public static CytaZaReducer provide(ModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponent());
  }

  @Override
  public CytaZaReducer get() {
    // Every call goes back to the module's provideComponent and passes its result through checkNotNullFromProvides.
    return provide(module);
  }
}
