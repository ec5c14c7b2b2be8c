/*
 * Builds the component that fills a CytaZaViewModel's fields. newFactory returns a factory whose
 * create checks both arguments and constructs a private component, which wraps the module's
 * CytaZaReducer binding at construction, so inject can only follow create. inject writes four
 * members: the router, resource manager and server URL resolver are read from the app component on
 * every call, while the reducer comes from the cached provider.
 */
package app.modelcomponent;

import app.di2.AppComponent;
import app.cytaZa.MembersInjectorImpl;
import app.cytaZa.CytaZaReducer;
import app.cytaZa.CytaZaViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryComponentFactory {
  public static ModelComponent.ModelComponentFactory newFactory() {
    return new Factory();
  }

  private static final class Factory implements ModelComponent.ModelComponentFactory {
    @Override
    public ModelComponent create(ModelModule moduleIds, AppComponent appComponent) {
      // Both arguments are checked for null before any component is built.
      Preconditions.checkNotNull(moduleIds);
      Preconditions.checkNotNull(appComponent);
      return new RepositoryComponentImpl(moduleIds, appComponent);
    }
  }

  private static final class RepositoryComponentImpl implements ModelComponent {
    private final RepositoryComponentImpl componentRef = this;

    /**
     * Set by initialize during construction; because of DoubleCheck, every inject on this
     * component receives the same CytaZaReducer.
     */
    Provider<CytaZaReducer> dataSourceProvider;

    private final AppComponent appComponent;

    RepositoryComponentImpl(ModelModule moduleIds, AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize(moduleIds, appComponent);
    }

    private void initialize(final ModelModule moduleIds, final AppComponent appComponent) {
      this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(moduleIds));
    }

    private CytaZaViewModel injectFields(CytaZaViewModel instance) {
      MembersInjectorImpl.injectUiUpdater(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
      // The module's provideComponent runs here only on the first successful inject; later calls
      // get the cached reducer.
      MembersInjectorImpl.injectReducer(instance, dataSourceProvider.get());
      MembersInjectorImpl.injectResourcesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
      MembersInjectorImpl.injectServerUrlResolver(instance, Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver()));
      return instance;
    }

    @Override
    public void inject(CytaZaViewModel cytaZaViewModel) {
      injectFields(cytaZaViewModel);
    }
  }
}
