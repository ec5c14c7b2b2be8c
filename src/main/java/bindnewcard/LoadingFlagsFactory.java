/*
 * createContainer takes no arguments, so the module alone decides whether repeated get calls
 * return one shared LoadingFlags. A null from it throws NullPointerException.
 */
package bindnewcard;

import app.flags2.LoadingFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dordemex.BindNewCardModule;

/**
 * Supplies the page's LoadingFlags through BindNewCardModule.createContainer.
 */
public final class LoadingFlagsFactory implements Factory<LoadingFlags> {
  private final BindNewCardModule module;

  private LoadingFlagsFactory(BindNewCardModule module) {
    this.module = module;
  }

  public static LoadingFlagsFactory create(BindNewCardModule module) {
    return new LoadingFlagsFactory(module);
  }

  public static LoadingFlags provideLoadingFlags(BindNewCardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createContainer());
  }

  @Override
  public LoadingFlags get() {
    return provideLoadingFlags(module);
  }
}
