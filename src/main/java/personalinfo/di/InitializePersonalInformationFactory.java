/*
 * Produces InitializePersonalInformation objects from five dependencies: a GetCurrentProfile
 * service, a ServerUrlResolver, a SavedPersonalInformationRepository, an
 * EditingPersonalInformationRepository and a DataLocker. All five are resolved from providers on
 * each get and passed to the module's provideInitializePersonalInformation. Both repository types
 * are among those the module builds from a RepositoryDelegate in the storage and repository
 * factories of this package.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.personalInformationImpl.interactors.InitializePersonalInformation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.EditingPersonalInformationRepository;
import personalinformation.cache.SavedPersonalInformationRepository;
import profile.GetCurrentProfile;

public final class InitializePersonalInformationFactory implements Factory<InitializePersonalInformation> {
  private final PersonalInformationModule module;

  /**
   * Named service but typed GetCurrentProfile; it is the first dependency resolved in get.
   */
  private final Provider<GetCurrentProfile> service;

  private final Provider<ServerUrlResolver> serverUrlResolver;

  private final Provider<SavedPersonalInformationRepository> storage;

  private final Provider<EditingPersonalInformationRepository> repository;

  private final Provider<DataLocker> dataLocker;

  /**
   * Keeps all five providers unresolved, so constructing the factory builds none of the
   * dependencies.
   */
  private InitializePersonalInformationFactory(PersonalInformationModule module,
      Provider<GetCurrentProfile> service, Provider<ServerUrlResolver> serverUrlResolver,
      Provider<SavedPersonalInformationRepository> storage,
      Provider<EditingPersonalInformationRepository> repository, Provider<DataLocker> dataLocker) {
    this.module = module;
    this.service = service;
    this.serverUrlResolver = serverUrlResolver;
    this.storage = storage;
    this.repository = repository;
    this.dataLocker = dataLocker;
  }

  @Override
  public InitializePersonalInformation get() {
    // Resolution order is service, resolver, storage, repository, then locker, following Java's
    // left-to-right argument evaluation. Each call repeats all five lookups.
    return proxyProvideInitializePersonalInformation(module, service.get(), serverUrlResolver.get(), storage.get(), repository.get(), dataLocker.get());
  }

  public static InitializePersonalInformationFactory create(PersonalInformationModule module,
      Provider<GetCurrentProfile> service, Provider<ServerUrlResolver> serverUrlResolver,
      Provider<SavedPersonalInformationRepository> storage,
      Provider<EditingPersonalInformationRepository> repository, Provider<DataLocker> dataLocker) {
    return new InitializePersonalInformationFactory(module, service, serverUrlResolver, storage, repository, dataLocker);
  }

  public static InitializePersonalInformation proxyProvideInitializePersonalInformation(PersonalInformationModule instance,
      GetCurrentProfile service, ServerUrlResolver serverUrlResolver,
      SavedPersonalInformationRepository storage, EditingPersonalInformationRepository repository,
      DataLocker dataLocker) {
    // Throws NullPointerException if the module returns null. The dependencies are passed to the
    // module unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializePersonalInformation(service, serverUrlResolver, storage, repository, dataLocker));
  }
}
