package app.modelcomponent;

import app.di2.AppComponent;
import app.cytaZa.MembersInjectorImpl;
import app.cytaZa.CytaZaReducer;
import app.cytaZa.CytaZaViewModel;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Hands out ModelComponent instances through a private factory; callers see only the interface.
 */
public final class RepositoryComponentFactory {
  public static ModelComponent.ModelComponentFactory newFactory() {
    return new Factory();
  }

  private static final class Factory implements ModelComponent.ModelComponentFactory {
    @Override
    public ModelComponent create(ModelModule moduleIds, AppComponent appComponent) {
      // Both arguments go through i_2.b before any component is built.
      i_2.b(moduleIds);
      i_2.b(appComponent);
      return new RepositoryComponentImpl(moduleIds, appComponent);
    }
  }

  /**
   * Built once per create call; each component keeps its own reducer binding.
   */
  private static final class RepositoryComponentImpl implements ModelComponent {
    private final RepositoryComponentImpl componentRef = this;

    j_2<CytaZaReducer> dataSourceProvider;

    private final AppComponent appComponent;

    RepositoryComponentImpl(ModelModule moduleIds, AppComponent appComponent) {
      // Kept because injectFields reads the router, resource manager and URL resolver from it on
      // every inject call.
      this.appComponent = appComponent;
      initialize(moduleIds, appComponent);
    }

    private void initialize(final ModelModule moduleIds, final AppComponent appComponent) {
      // Only the reducer binding is prepared up front; the other three members are read from
      // appComponent at inject time.
      this.dataSourceProvider = dagger.internal.c_2.b(DataSourceFactory.create(moduleIds));
    }

    private CytaZaViewModel injectFields(CytaZaViewModel instance) {
      // All four members are written into the given instance; nothing from this call is kept in
      // the component.
      MembersInjectorImpl.injectComposeManager(instance, i_2.d(appComponent.getComposeRouter()));
      MembersInjectorImpl.injectServiceB(instance, dataSourceProvider.get());
      MembersInjectorImpl.injectServiceA(instance, i_2.d(appComponent.getResourceManager()));
      MembersInjectorImpl.injectServerUrlResolver(instance, i_2.d(appComponent.getServerUrlResolver()));
      return instance;
    }

    @Override
    public void inject(CytaZaViewModel cytaZaViewModel) {
      injectFields(cytaZaViewModel);
    }
  }
}
