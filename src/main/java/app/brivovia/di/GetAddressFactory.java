package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetAddress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GetAddress. It resolves a DataLocker and a IxsaRaRepository on
 * each get() and hands them to the module.
 */
public final class GetAddressFactory implements Factory<GetAddress> {
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   private GetAddressFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
   }

   public static GetAddressFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new GetAddressFactory(module, dataLocker, wizardDataStore);
   }

   /**
    * Static entry for callers that already hold resolved values. The result passes through
    * Preconditions.checkNotNullFromProvides.
    */
   public static GetAddress provideGetAddress(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore) {
      return Preconditions.checkNotNullFromProvides(module.provideGetAddress(dataLocker, wizardDataStore));
   }

   @Override
   public GetAddress get() {
      // Both providers are asked on every call, dataLocker first. Nothing is cached here.
      return provideGetAddress(this.component, this.dataLocker.get(), this.wizardDataStore.get());
   }
}
