package app.modelcomponent;

import app.cytaZa.CytaZaReducer;
import dagger.internal.d_2;
import dagger.internal.i_2;

/**
 * Keeps only the module; it holds no reducer between calls.
 */
public final class DataSourceFactory implements d_2<CytaZaReducer> {
  private final ModelModule module;

  private DataSourceFactory(ModelModule module) {
    this.module = module;
  }

  public static DataSourceFactory create(ModelModule module) {
    return new DataSourceFactory(module);
  }

  public static CytaZaReducer provide(ModelModule instance) {
    return i_2.e(instance.provideComponent());
  }

  @Override
  public CytaZaReducer get() {
    // Every call goes back to the module's provideComponent and passes its result through i_2.e.
    return provide(module);
  }
}
