/*
 * Produces an AnalyticsTracker by asking the module to create one from an EventHandler. On each
 * call, get() pulls the EventHandler from the stored provider and hands both to newInstance, which
 * does the creation and the null check. Nothing is cached here.
 */
package app.feature.di;

import analytics.core.EventHandler;
import analytics.tracking.AnalyticsTracker;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapperProviderFactory implements dagger.internal.Factory<AnalyticsTracker>
{

  private final PushPermissionModule module;

  /**
   * Read on every get(), not at construction.
   */
  private final Provider<EventHandler> provider;


  private MapperProviderFactory( PushPermissionModule module0, Provider<EventHandler> provider0 )
  {
    module = module0;
    provider = provider0;
  }


  public static MapperProviderFactory create( PushPermissionModule module0,
      Provider<EventHandler> provider0 )
  {
    return new MapperProviderFactory( module0, provider0 );
  }


  /**
   * Creation is left to the module, and the result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AnalyticsTracker newInstance( PushPermissionModule instance,
      EventHandler eventHandler )
  {
    return Preconditions.checkNotNullFromProvides( instance.createAnalytics( eventHandler ) );
  }

  @Override
  public AnalyticsTracker get()
  {
    return newInstance( module, provider.get() );
  }
}
