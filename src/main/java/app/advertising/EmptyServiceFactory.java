/*
 * Hands out new UnrestrictedTrackingProvider objects with no inputs. Both get() and newInstance()
 * construct a fresh provider on each call.
 */
package app.advertising;

import dagger.internal.d_2;

public final class EmptyServiceFactory implements d_2<UnrestrictedTrackingProvider>
{

  public static EmptyServiceFactory create()
  {
    return InstanceHolder.instance;
  }

  public static UnrestrictedTrackingProvider newInstance()
  {
    return new UnrestrictedTrackingProvider();
  }

  @Override
  public UnrestrictedTrackingProvider get()
  {
    return newInstance();
  }

  private static final class InstanceHolder
  {

    /**
     * Built the first time InstanceHolder is touched, so create() returns this same factory object
     * every time.
     */
    static final EmptyServiceFactory instance = new EmptyServiceFactory();
  }
}
