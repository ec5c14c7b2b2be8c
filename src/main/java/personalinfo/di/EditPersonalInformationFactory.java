/*
 * Supplies EditPersonalInformation objects by resolving a DataLocker, an
 * EditingPersonalInformationRepository and a ServerUrlResolver from stored providers and passing
 * them to the module's provideEditPersonalInformation. Callers build the factory through create,
 * then call get whenever an instance is needed.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.personalInformationImpl.interactors.EditPersonalInformation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.EditingPersonalInformationRepository;

public final class EditPersonalInformationFactory implements Factory<EditPersonalInformation> {
  private final PersonalInformationModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<EditingPersonalInformationRepository> repository;

  private final Provider<ServerUrlResolver> serverUrlResolver;

  /**
   * Private, so create is the only way to build this factory. The providers are kept unresolved
   * and none is checked for null, so a null argument shows up only as a NullPointerException
   * inside get.
   */
  private EditPersonalInformationFactory(PersonalInformationModule module,
      Provider<DataLocker> dataLocker, Provider<EditingPersonalInformationRepository> repository,
      Provider<ServerUrlResolver> serverUrlResolver) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.repository = repository;
    this.serverUrlResolver = serverUrlResolver;
  }

  @Override
  public EditPersonalInformation get() {
    // Each call asks every provider again, from left to right in argument order, so the providers
    // decide whether instances are shared.
    return proxyProvideEditPersonalInformation(module, dataLocker.get(), repository.get(), serverUrlResolver.get());
  }

  public static EditPersonalInformationFactory create(PersonalInformationModule module,
      Provider<DataLocker> dataLocker, Provider<EditingPersonalInformationRepository> repository,
      Provider<ServerUrlResolver> serverUrlResolver) {
    return new EditPersonalInformationFactory(module, dataLocker, repository, serverUrlResolver);
  }

  public static EditPersonalInformation proxyProvideEditPersonalInformation(PersonalInformationModule instance,
      DataLocker dataLocker, EditingPersonalInformationRepository repository,
      ServerUrlResolver serverUrlResolver) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the caller as a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideEditPersonalInformation(dataLocker, repository, serverUrlResolver));
  }
}
