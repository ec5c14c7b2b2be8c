/*
 * Builds the push-permission component and supplies its PushPermissionViewModel. factory() returns
 * a builder whose create checks both arguments for null and constructs the component, which wires
 * its providers once in initialize. Module-backed providers are wrapped in DoubleCheck, so each
 * yields one cached object per component. The three other providers ask AppComponent again on
 * every get(). getViewModel runs the chain: the view model provider pulls the reducer,
 * ComposeRootDependencies, AnalyticsTracker and PushPermissionManager from their providers.
 */
package app.feature.di;

import analytics.core.EventHandler;
import analytics.tracking.AnalyticsTracker;
import app.di2.AppComponent;
import push.PushPermissionManager;
import app.pushpermission.ui.PushPermissionReducer;
import app.pushpermission.ui.PushPermissionViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerFeatureComponent
{

  public static PushPermissionComponent.Factory factory()
  {
    return new ComponentBuilderImpl();
  }

  private static final class ComponentBuilderImpl implements PushPermissionComponent.Factory
  {

    @Override
    public PushPermissionComponent create( PushPermissionModule feature, AppComponent api )
    {
      // Both arguments go through Preconditions.checkNotNull before anything is built. The component is constructed
      // only after both calls return.
      Preconditions.checkNotNull( feature );
      Preconditions.checkNotNull( api );
      return new FeatureComponentImpl( feature, api );
    }
  }

  private static final class FeatureComponentImpl implements PushPermissionComponent
  {

    private final FeatureComponentImpl self = this;

    /**
     * Filled by initialize from the module's createUiStateReducer and cached by DoubleCheck.
     */
    Provider<PushPermissionReducer> repositoryProvider;

    Provider<ComposeRootDependencies> screenProvider;

    Provider<EventHandler> apiProvider;

    /**
     * Cached once built; its EventHandler comes from apiProvider and is read only on that first
     * build.
     */
    Provider<AnalyticsTracker> mapperProvider;

    Provider<PushPermissionManager> storeProvider;

    Provider<PushPermissionViewModel> presenterProvider;


    FeatureComponentImpl( PushPermissionModule featureModule0, AppComponent api0 )
    {
      initialize( featureModule0, api0 );
    }


    private void initialize( final PushPermissionModule featureModule0, final AppComponent api0 )
    {
      // Only the module-made objects are wrapped by DoubleCheck.provider. The three AppComponent lookups below
      // are used unwrapped.
      repositoryProvider =
        DoubleCheck.provider( RepositoryProviderFactory.create( featureModule0 ) );
      screenProvider = new ScreenProvider( api0 );
      apiProvider = new ApiProvider( api0 );
      // apiProvider must be assigned before this line, because the factory stores the reference it
      // receives. For the same reason, presenterProvider below needs all four providers already
      // set.
      mapperProvider = DoubleCheck.provider( MapperProviderFactory.create( featureModule0, apiProvider ) );
      storeProvider = new StoreProvider( api0 );
      // Wrapped in DoubleCheck, so the first getViewModel call builds the view model and later
      // calls return that same object.
      presenterProvider = DoubleCheck.provider( PresenterProviderFactory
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
     * through Preconditions.checkNotNullFromComponent.
     */
    private static final class ScreenProvider implements Provider<ComposeRootDependencies>
    {

      private final AppComponent api;


      ScreenProvider( AppComponent api0 )
      {
        api = api0;
      }

      @Override
      public ComposeRootDependencies get()
      {
        return Preconditions.checkNotNullFromComponent( api.getComposeRouter() );
      }
    }

    /**
     * Returns whatever AppComponent.getDealRepository gives, checked by checkNotNullFromComponent
     * on every call. MapperProviderFactory consumes it as its EventHandler.
     */
    private static final class ApiProvider implements Provider<EventHandler>
    {

      private final AppComponent api;


      ApiProvider( AppComponent api0 )
      {
        api = api0;
      }

      @Override
      public EventHandler get()
      {
        return Preconditions.checkNotNullFromComponent( api.getDealRepository() );
      }
    }

    /**
     * Supplies the PushPermissionManager from AppComponent.getAnalytics on every call, rejecting
     * null through checkNotNullFromComponent.
     */
    private static final class StoreProvider implements Provider<PushPermissionManager>
    {

      private final AppComponent api;


      StoreProvider( AppComponent api0 )
      {
        api = api0;
      }

      @Override
      public PushPermissionManager get()
      {
        return Preconditions.checkNotNullFromComponent( api.getAnalytics() );
      }
    }
  }
}
