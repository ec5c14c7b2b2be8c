/*
 * Builds a LoadZendaLixSelection on each get() call from four dependencies resolved through
 * providers: a DataLocker, the ZendaLixSelectionRepository, a CategoriesLoader and
 * GetOfferPacksForTaskPriceList. create wraps the providers, get() resolves them and passes them
 * to the static provide method, and that method calls the module and rejects a null result.
 */
package melvoVia;

import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.LoadZendaLixSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zendalix.data.ZendaLixSelectionRepository;

/**
 * Produces LoadZendaLixSelection through module.provideLoadZendaLixSelection, with no caching at this level.
 */
public final class LoadZendaLixSelectionFactory implements Factory<LoadZendaLixSelection> {
  private final ZendaLixSelectionModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ZendaLixSelectionRepository> repositoryProvider;

  /**
   * The field and parameter are named getCategories but carry a CategoriesLoader; the type, not
   * the name, is what is bound.
   */
  private final Provider<CategoriesLoader> getCategoriesProvider;

  private final Provider<GetOfferPacksForTaskPriceList> getOfferPacksForTaskPriceListProvider;

  private LoadZendaLixSelectionFactory(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider,
      Provider<CategoriesLoader> getCategoriesProvider,
      Provider<GetOfferPacksForTaskPriceList> getOfferPacksForTaskPriceListProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getCategoriesProvider = getCategoriesProvider;
    this.getOfferPacksForTaskPriceListProvider = getOfferPacksForTaskPriceListProvider;
  }

  @Override
  public LoadZendaLixSelection get() {
    // Each get() calls all four providers, in parameter order, before the module runs; a provider
    // that throws stops the build with nothing created.
    return provideLoadZendaLixSelection(module, dataLockerProvider.get(), repositoryProvider.get(), getCategoriesProvider.get(), getOfferPacksForTaskPriceListProvider.get());
  }

  public static LoadZendaLixSelectionFactory create(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider,
      Provider<CategoriesLoader> getCategoriesProvider,
      Provider<GetOfferPacksForTaskPriceList> getOfferPacksForTaskPriceListProvider) {
    return new LoadZendaLixSelectionFactory(module, dataLockerProvider, repositoryProvider, getCategoriesProvider, getOfferPacksForTaskPriceListProvider);
  }

  public static LoadZendaLixSelection provideLoadZendaLixSelection(ZendaLixSelectionModule module,
      DataLocker dataLocker,
      ZendaLixSelectionRepository repository,
      CategoriesLoader getCategories,
      GetOfferPacksForTaskPriceList getOfferPacksForTaskPriceList) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
    // null, so callers never see a null LoadZendaLixSelection; the arguments must stay in the
    // module method's parameter order.
    return Preconditions.checkNotNullFromProvides(module.provideLoadZendaLixSelection(dataLocker, repository, getCategories, getOfferPacksForTaskPriceList));
  }
}
