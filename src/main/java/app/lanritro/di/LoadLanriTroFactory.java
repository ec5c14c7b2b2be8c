/*
 * Supplies LoadLanriTro values to the component, which wraps this factory in DoubleCheck so the
 * module builds one per component.
 */
package app.lanritro.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.lanriTroImpl.interactors.LoadLanriTro;
import com.zalmefen.network.interactors.forms.GetLanriTro;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executors2.LanriTroRepository;

/**
 * Builds LoadLanriTro from the data lock, the list repository and the GetLanriTro
 * interactor. Each get() resolves all three providers and calls the module.
 */
public final class LoadLanriTroFactory implements Factory<LoadLanriTro> {
  private final LanriTroModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<LanriTroRepository> dataSourceProvider;

  private final Provider<GetLanriTro> getListProvider;

  private LoadLanriTroFactory(LanriTroModule module,
      Provider<DataLocker> dataLockerProvider, Provider<LanriTroRepository> dataSourceProvider,
      Provider<GetLanriTro> getListProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.getListProvider = getListProvider;
  }

  @Override
  public LoadLanriTro get() {
    // Resolution order is data lock, repository, then GetLanriTro. In the component the repository
    // provider is cached, so this factory and the reducer factory receive the same repository.
    return provideLoadLanriTro(module, dataLockerProvider.get(), dataSourceProvider.get(), getListProvider.get());
  }

  public static LoadLanriTroFactory create(LanriTroModule module,
      Provider<DataLocker> dataLockerProvider, Provider<LanriTroRepository> dataSourceProvider,
      Provider<GetLanriTro> getListProvider) {
    // Only stores the references; nothing is resolved until get().
    return new LoadLanriTroFactory(module, dataLockerProvider, dataSourceProvider, getListProvider);
  }

  public static LoadLanriTro provideLoadLanriTro(LanriTroModule instance,
      DataLocker dataLocker, LanriTroRepository dataSource, GetLanriTro getList) {
    // A null from the module's provideLoadLanriTro becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadLanriTro(dataLocker, dataSource, getList));
  }
}
