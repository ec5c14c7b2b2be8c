/*
 * Supplies the trial details page's reducer. get() reads the editor repository, the data locker
 * and the initial prolongation status from their providers and passes them to newInstance.
 * newInstance builds the reducer through CaltaRixProviders.provideReducer and throws on a null
 * result. The reducer and the controller factory both take a ProlongationStatus provider, so they
 * start from the same status when they are wired to the same provider.
 */
package trial.details.di;

import app.data.trial.CaltaRixEditorRepository;
import caltarix.ProlongationStatus;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.trialImpl.pages.details.interactors.CaltaRixReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CaltaRixReducerFactory implements Factory<CaltaRixReducer> {
  private final Provider<CaltaRixEditorRepository> repository;

  private final Provider<DataLocker> dataLocker;

  private final Provider<ProlongationStatus> initInfo;

  private CaltaRixReducerFactory(Provider<CaltaRixEditorRepository> repository,
      Provider<DataLocker> dataLocker, Provider<ProlongationStatus> initInfo) {
    this.repository = repository;
    this.dataLocker = dataLocker;
    this.initInfo = initInfo;
  }

  public static CaltaRixReducerFactory create(Provider<CaltaRixEditorRepository> repository,
      Provider<DataLocker> dataLocker, Provider<ProlongationStatus> initInfo) {
    return new CaltaRixReducerFactory(repository, dataLocker, initInfo);
  }

  public static CaltaRixReducer newInstance(CaltaRixEditorRepository repository,
      DataLocker dataLocker, ProlongationStatus initInfo) {
    return Preconditions.checkNotNullFromProvides(
        CaltaRixProviders.provideReducer(repository, dataLocker, initInfo));
  }

  @Override
  public CaltaRixReducer get() {
    return newInstance(repository.get(), dataLocker.get(), initInfo.get());
  }
}
