/*
 * Assembles the certificates pager object graph for one view-side Dependencies and one
 * AppComponent. builder() returns a factory whose create checks both arguments and constructs
 * CertificatesPagerComponentImpl. Its initialize wires the AppComponent-backed providers into the
 * repository, reducer, interactor, controller and presenter-factory factories. Those module-backed
 * providers are cached per component, so inject gives the fragment a controller, and
 * getPresentationFactory returns a presenter factory, that share one reducer and one repository.
 * Nothing is built until the first inject or getPresentationFactory call.
 */
package app.certificates.di;

import app.certificates2.CertificatesRepository;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerFragment;
import com.zalmefen.certificatesPagerImpl.android.CertificatesPagerFragmentInjector;
import com.zalmefen.certificatesPagerImpl.interactors.CertificatesPagerReducer;
import com.zalmefen.certificatesPagerImpl.interactors.GetInitialCertificatesPagerInfo;
import com.zalmefen.certificatesPagerImpl.interactors.InitCertificatesPager;
import com.zalmefen.certificatesPagerImpl.interactors.UpdateCertificatesPager;
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerController;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerCertificatesPagerComponent {
  public static CertificatesPagerComponent.CertificatesPagerComponentFactory builder() {
    return new Builder();
  }

  /**
   * Holds no state, so each create call yields an independent component with its own cached graph.
   */
  private static final class Builder implements CertificatesPagerComponent.CertificatesPagerComponentFactory {
    @Override
    public CertificatesPagerComponent create(CertificatesPagerComponent.Dependencies view,
        AppComponent appComponent) {
      // Fails fast with NullPointerException here rather than when a provider first runs.
      Preconditions.checkNotNull(view);
      Preconditions.checkNotNull(appComponent);
      return new CertificatesPagerComponentImpl(appComponent, view);
    }
  }

  /**
   * The provider fields are filled once in initialize and only read afterwards; all are set once
   * the constructor returns.
   */
  private static final class CertificatesPagerComponentImpl implements CertificatesPagerComponent {
    Provider<CertificatesPagerComponent.Dependencies> viewProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<DataLocker> lockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<CertificatesRepository> repositoryProvider;

    Provider<CertificatesPagerReducer> reducerProvider;

    Provider<InitCertificatesPager> initPagerProvider;

    Provider<UpdateCertificatesPager> updatePagerProvider;

    Provider<GetInitialCertificatesPagerInfo> infoProvider;

    Provider<CertificatesPagerController> controllerFactoryProvider;

    Provider<ResourceProvider> depsProvider;

    Provider<com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory> presenterProvider;

    private final CertificatesPagerComponentImpl self = this;

    CertificatesPagerComponentImpl(AppComponent appComponent, Dependencies view) {

      initialize(appComponent, view);
    }

    private void initialize(final AppComponent appComponent, Dependencies viewParam) {
      // Wraps the given view so factories can take it as a provider; every get() returns this same
      // object.
      this.viewProvider =  InstanceFactory.create(viewParam);
      // These four providers call into appComponent on every get() and keep no result themselves.
      this.osProvider = new OsProvider(appComponent);
      this.controllerProvider = new ControllerProvider(appComponent);
      this.lockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // The repository, interactors, controller and presentation factory all go through DoubleCheck.provider,
      // while the app-level providers above do not.
      this.repositoryProvider = DoubleCheck.provider(DelegatingRepositoryFactory.create(repositoryDelegateProvider));
      // Must come after repositoryProvider is assigned, because create captures the provider
      // reference at this point; reordering would hand the factory null. Because it is cached,
      // this reducer is the one both the controller and the presenter factory receive.
      this.reducerProvider = DoubleCheck.provider(CertificatesPagerReducerFactory.create(lockerProvider, repositoryProvider));
      this.initPagerProvider = DoubleCheck.provider(InitCertificatesPagerFactory.create(lockerProvider, repositoryProvider, viewProvider));
      this.updatePagerProvider = DoubleCheck.provider(UpdateCertificatesPagerFactory.create(lockerProvider, repositoryProvider));
      this.infoProvider = DoubleCheck.provider(GetInitialCertificatesPagerInfoFactory.create(lockerProvider, repositoryProvider));
      // Combines the cached reducer and interactors with the uncached os and controller providers,
      // which are read only when the controller is first built.
      this.controllerFactoryProvider = DoubleCheck.provider(CertificatesPagerControllerFactory.create(viewProvider, osProvider, controllerProvider, reducerProvider, initPagerProvider, updatePagerProvider, infoProvider));
      // Assigned after the controller's providers but before presenterProvider, which captures it.
      this.depsProvider = new ExternalDepsProvider(appComponent);
      this.presenterProvider = DoubleCheck.provider(CertificatesPagerPresenterFactory.create(reducerProvider, depsProvider));
    }

    /**
     * Because controllerFactoryProvider is cached, injecting several fragments through one
     * component gives them all the same controller instance.
     */
    private CertificatesPagerFragment injectFragment(CertificatesPagerFragment instance) {
      CertificatesPagerFragmentInjector.injectController(instance, controllerFactoryProvider.get());
      return instance;
    }

    @Override
    public com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenterFactory getPresentationFactory() {
      return presenterProvider.get();
    }

    @Override
    public void inject(CertificatesPagerFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * checkNotNullFromComponent turns a null from getOsInfo into a NullPointerException when the
     * provider is used.
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent component;

      OsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(component.getOsInfo());
      }
    }

    /**
     * Same pattern as OsProvider, reading getBaseControllerDependencies on each get().
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent component;

      ControllerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
      }
    }

    /**
     * Same pattern, reading getDataLocker on each get().
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent component;

      DataLockerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(component.getDataLocker());
      }
    }

    /**
     * Same pattern, reading getRepositoryDelegate on each get().
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent component;

      RepositoryDelegateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
      }
    }

    /**
     * Same pattern, reading getResourceManager on each get().
     */
    private static final class ExternalDepsProvider implements Provider<ResourceProvider> {
      private final AppComponent component;

      ExternalDepsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(component.getResourceManager());
      }
    }
  }
}
