/*
 * Creates a TariffChoiceReducer from a DataLocker, the AvailableTypeRepository and a
 * UserDiscountsRepository through TariffChoiceModule.provideTariffChoiceReducer. The repository
 * type matches what RepositoryFacadeFactory outputs. The reducer is the type that the controller
 * and presenter factories in this package take, so this factory sits in the middle of the
 * tariff-choice graph.
 */
package app.di.tariffs2;

import app.availabletypes.AvailableTypeRepository;
import app.tariffs.cache.UserDiscountsRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.TariffChoiceReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffChoiceReducerFactory implements Factory<TariffChoiceReducer> {
  private final TariffChoiceModule module;

  private final Provider<DataLocker> arg0Provider;

  /**
   * This is the same type RepositoryFacadeFactory returns, so it can be fed from that factory.
   */
  private final Provider<AvailableTypeRepository> arg1Provider;

  private final Provider<UserDiscountsRepository> arg2Provider;

  private TariffChoiceReducerFactory(
      TariffChoiceModule module,
      Provider<DataLocker> arg0Provider,
      Provider<AvailableTypeRepository> arg1Provider,
      Provider<UserDiscountsRepository> arg2Provider) {
    this.module = module;
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  public static TariffChoiceReducerFactory create(
      TariffChoiceModule module,
      Provider<DataLocker> arg0Provider,
      Provider<AvailableTypeRepository> arg1Provider,
      Provider<UserDiscountsRepository> arg2Provider) {
    return new TariffChoiceReducerFactory(module, arg0Provider, arg1Provider, arg2Provider);
  }

  public static TariffChoiceReducer provideReducer(
      TariffChoiceModule instance,
      DataLocker dataLocker,
      AvailableTypeRepository availableTypeRepository,
      UserDiscountsRepository userDiscountsRepository) {
    // checkNotNullFromProvides rejects a null reducer with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTariffChoiceReducer(dataLocker, availableTypeRepository, userDiscountsRepository));
  }

  @Override
  public TariffChoiceReducer get() {
    // Resolution order is DataLocker, then the repository, then discounts. Each get() asks every
    // provider again.
    return provideReducer(module, arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }
}
