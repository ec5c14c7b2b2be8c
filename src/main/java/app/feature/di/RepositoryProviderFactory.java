package app.feature.di;

import app.pushpermission.ui.PushPermissionReducer;
import dagger.internal.Preconditions;

public final class RepositoryProviderFactory implements dagger.internal.Factory<PushPermissionReducer>
{

  private final PushPermissionModule module;


  private RepositoryProviderFactory( PushPermissionModule module0 )
  {
    module = module0;
  }


  public static RepositoryProviderFactory create( PushPermissionModule module0 )
  {
    return new RepositoryProviderFactory( module0 );
  }


  /**
   * Returns the module's createUiStateReducer result after passing it through Preconditions.checkNotNullFromProvides. get() calls
   * this every time, with no caching here.
   */
  public static PushPermissionReducer newInstance( PushPermissionModule instance )
  {
    return Preconditions.checkNotNullFromProvides( instance.createUiStateReducer() );
  }

  @Override
  public PushPermissionReducer get()
  {
    return newInstance( module );
  }
}
