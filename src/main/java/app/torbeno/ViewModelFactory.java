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
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Holds ten providers and resolves none of them until get runs.
 */
public final class ViewModelFactory implements d_2<TorbeNoListViewModel> {
  private final TorbeNoListModule module;

  private final j_2<TorbeNoListUiStateReducer> reducerProvider;

  private final j_2<ComposeRootDependencies> presentationProvider;

  private final j_2<InitTorbeNoList> initListProvider;

  private final j_2<ObserveTorbeNo> domainInteractorProvider;

  private final j_2<GetTorbeNo> domainAccessProvider;

  private final j_2<LoadTorbeNo> loadExamplesProvider;

  private final j_2<SaveTorbeNoList> saveListProvider;

  private final j_2<ResourceProvider> navigatorProvider;

  private final j_2<GetTorbeNoList> getListProvider;

  private final j_2<DeleteRalteTec> deleteExampleProvider;

  /**
   * The ten provider types are all distinct, so a swapped argument in create or the constructor
   * fails to compile rather than binding the wrong dependency.
   */
  private ViewModelFactory(TorbeNoListModule module,
      j_2<TorbeNoListUiStateReducer> reducerProvider,
      j_2<ComposeRootDependencies> presentationProvider,
      j_2<InitTorbeNoList> initListProvider,
      j_2<ObserveTorbeNo> domainInteractorProvider,
      j_2<GetTorbeNo> domainAccessProvider,
      j_2<LoadTorbeNo> loadExamplesProvider,
      j_2<SaveTorbeNoList> saveListProvider,
      j_2<ResourceProvider> navigatorProvider,
      j_2<GetTorbeNoList> getListProvider,
      j_2<DeleteRalteTec> deleteExampleProvider) {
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

  public static ViewModelFactory create(TorbeNoListModule module,
      j_2<TorbeNoListUiStateReducer> reducerProvider,
      j_2<ComposeRootDependencies> presentationProvider,
      j_2<InitTorbeNoList> initListProvider,
      j_2<ObserveTorbeNo> domainInteractorProvider,
      j_2<GetTorbeNo> domainAccessProvider,
      j_2<LoadTorbeNo> loadExamplesProvider,
      j_2<SaveTorbeNoList> saveListProvider,
      j_2<ResourceProvider> navigatorProvider,
      j_2<GetTorbeNoList> getListProvider,
      j_2<DeleteRalteTec> deleteExampleProvider) {
    return new ViewModelFactory(module, reducerProvider, presentationProvider, initListProvider, domainInteractorProvider, domainAccessProvider, loadExamplesProvider, saveListProvider, navigatorProvider, getListProvider, deleteExampleProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The argument
   * order must match the module's provideViewModel. The result goes through i_2.e.
   */
  public static TorbeNoListViewModel provide(TorbeNoListModule instance,
      TorbeNoListUiStateReducer reducer, ComposeRootDependencies presentation,
      InitTorbeNoList initList, ObserveTorbeNo domainInteractor,
      GetTorbeNo domainAccess, LoadTorbeNo loadExamples,
      SaveTorbeNoList saveList, ResourceProvider navigator, GetTorbeNoList getList,
      DeleteRalteTec deleteExample) {
    return i_2.e(instance.provideViewModel(reducer, presentation, initList, domainInteractor, domainAccess, loadExamples, saveList, navigator, getList, deleteExample));
  }

  @Override
  public TorbeNoListViewModel get() {
    // Java evaluates these arguments left to right, so the reducer is resolved first and the
    // delete interactor last. If any provider throws, the module is never called and the providers
    // after it are not asked.
    return provide(module, reducerProvider.get(), presentationProvider.get(), initListProvider.get(), domainInteractorProvider.get(), domainAccessProvider.get(), loadExamplesProvider.get(), saveListProvider.get(), navigatorProvider.get(), getListProvider.get(), deleteExampleProvider.get());
  }
}
