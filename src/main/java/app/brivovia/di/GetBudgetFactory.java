package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GetBudget. It has the same two dependencies as GetAddressFactory, a
 * DataLocker and a IxsaRaRepository, resolved fresh on each get().
 */
public final class GetBudgetFactory implements Factory<GetBudget> {
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   private GetBudgetFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
   }

   public static GetBudgetFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new GetBudgetFactory(module, dataLocker, wizardDataStore);
   }

   /**
    * Static entry for callers that already hold the values. The result passes through
    * Preconditions.checkNotNullFromProvides.
    */
   public static GetBudget provideGetBudget(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore) {
      return Preconditions.checkNotNullFromProvides(module.provideGetBudget(dataLocker, wizardDataStore));
   }

   @Override
   public GetBudget get() {
      // Each call asks both providers again, dataLocker first, and calls the module again. No
      // instance is kept.
      return provideGetBudget(this.component, this.dataLocker.get(), this.wizardDataStore.get());
   }
}
