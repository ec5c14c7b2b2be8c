/*
 * Supplies GetDateRangeEndValue objects built by IxsaRaModule.provideGetDateRangeEndValue from a
 * DataLocker and a IxsaRaRepository. create stores the module with the two providers, get()
 * resolves them in that order and routes through the static provide method, and that method
 * rejects a null module result before anything is returned.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GetDateRangeEndValue. It needs a DataLocker and a
 * IxsaRaRepository. Both stay unresolved until get().
 */
public final class GetDateRangeEndValueFactory implements Factory<GetDateRangeEndValue> {
   /**
    * Module whose provideGetDateRangeEndValue does the actual construction; it is set once and
    * never replaced.
    */
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   /**
    * Private, so create is the only way to obtain an instance; references are stored without being
    * called or checked.
    */
   private GetDateRangeEndValueFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
   }

   public static GetDateRangeEndValueFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new GetDateRangeEndValueFactory(module, dataLocker, wizardDataStore);
   }

   /**
    * Static entry for already-resolved values. The result passes through Preconditions.checkNotNullFromProvides.
    */
   public static GetDateRangeEndValue provideGetDateRangeEndValue(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore) {
      return Preconditions.checkNotNullFromProvides(module.provideGetDateRangeEndValue(dataLocker, wizardDataStore));
   }

   @Override
   public GetDateRangeEndValue get() {
      // Nothing is cached, so each call asks both providers again and calls the module again;
      // whether callers share one object depends on those providers and the module.
      return provideGetDateRangeEndValue(this.component, this.dataLocker.get(), this.wizardDataStore.get());
   }
}
