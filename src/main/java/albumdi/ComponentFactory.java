/*
 * Builds AlbumComponent graphs by hand, one graph for each builder().create call. Each graph wraps
 * its providers in DoubleCheck, so the repository, the uploading flag, the reducer, the controller
 * and the presenter builder are each made at most once per graph and shared. The controller and
 * the presenter builder get the same reducer, and the reducer and the controller get the same
 * repository and flag.
 */
package albumdi;

import app.di2.AppComponent;
import app.ixtavik.WeldeDorModule;
import app.torbeno.RalteTecRepository;
import com.zalmefen.data.container.Container;
import com.zalmefen.torbeNoImpl.album.android.AlbumFragment;
import com.zalmefen.torbeNoImpl.album.android.AlbumFragmentMembersInjector;
import com.zalmefen.torbeNoImpl.album.interactors.AlbumReducer;
import com.zalmefen.torbeNoImpl.album.navigation.AlbumRequest;
import com.zalmefen.torbeNoImpl.album.presentation.AlbumController;
import com.zalmefen.torbeNoImpl.album.presentation.AlbumPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Entry point for building AlbumComponent; each builder().create call builds a separate graph.
 */
public final class ComponentFactory {
  public static AlbumComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements AlbumComponent.Factory {
    @Override
    public AlbumComponent create(AlbumRequest request, CoroutineContext scope, AppComponent appGraph) {
      // A null request, scope or graph throws at once, before anything is built.
      Preconditions.checkNotNull(request);
      Preconditions.checkNotNull(scope);
      Preconditions.checkNotNull(appGraph);
      return new AlbumComponentImpl(new AlbumModule(request, scope), appGraph);
    }
  }

  private static final class AlbumComponentImpl implements AlbumComponent {
    private final Provider<RalteTecRepository> repositoryProvider;
    private final Provider<Container<Boolean>> isUploadingProcessProvider;
    private final Provider<AlbumReducer> reducerProvider;
    private final Provider<AlbumController> controllerProvider;
    private final Provider<AlbumPresenter.Builder> presenterBuilderProvider;

    AlbumComponentImpl(AlbumModule module, AppComponent app) {
      // One stored album, flag, reducer, controller and presenter builder per graph; the album
      // steps module is made once for the controller.
      WeldeDorModule steps = module.provideAlbumStepsModule();
      // DoubleCheck memoizes the result: the first get builds it, and every later get returns that
      // same instance.
      this.repositoryProvider = DoubleCheck.provider(() -> steps.provideRepository(app.getRepositoryDelegate()));
      this.isUploadingProcessProvider = DoubleCheck.provider(module::provideIsUploadingProcess);
      // The reducer and the controller read the same Container, so an uploading state set by one
      // is visible to the other.
      this.reducerProvider = DoubleCheck.provider(() -> module.provideReducer(app.getDataLocker(), repositoryProvider.get(), isUploadingProcessProvider.get()));
      this.controllerProvider = DoubleCheck.provider(() -> module.provideController(
          reducerProvider.get(), app.getBaseControllerDependencies(), app.getResourceManager(), steps, app,
          repositoryProvider.get(), isUploadingProcessProvider.get()));
      // Presenters made by this builder share the controller's reducer rather than getting one of
      // their own.
      this.presenterBuilderProvider = DoubleCheck.provider(() -> module.providePresenterBuilder(reducerProvider.get(), app.getResourceManager()));
    }

    @Override
    public void inject(AlbumFragment fragment) {
      // Every fragment injected from one graph receives the same controller instance.
      AlbumFragmentMembersInjector.injectController(fragment, controllerProvider.get());
    }

    @Override
    public AlbumPresenter.Builder presenterBuilder() {
      return presenterBuilderProvider.get();
    }
  }
}
