/*
 * Produces UploadPersonalInformation objects from eight dependencies, the most of any factory in
 * this package: an UpdateCurrentProfileCache, a DataLocker, an
 * EditingPersonalInformationRepository, an InitializePersonalInformation interactor, a
 * SaveSettings, a GetCurrentProfile, AppSettings and a LocationCallback2. Each get resolves all
 * eight from their providers and passes them to the module's provideUploadPersonalInformation. One
 * dependency is itself an InitializePersonalInformation, so building an uploader also obtains
 * whatever that provider supplies, along with that object's own dependencies.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SaveSettings;
import com.zalmefen.personalInformationImpl.interactors.InitializePersonalInformation;
import com.zalmefen.personalInformationImpl.interactors.UploadPersonalInformation;
import analytics.core.LocationCallback2;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.EditingPersonalInformationRepository;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;

public final class UploadPersonalInformationFactory implements Factory<UploadPersonalInformation> {
  private final PersonalInformationModule module;

  /**
   * Named remote but typed UpdateCurrentProfileCache; it is passed first to the module.
   */
  private final Provider<UpdateCurrentProfileCache> remote;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EditingPersonalInformationRepository> repository;

  /**
   * Resolved on each get like the other providers, so each uploader receives whatever
   * InitializePersonalInformation this provider hands out at that moment.
   */
  private final Provider<InitializePersonalInformation> initializePersonalInformation;

  private final Provider<SaveSettings> saveSettings;

  private final Provider<GetCurrentProfile> service;

  private final Provider<AppSettings> settingsSource;

  /**
   * Typed LocationCallback2 under the name validationRules; it is the last argument to the module.
   */
  private final Provider<LocationCallback2> validationRules;

  /**
   * All eight provider types differ, so a misordered argument here or in create fails to compile
   * rather than wiring the wrong dependency.
   */
  private UploadPersonalInformationFactory(PersonalInformationModule module,
      Provider<UpdateCurrentProfileCache> remote, Provider<DataLocker> dataLocker,
      Provider<EditingPersonalInformationRepository> repository,
      Provider<InitializePersonalInformation> initializePersonalInformation,
      Provider<SaveSettings> saveSettings, Provider<GetCurrentProfile> service,
      Provider<AppSettings> settingsSource, Provider<LocationCallback2> validationRules) {
    this.module = module;
    this.remote = remote;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.initializePersonalInformation = initializePersonalInformation;
    this.saveSettings = saveSettings;
    this.service = service;
    this.settingsSource = settingsSource;
    this.validationRules = validationRules;
  }

  @Override
  public UploadPersonalInformation get() {
    // Providers are called left to right, from remote to validationRules. If any one throws, the
    // call stops before the module is reached.
    return proxyProvideUploadPersonalInformation(module, remote.get(), dataLocker.get(), repository.get(), initializePersonalInformation.get(), saveSettings.get(), service.get(), settingsSource.get(), validationRules.get());
  }

  public static UploadPersonalInformationFactory create(PersonalInformationModule module,
      Provider<UpdateCurrentProfileCache> remote, Provider<DataLocker> dataLocker,
      Provider<EditingPersonalInformationRepository> repository,
      Provider<InitializePersonalInformation> initializePersonalInformation,
      Provider<SaveSettings> saveSettings, Provider<GetCurrentProfile> service,
      Provider<AppSettings> settingsSource, Provider<LocationCallback2> validationRules) {
    return new UploadPersonalInformationFactory(module, remote, dataLocker, repository, initializePersonalInformation, saveSettings, service, settingsSource, validationRules);
  }

  public static UploadPersonalInformation proxyProvideUploadPersonalInformation(
      PersonalInformationModule instance, UpdateCurrentProfileCache remote,
      DataLocker dataLocker, EditingPersonalInformationRepository repository,
      InitializePersonalInformation initializePersonalInformation, SaveSettings saveSettings,
      GetCurrentProfile service, AppSettings settingsSource,
      LocationCallback2 validationRules) {
    // Static route for callers with resolved dependencies. It throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadPersonalInformation(remote, dataLocker, repository, initializePersonalInformation, saveSettings, service, settingsSource, validationRules));
  }
}
