/*
 * Supplies an ImageLoader2 from the static AppFactories.imageLoader. It needs neither a module nor
 * providers, so a single stateless factory is shared by every caller.
 */
package app.di5;

import app.imageLoading.ImageLoader2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationCenterFactory implements Factory<ImageLoader2> {
  @Override
  public ImageLoader2 get() {
    return provideNotificationCenter();
  }

  public static NotificationCenterFactory create() {
    // Returns the instance held by InstanceHolder, so repeated create() calls return the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static ImageLoader2 provideNotificationCenter() {
    return Preconditions.e(AppFactories.imageLoader());
  }

  /**
   * The JVM initialises INSTANCE once, when this holder class is first accessed, without any
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final NotificationCenterFactory INSTANCE = new NotificationCenterFactory();
  }
}
