/*
 * Produces GetDateRangeStartValue objects by passing a DataLocker and a IxsaRaRepository to
 * IxsaRaModule.provideGetDateRangeStartValue. The factory only holds the module and two providers;
 * get() pulls current values from them, in declaration order, and hands them to the static provide
 * method, which turns a null module result into an exception.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GetDateRangeStartValue. It has the same DataLocker and
 * IxsaRaRepository dependencies as the end-value factory, resolved only when get()
 * runs.
 */
public final class GetDateRangeStartValueFactory implements Factory<GetDateRangeStartValue> {
   /**
    * The module instance that performs construction; every get() call goes through it.
    */
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   private GetDateRangeStartValueFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
   }

   /**
    * Builds the factory without touching either provider, so a dependency that cannot be built yet
    * fails only once get() runs.
    */
   public static GetDateRangeStartValueFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new GetDateRangeStartValueFactory(module, dataLocker, wizardDataStore);
   }

   /**
    * Static entry for callers with resolved values. The module's result passes through
    * Preconditions.checkNotNullFromProvides.
    */
   public static GetDateRangeStartValue provideGetDateRangeStartValue(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore) {
      return Preconditions.checkNotNullFromProvides(module.provideGetDateRangeStartValue(dataLocker, wizardDataStore));
   }

   @Override
   public GetDateRangeStartValue get() {
      // dataLocker is resolved before wizardDataStore because Java evaluates arguments left to
      // right; if the first provider throws, the second is never called and the module is not
      // reached.
      return provideGetDateRangeStartValue(this.component, this.dataLocker.get(), this.wizardDataStore.get());
   }
}
