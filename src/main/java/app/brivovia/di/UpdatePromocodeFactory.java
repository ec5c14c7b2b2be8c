package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.UpdatePromocode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UpdatePromocode. It takes a DataLocker and a IxsaRaRepository,
 * which are resolved on every get() and passed to the module.
 */
public final class UpdatePromocodeFactory implements Factory<UpdatePromocode> {
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   private UpdatePromocodeFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
   }

   public static UpdatePromocodeFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new UpdatePromocodeFactory(module, dataLocker, wizardDataStore);
   }

   /**
    * Static entry usable without a factory instance. The module's result passes through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static UpdatePromocode provideUpdatePromocode(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore) {
      return Preconditions.checkNotNullFromProvides(module.provideUpdatePromocode(dataLocker, wizardDataStore));
   }

   @Override
   public UpdatePromocode get() {
      // No caching here. Each call resolves both providers, dataLocker first, and asks the module
      // again.
      return provideUpdatePromocode(this.component, this.dataLocker.get(), this.wizardDataStore.get());
   }
}
