/*
 * Supplies GetReason by passing a DataLocker and a bind-card cache repository, each from its
 * provider, to BindNewCardModule.createGetReason. get repeats both lookups and the module call
 * each time through the static provideGetReason, which also serves callers with ready values. A
 * null result becomes a NullPointerException.
 */
package bindnewcard;

import app.tariffs.cache.BindCardDataRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.bindNewCard.interactor.GetReason;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dordemex.BindNewCardModule;

/**
 * Supplies GetReason; it reads the same bind-card cache as BindNewCard.
 */
public final class GetReasonFactory implements Factory<GetReason> {
  private final BindNewCardModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BindCardDataRepository> bindCardRepositoryProvider;

  private GetReasonFactory(BindNewCardModule module, Provider<DataLocker> dataLockerProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.bindCardRepositoryProvider = bindCardRepositoryProvider;
  }

  public static GetReasonFactory create(BindNewCardModule module, Provider<DataLocker> dataLockerProvider, Provider<BindCardDataRepository> bindCardRepositoryProvider) {
    return new GetReasonFactory(module, dataLockerProvider, bindCardRepositoryProvider);
  }

  public static GetReason provideGetReason(BindNewCardModule instance, DataLocker dataLocker, BindCardDataRepository bindCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createGetReason(dataLocker, bindCardRepository));
  }

  @Override
  public GetReason get() {
    // DataLocker is fetched before the repository because Java evaluates arguments left to right;
    // the order matters only if either provider has side effects.
    return provideGetReason(module, dataLockerProvider.get(), bindCardRepositoryProvider.get());
  }
}
