/*
 * Supplies the CircleCropReducer, which needs no inputs, through
 * CircleCropProviders.provideInteractors, using one shared factory instance.
 */
package circlecrop;

import com.zalmefen.circleCropImpl.interactors.CircleCropReducer;

public final class CircleCropInteractorsFactory implements dagger.internal.Factory<CircleCropReducer> {
  @Override
  public CircleCropReducer get() {
    return provideInteractors();
  }

  public static CircleCropInteractorsFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CircleCropReducer provideInteractors() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideInteractors());
  }

  /**
   * The JVM initializes this holder only on first access from create, and does so once under its
   * class-initialization lock. That gives a lazily created singleton with no explicit locking.
   */
  private static final class SingletonHolder {
    static final CircleCropInteractorsFactory INSTANCE = new CircleCropInteractorsFactory();
  }
}
