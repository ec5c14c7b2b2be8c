package app.feature.di;

import analytics.core.EventHandler;
import analytics.tracking.AnalyticsTracker;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class MapperProviderFactory implements dagger.internal.d_2<AnalyticsTracker>
{

  private final PushPermissionModule module;

  private final j_2<EventHandler> provider;


  private MapperProviderFactory( PushPermissionModule module0, j_2<EventHandler> provider0 )
  {
    module = module0;
    provider = provider0;
  }


  public static MapperProviderFactory create( PushPermissionModule module0,
      j_2<EventHandler> provider0 )
  {
    return new MapperProviderFactory( module0, provider0 );
  }


  /**
   * Creation is left to the module, and the result is passed through i_2.e before it is returned.
   */
  public static AnalyticsTracker newInstance( PushPermissionModule instance,
      EventHandler eventHandler )
  {
    return i_2.e( instance.createAnalytics( eventHandler ) );
  }

  @Override
  public AnalyticsTracker get()
  {
    // The EventHandler is fetched from its provider on each call rather than held from
    // construction.
    return newInstance( module, provider.get() );
  }
}
