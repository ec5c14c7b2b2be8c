/*
 * Creates UpdateAddressByLocation objects from a DataLocker, a SetAddress, an AddressesGateway and
 * a IxsaRaRepository by way of IxsaRaModule.provideUpdateAddressByLocation. create only stores the
 * module and four providers; get() resolves them in that order on each call and passes them
 * through the static provide method, where a null module result becomes an exception instead of a
 * returned value.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetAddress;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateAddressByLocation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gateway.AddressesGateway;

/**
 * One of the inputs is itself an interactor, SetAddress, resolved through its own provider like
 * the other dependencies.
 */
public final class UpdateAddressByLocationFactory implements Factory<UpdateAddressByLocation> {
   private final IxsaRaModule component;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   /**
    * Supplies the SetAddress passed second to the module.
    */
   private final dagger.internal.Provider<SetAddress> setAddress;
   /**
    * Despite its name, this holds the AddressesGateway provider; its value is passed third.
    */
   private final dagger.internal.Provider<AddressesGateway> dateRangeSource;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;

   /**
    * Private; create is the only caller, and each provider is stored as given.
    */
   private UpdateAddressByLocationFactory(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<SetAddress> setAddress,
      dagger.internal.Provider<AddressesGateway> dateRangeSource,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      this.component = module;
      this.dataLocker = dataLocker;
      this.setAddress = setAddress;
      this.dateRangeSource = dateRangeSource;
      this.wizardDataStore = wizardDataStore;
   }

   public static UpdateAddressByLocationFactory create(IxsaRaModule module,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<SetAddress> setAddress,
      dagger.internal.Provider<AddressesGateway> dateRangeSource,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore) {
      return new UpdateAddressByLocationFactory(module, dataLocker, setAddress, dateRangeSource, wizardDataStore);
   }

   public static UpdateAddressByLocation provideUpdateAddressByLocation(IxsaRaModule module,
      DataLocker dataLocker,
      SetAddress setAddress,
      AddressesGateway dateRangeSource,
      IxsaRaRepository wizardDataStore) {
      // Argument order must match provideUpdateAddressByLocation. The result passes through
      // Preconditions.checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(module.provideUpdateAddressByLocation(dataLocker, setAddress, dateRangeSource, wizardDataStore));
   }

   @Override
   public UpdateAddressByLocation get() {
      // Resolution runs dataLocker, setAddress, dateRangeSource, wizardDataStore; a failure in one
      // stops the later providers and the module call, and each get() repeats all four.
      return provideUpdateAddressByLocation(
         this.component,
         this.dataLocker.get(),
         this.setAddress.get(),
         this.dateRangeSource.get(),
         this.wizardDataStore.get()
      );
   }
}
