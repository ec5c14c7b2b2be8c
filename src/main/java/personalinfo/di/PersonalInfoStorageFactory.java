/*
 * Turns a RepositoryDelegate into a SavedPersonalInformationRepository by calling the module's
 * provideSavedPersonalInformationRepository with a delegate fetched from its provider on each get.
 * It matches the editing-repository factory except for the module method it calls and the type it
 * returns.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.SavedPersonalInformationRepository;

public final class PersonalInfoStorageFactory implements Factory<SavedPersonalInformationRepository> {
  private final PersonalInformationModule module;

  private final Provider<RepositoryDelegate> repositoryDelegate;

  /**
   * Only create calls this. The delegate provider is held, not called, until get runs.
   */
  private PersonalInfoStorageFactory(PersonalInformationModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    this.module = module;
    this.repositoryDelegate = repositoryDelegate;
  }

  @Override
  public SavedPersonalInformationRepository get() {
    return proxyProvidePersonalInfoStorage(module, repositoryDelegate.get());
  }

  public static PersonalInfoStorageFactory create(PersonalInformationModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    return new PersonalInfoStorageFactory(module, repositoryDelegate);
  }

  public static SavedPersonalInformationRepository proxyProvidePersonalInfoStorage(PersonalInformationModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null from the module is turned into a NullPointerException before it can reach callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedPersonalInformationRepository(repositoryDelegate));
  }
}
