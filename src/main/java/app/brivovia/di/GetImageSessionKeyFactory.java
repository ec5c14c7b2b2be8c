/*
 * Creates GetImageSessionKey objects through IxsaRaModule.provideGetImageSessionKey, using a
 * DataLocker and a IxsaRaRepository. create captures the module and providers, get() resolves the
 * providers each time it is called, and the static provide method sits between get() and the
 * module, so both paths apply the same null check.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GetImageSessionKey. It needs a DataLocker and a IxsaRaRepository,
 * and neither is resolved before get().
 */
public final class GetImageSessionKeyFactory implements Factory<GetImageSessionKey> {
   /**
    * Module that builds the key object; shared by the get() and static paths through the provide
    * method.
    */
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   private GetImageSessionKeyFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
   }

   /**
    * Only wraps the arguments; none of the providers is invoked here.
    */
   public static GetImageSessionKeyFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new GetImageSessionKeyFactory(module, dataLocker, wizardDataStore);
   }

   /**
    * Static entry for already-resolved values. The result passes through Preconditions.checkNotNullFromProvides.
    */
   public static GetImageSessionKey provideGetImageSessionKey(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore) {
      // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
      // callers of either path never receive null.
      return Preconditions.checkNotNullFromProvides(module.provideGetImageSessionKey(dataLocker, wizardDataStore));
   }

   @Override
   public GetImageSessionKey get() {
      return provideGetImageSessionKey(this.component, this.dataLocker.get(), this.wizardDataStore.get());
   }
}
