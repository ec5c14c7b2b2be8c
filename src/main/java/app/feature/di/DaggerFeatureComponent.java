package app.feature.di;

import analytics.core.EventHandler;
import analytics.tracking.AnalyticsTracker;
import app.di2.AppComponent;
import app.pushpermission.PushPermissionManager;
import app.pushpermission.ui.PushPermissionReducer;
import app.pushpermission.ui.PushPermissionViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.c_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

public final class DaggerFeatureComponent
{

  public static PushPermissionComponent.Factory create()
  {
    return new ComponentBuilderImpl();
  }

  private static final class ComponentBuilderImpl implements PushPermissionComponent.Factory
  {

    @Override
    public PushPermissionComponent create( PushPermissionModule feature, AppComponent api )
    {
      // Both arguments go through i_2.b before anything is built. The component is constructed
      // only after both calls return.
      i_2.b( feature );
      i_2.b( api );
      return new FeatureComponentImpl( feature, api );
    }
  }

  private static final class FeatureComponentImpl implements PushPermissionComponent
  {

    private final FeatureComponentImpl self = this;

    j_2<PushPermissionReducer> repositoryProvider;

    j_2<ComposeRootDependencies> screenProvider;

    j_2<EventHandler> apiProvider;

    j_2<AnalyticsTracker> mapperProvider;

    j_2<PushPermissionManager> storeProvider;

    j_2<PushPermissionViewModel> presenterProvider;


    FeatureComponentImpl( PushPermissionModule featureModule0, AppComponent api0 )
    {
      initialize( featureModule0, api0 );
    }


    /**
     * Assignment order matters. apiProvider must be set before mapperProvider is created from it,
     * and all four inputs must be set before presenterProvider. Reordering would hand null fields
     * to the factories, which store them as given.
     */
    private void initialize( final PushPermissionModule featureModule0, final AppComponent api0 )
    {
      // Only the module-made objects are wrapped by c_2.b. The three AppComponent lookups below
      // are used unwrapped.
      repositoryProvider =
        c_2.b( RepositoryProviderFactory.create( featureModule0 ) );
      screenProvider = new ScreenProvider( api0 );
      apiProvider = new ApiProvider( api0 );
      mapperProvider = c_2.b( MapperProviderFactory.create( featureModule0, apiProvider ) );
      storeProvider = new StoreProvider( api0 );
      presenterProvider = c_2.b( PresenterProviderFactory
                                   .create( featureModule0, repositoryProvider, screenProvider,
                                            mapperProvider, storeProvider ) );
    }

    @Override
    public PushPermissionViewModel getViewModel()
    {
      return presenterProvider.get();
    }

    /**
     * Asks AppComponent on every get() instead of once at construction. The result is passed
     * through i_2.d.
     */
    private static final class ScreenProvider implements j_2<ComposeRootDependencies>
    {

      private final AppComponent api;


      ScreenProvider( AppComponent api0 )
      {
        api = api0;
      }

      @Override
      public ComposeRootDependencies get()
      {
        return i_2.d( api.getComposeRootDependencies() );
      }
    }

    private static final class ApiProvider implements j_2<EventHandler>
    {

      private final AppComponent api;


      ApiProvider( AppComponent api0 )
      {
        api = api0;
      }

      @Override
      public EventHandler get()
      {
        return i_2.d( api.getEventHandler() );
      }
    }

    private static final class StoreProvider implements j_2<PushPermissionManager>
    {

      private final AppComponent api;


      StoreProvider( AppComponent api0 )
      {
        api = api0;
      }

      @Override
      public PushPermissionManager get()
      {
        return i_2.d( api.getPushPermissionManager() );
      }
    }
  }
}
