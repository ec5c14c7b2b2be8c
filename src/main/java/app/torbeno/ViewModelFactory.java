/*
 * Builds TorbeNoListViewModel through TorbeNoListModule from ten dependencies. create stores the
 * module and ten providers in constructor order; get resolves each provider in that order and
 * passes the values to the static provide, which calls the module's provideViewModel and throws if
 * it returns null. The component wraps this factory in DoubleCheck, so within a component get
 * normally runs once.
 */
package app.torbeno;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.GetTorbeNoList;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.InitTorbeNoList;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.SaveTorbeNoList;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiStateReducer;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelFactory implements Factory<TorbeNoListViewModel> {
  /**
   * Holds the module whose provideViewModel actually builds the result; this class adds only
   * resolution and the null check.
   */
  private final TorbeNoListModule module;

  /**
   * Resolved first in get, so a failure building the reducer, or the repository it needs, stops
   * the call before any later provider is touched.
   */
  private final Provider<TorbeNoListUiStateReducer> reducerProvider;

  private final Provider<ComposeRootDependencies> presentationProvider;

  private final Provider<InitTorbeNoList> initListProvider;

  private final Provider<ObserveTorbeNo> domainInteractorProvider;

  private final Provider<GetTorbeNo> domainAccessProvider;

  private final Provider<LoadTorbeNo> loadExamplesProvider;

  private final Provider<SaveTorbeNoList> saveListProvider;

  /**
   * Typed ResourceProvider despite the navigator name; the component fills it from the app
   * component's getResourceManager.
   */
  private final Provider<ResourceProvider> navigatorProvider;

  private final Provider<GetTorbeNoList> getListProvider;

  private final Provider<DeleteRalteTec> deleteExampleProvider;

  /**
   * Private so instances come only from create; every parameter has a distinct type, so swapping
   * two of them here, in create or in provide fails to compile rather than miswiring.
   */
  private ViewModelFactory(TorbeNoListModule module,
      Provider<TorbeNoListUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> presentationProvider,
      Provider<InitTorbeNoList> initListProvider,
      Provider<ObserveTorbeNo> domainInteractorProvider,
      Provider<GetTorbeNo> domainAccessProvider,
      Provider<LoadTorbeNo> loadExamplesProvider,
      Provider<SaveTorbeNoList> saveListProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<GetTorbeNoList> getListProvider,
      Provider<DeleteRalteTec> deleteExampleProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.presentationProvider = presentationProvider;
    this.initListProvider = initListProvider;
    this.domainInteractorProvider = domainInteractorProvider;
    this.domainAccessProvider = domainAccessProvider;
    this.loadExamplesProvider = loadExamplesProvider;
    this.saveListProvider = saveListProvider;
    this.navigatorProvider = navigatorProvider;
    this.getListProvider = getListProvider;
    this.deleteExampleProvider = deleteExampleProvider;
  }

  /**
   * Takes providers, not values, so nothing is resolved until get; the component calls this once
   * in initialize.
   */
  public static ViewModelFactory create(TorbeNoListModule module,
      Provider<TorbeNoListUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> presentationProvider,
      Provider<InitTorbeNoList> initListProvider,
      Provider<ObserveTorbeNo> domainInteractorProvider,
      Provider<GetTorbeNo> domainAccessProvider,
      Provider<LoadTorbeNo> loadExamplesProvider,
      Provider<SaveTorbeNoList> saveListProvider,
      Provider<ResourceProvider> navigatorProvider,
      Provider<GetTorbeNoList> getListProvider,
      Provider<DeleteRalteTec> deleteExampleProvider) {
    return new ViewModelFactory(module, reducerProvider, presentationProvider, initListProvider, domainInteractorProvider, domainAccessProvider, loadExamplesProvider, saveListProvider, navigatorProvider, getListProvider, deleteExampleProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The argument
   * order must match the module's provideViewModel. The result goes through checkNotNullFromProvides.
   */
  public static TorbeNoListViewModel provide(TorbeNoListModule instance,
      TorbeNoListUiStateReducer reducer, ComposeRootDependencies presentation,
      InitTorbeNoList initList, ObserveTorbeNo domainInteractor,
      GetTorbeNo domainAccess, LoadTorbeNo loadExamples,
      SaveTorbeNoList saveList, ResourceProvider navigator, GetTorbeNoList getList,
      DeleteRalteTec deleteExample) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(reducer, presentation, initList, domainInteractor, domainAccess, loadExamples, saveList, navigator, getList, deleteExample));
  }

  @Override
  public TorbeNoListViewModel get() {
    // Each call resolves all ten providers afresh; whether the same instances come back depends on
    // each provider, e.g. the component caches the reducer with DoubleCheck but not the
    // presentation dependency.
    return provide(module, reducerProvider.get(), presentationProvider.get(), initListProvider.get(), domainInteractorProvider.get(), domainAccessProvider.get(), loadExamplesProvider.get(), saveListProvider.get(), navigatorProvider.get(), getListProvider.get(), deleteExampleProvider.get());
  }
}
