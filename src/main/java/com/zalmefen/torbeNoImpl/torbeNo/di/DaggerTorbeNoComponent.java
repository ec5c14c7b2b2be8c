/*
 * Builds TorbeNoComponent instances. create checks both arguments for null and wraps them in a
 * TorbeNoComponentImpl, whose constructor wires providers that each run a TorbeNoModule method on
 * first get and cache the result. inject and getViewStateFactory hand out those cached instances,
 * so repeated calls on one component share them.
 */
package com.zalmefen.torbeNoImpl.torbeNo.di;

import app.cache2.TorbeNoRepository;
import app.di2.AppComponent;
import com.zalmefen.torbeNoImpl.torbeNo.android.TorbeNoFragment;
import com.zalmefen.torbeNoImpl.torbeNo.android.TorbeNoFragmentMembersInjector;
import com.zalmefen.torbeNoImpl.torbeNo.interactors.TorbeNoReducer;
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoController;
import com.zalmefen.torbeNoImpl.torbeNo.presentation.TorbeNoPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building TorbeNoComponent; each factory().create call builds a separate graph.
 */
public final class DaggerTorbeNoComponent {
  public static TorbeNoComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements TorbeNoComponent.Factory {
    @Override
    public TorbeNoComponent create(TorbeNoComponent.TorbeNoModule module, AppComponent appComponent) {
      // checkNotNull throws a NullPointerException on null, so a missing module or app component
      // fails here rather than on first use inside a provider.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appComponent);
      return new TorbeNoComponentImpl(module, appComponent);
    }
  }

  private static final class TorbeNoComponentImpl implements TorbeNoComponent {
    private final Provider<TorbeNoRepository> repositoryProvider;
    private final Provider<TorbeNoReducer> reducerProvider;
    private final Provider<TorbeNoController> controllerProvider;
    private final Provider<TorbeNoPresenter.Factory> presenterFactoryProvider;

    TorbeNoComponentImpl(TorbeNoComponent.TorbeNoModule module, AppComponent app) {
      // The repository, reducer, controller and presenter factory are one each per graph; the
      // root graph's members are asked on each use.
      this.repositoryProvider = DoubleCheck.provider(() -> module.provideRepository(app.getRepositoryDelegate()));
      // The reducer is built with repositoryProvider.get(), so it shares the single repository
      // with the steps the controller receives.
      this.reducerProvider = DoubleCheck.provider(() -> module.provideReducer(app.getDataLocker(), repositoryProvider.get()));
      // The init, save and album-lookup steps are built inside this lambda, so each is constructed
      // once, when the controller is.
      this.controllerProvider = DoubleCheck.provider(() -> module.provideController(
          reducerProvider.get(),
          app.getOsInfo(),
          app.getBaseControllerDependencies(),
          app.getResourceManager(),
          module.provideInitTorbeNo(app.getDataLocker(), repositoryProvider.get()),
          module.provideSaveTorbeNo(app.getDataLocker(), repositoryProvider.get()),
          module.provideGetRalteTecAlbum(app.getDataLocker(), repositoryProvider.get()),
          app.getRalteTecCreator(),
          app.getRalteTecEditor(),
          app.getLoadTorbeNo(),
          app.getDeleteRalteTec()));
      // Asking for the view-state factory first also creates the reducer, and with it the
      // repository, without building the controller.
      this.presenterFactoryProvider = DoubleCheck.provider(() -> module.providePresenterFactory(reducerProvider.get()));
    }

    @Override
    public TorbeNoPresenter.Factory getViewStateFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(TorbeNoFragment fragment) {
      TorbeNoFragmentMembersInjector.injectController(fragment, controllerProvider.get());
    }
  }
}
