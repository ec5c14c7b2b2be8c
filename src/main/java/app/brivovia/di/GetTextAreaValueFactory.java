/*
 * create stores the module and two providers without resolving them. get() resolves the
 * DataLocker, then the repository, and passes both through newInstance to the module. Every call
 * reaches the module again, and checkNotNullFromProvides checks the result for null.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetTextAreaValue through provideGetTextAreaValue, from a DataLocker and the
 * IxsaRaRepository referred to as dataSource.
 */
public final class GetTextAreaValueFactory implements Factory<GetTextAreaValue> {
  private final IxsaRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private GetTextAreaValueFactory(IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * A provider that throws stops get() before the module is called. If the DataLocker provider
   * fails, the repository provider is never asked.
   */
  @Override
  public GetTextAreaValue get() {
    return newInstance(component, dataLockerProvider.get(), dataSourceProvider.get());
  }

  public static GetTextAreaValueFactory create(IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider) {
    return new GetTextAreaValueFactory(component, dataLockerProvider, dataSourceProvider);
  }

  /**
   * Static and stateless, so it can also build the interactor directly from values the caller has
   * already resolved.
   */
  public static GetTextAreaValue newInstance(IxsaRaModule instance,
      DataLocker dataLocker, IxsaRaRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTextAreaValue(dataLocker, dataSource));
  }
}
