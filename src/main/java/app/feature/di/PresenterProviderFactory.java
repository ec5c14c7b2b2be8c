/*
 * Creates a PushPermissionViewModel through the module from four dependencies. create only stores
 * the module and the four providers. Each get() reads every provider once, in the order reducer,
 * screen, mapper, store, and passes the values to newInstance. newInstance calls the module's
 * createViewModel and rejects a null result through checkNotNullFromProvides. Nothing is cached
 * here, so each get() builds a new view model unless the caller wraps this factory.
 */
package app.feature.di;

import analytics.tracking.AnalyticsTracker;
import push.PushPermissionManager;
import app.pushpermission.ui.PushPermissionReducer;
import app.pushpermission.ui.PushPermissionViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterProviderFactory implements dagger.internal.Factory<PushPermissionViewModel>
{

  private final PushPermissionModule module;

  /**
   * Named reducerProvider here; DaggerFeatureComponent passes its repositoryProvider into it.
   */
  private final Provider<PushPermissionReducer> reducerProvider;

  private final Provider<ComposeRootDependencies> screenProvider;

  private final Provider<AnalyticsTracker> mapperProvider;

  private final Provider<PushPermissionManager> storeProvider;


  private PresenterProviderFactory( PushPermissionModule module0,
      Provider<PushPermissionReducer> reducerProvider0, Provider<ComposeRootDependencies> screenProvider0,
      Provider<AnalyticsTracker> mapperProvider0, Provider<PushPermissionManager> storeProvider0 )
  {
    module = module0;
    reducerProvider = reducerProvider0;
    screenProvider = screenProvider0;
    mapperProvider = mapperProvider0;
    storeProvider = storeProvider0;
  }


  public static PresenterProviderFactory create( PushPermissionModule module0,
      Provider<PushPermissionReducer> reducerProvider0, Provider<ComposeRootDependencies> screenProvider0,
      Provider<AnalyticsTracker> mapperProvider0, Provider<PushPermissionManager> storeProvider0 )
  {
    return new PresenterProviderFactory( module0, reducerProvider0, screenProvider0, mapperProvider0,
                                         storeProvider0 );
  }


  public static PushPermissionViewModel newInstance( PushPermissionModule instance,
      PushPermissionReducer uiStateReducer,
      ComposeRootDependencies screen,
      AnalyticsTracker analytics,
      PushPermissionManager store )
  {
    return Preconditions
      .checkNotNullFromProvides( instance.createViewModel( uiStateReducer, screen, analytics, store ) );
  }

  @Override
  public PushPermissionViewModel get()
  {
    // The arguments are evaluated left to right, so a provider that throws stops the later
    // providers from being read, and the module is not called.
    return newInstance( module, reducerProvider.get(), screenProvider.get(),
                        mapperProvider.get(), storeProvider.get() );
  }
}
