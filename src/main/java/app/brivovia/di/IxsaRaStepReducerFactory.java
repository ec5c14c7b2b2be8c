/*
 * Builds an IxsaRaStepReducer by handing fourteen dependencies, ranging from a Context and a
 * LocationManager to a FeaturingManager, to IxsaRaModule.provideStepReducer. create stores the
 * module and one provider per dependency, get() resolves all of them on every call, and both get()
 * and external callers go through the static provideReducer, which rejects a null module result.
 * The same positional order of the fourteen dependencies is kept in the fields, the constructor,
 * create, provideReducer and the module call, and a change to one of these must be carried through
 * all of them.
 */
package app.brivovia.di;

import android.content.Context;
import android.location.LocationManager;

import app.resources.ResourceProvider;
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepReducer;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import phone.PhoneRepository;
import featuring.FeaturingManager;
import formatting.DateFormatter;
import formatting.MapPinIconFactory;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Dagger factory for IxsaRaStepReducer. It holds the module and one provider per
 * dependency, and resolves none of them until get() is called.
 */
public final class IxsaRaStepReducerFactory implements Factory<IxsaRaStepReducer> {
   /**
    * Module that owns provideStepReducer; held unchanged for the factory's lifetime.
    */
   private final IxsaRaModule component;
   /**
    * First of fourteen providers, one per argument of provideStepReducer, declared in the same
    * order as that call.
    */
   private final dagger.internal.Provider<Context> context;
   private final dagger.internal.Provider<LocationManager> locationManager;
   private final dagger.internal.Provider<DataLocker> dataLocker;
   private final dagger.internal.Provider<IxsaRaRepository> wizardDataStore;
   private final dagger.internal.Provider<IxsaRaErrorsRepository> wizardDataCache;
   /**
    * Holds the DateFormatter provider, whose value reaches provideStepReducer as its sixth
    * argument.
    */
   private final dagger.internal.Provider<DateFormatter> addressRepository;
   private final dagger.internal.Provider<ServerUrlResolver> serverUrlResolver;
   /**
    * Holds the ResourceProvider provider, passed as the eighth argument.
    */
   private final dagger.internal.Provider<ResourceProvider> pricingSource;
   private final dagger.internal.Provider<PlatformMapDisplayManager> mapProvider;
   /**
    * Holds the MapPinIconFactory provider, passed as the tenth argument.
    */
   private final dagger.internal.Provider<MapPinIconFactory> locationHelper;
   private final dagger.internal.Provider<PhoneRepository> suggestionSource;
   private final dagger.internal.Provider<SoltaZoInteractors> taskSuggestsInteractor;
   private final dagger.internal.Provider<IxsaRaInitInfoRepository> budgetSource;
   /**
    * Holds the FeaturingManager provider, the fourteenth and last argument.
    */
   private final dagger.internal.Provider<FeaturingManager> imageSessionSource;

   /**
    * Private, so instances come only from create; each parameter is stored as given, with no
    * resolution or null check.
    */
   private IxsaRaStepReducerFactory(IxsaRaModule module,
      dagger.internal.Provider<Context> context,
      dagger.internal.Provider<LocationManager> locationManager,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore,
      dagger.internal.Provider<IxsaRaErrorsRepository> wizardDataCache,
      dagger.internal.Provider<DateFormatter> addressRepository,
      dagger.internal.Provider<ServerUrlResolver> serverUrlResolver,
      dagger.internal.Provider<ResourceProvider> pricingSource,
      dagger.internal.Provider<PlatformMapDisplayManager> mapProvider,
      dagger.internal.Provider<MapPinIconFactory> locationHelper,
      dagger.internal.Provider<PhoneRepository> suggestionSource,
      dagger.internal.Provider<SoltaZoInteractors> taskSuggestsInteractor,
      dagger.internal.Provider<IxsaRaInitInfoRepository> budgetSource,
      dagger.internal.Provider<FeaturingManager> imageSessionSource) {
      this.component = module;
      this.context = context;
      this.locationManager = locationManager;
      this.dataLocker = dataLocker;
      this.wizardDataStore = wizardDataStore;
      this.wizardDataCache = wizardDataCache;
      this.addressRepository = addressRepository;
      this.serverUrlResolver = serverUrlResolver;
      this.pricingSource = pricingSource;
      this.mapProvider = mapProvider;
      this.locationHelper = locationHelper;
      this.suggestionSource = suggestionSource;
      this.taskSuggestsInteractor = taskSuggestsInteractor;
      this.budgetSource = budgetSource;
      this.imageSessionSource = imageSessionSource;
   }

   /**
    * Nothing is resolved here, so a dependency that cannot be built yet surfaces only when get()
    * runs.
    */
   public static IxsaRaStepReducerFactory create(IxsaRaModule module,
      dagger.internal.Provider<Context> context,
      dagger.internal.Provider<LocationManager> locationManager,
      dagger.internal.Provider<DataLocker> dataLocker,
      dagger.internal.Provider<IxsaRaRepository> wizardDataStore,
      dagger.internal.Provider<IxsaRaErrorsRepository> wizardDataCache,
      dagger.internal.Provider<DateFormatter> addressRepository,
      dagger.internal.Provider<ServerUrlResolver> serverUrlResolver,
      dagger.internal.Provider<ResourceProvider> pricingSource,
      dagger.internal.Provider<PlatformMapDisplayManager> mapProvider,
      dagger.internal.Provider<MapPinIconFactory> locationHelper,
      dagger.internal.Provider<PhoneRepository> suggestionSource,
      dagger.internal.Provider<SoltaZoInteractors> taskSuggestsInteractor,
      dagger.internal.Provider<IxsaRaInitInfoRepository> budgetSource,
      dagger.internal.Provider<FeaturingManager> imageSessionSource) {
      return new IxsaRaStepReducerFactory(module, context, locationManager, dataLocker, wizardDataStore, wizardDataCache, addressRepository, serverUrlResolver, pricingSource, mapProvider, locationHelper, suggestionSource, taskSuggestsInteractor, budgetSource, imageSessionSource);
   }

   /**
    * Static path for callers that already hold all fourteen values; it passes them through
    * unchanged and in the same order, without checking the arguments themselves.
    */
   public static IxsaRaStepReducer provideReducer(IxsaRaModule module,
      Context context,
      LocationManager locationManager,
      DataLocker dataLocker,
      IxsaRaRepository wizardDataStore,
      IxsaRaErrorsRepository wizardDataCache,
      DateFormatter addressRepository,
      ServerUrlResolver serverUrlResolver,
      ResourceProvider pricingSource,
      PlatformMapDisplayManager mapProvider,
      MapPinIconFactory locationHelper,
      PhoneRepository suggestionSource,
      SoltaZoInteractors taskSuggestsInteractor,
      IxsaRaInitInfoRepository budgetSource,
      FeaturingManager imageSessionSource) {
      // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned, on both the
      // static and the get() paths.
      return Preconditions.checkNotNullFromProvides(
         module.provideStepReducer(context, locationManager, dataLocker, wizardDataStore, wizardDataCache, addressRepository, serverUrlResolver, pricingSource, mapProvider, locationHelper, suggestionSource, taskSuggestsInteractor, budgetSource, imageSessionSource)
      );
   }

   @Override
   public IxsaRaStepReducer get() {
      // Arguments are evaluated left to right, so providers are resolved from context through
      // imageSessionSource; if one throws, the later ones are never called and the module is not
      // reached. Every call resolves all fourteen again and calls the module again, since nothing
      // is cached.
      return provideReducer(
         this.component,
         this.context.get(),
         this.locationManager.get(),
         this.dataLocker.get(),
         this.wizardDataStore.get(),
         this.wizardDataCache.get(),
         this.addressRepository.get(),
         this.serverUrlResolver.get(),
         this.pricingSource.get(),
         this.mapProvider.get(),
         this.locationHelper.get(),
         this.suggestionSource.get(),
         this.taskSuggestsInteractor.get(),
         this.budgetSource.get(),
         this.imageSessionSource.get()
      );
   }
}
