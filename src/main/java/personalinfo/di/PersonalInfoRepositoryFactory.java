/*
 * Turns a RepositoryDelegate into an EditingPersonalInformationRepository through the module's
 * provideEditingPersonalInformationRepository, resolving the delegate from its provider on every
 * get. The storage factory in this package takes the same delegate type but yields the saved
 * repository instead.
 */
package personalinfo.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import personalinformation.cache.EditingPersonalInformationRepository;

public final class PersonalInfoRepositoryFactory implements Factory<EditingPersonalInformationRepository> {
  private final PersonalInformationModule module;

  private final Provider<RepositoryDelegate> repositoryDelegate;

  private PersonalInfoRepositoryFactory(PersonalInformationModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    this.module = module;
    this.repositoryDelegate = repositoryDelegate;
  }

  @Override
  public EditingPersonalInformationRepository get() {
    // A delegate is requested on each call; that provider decides whether it is the same object
    // every time.
    return proxyProvidePersonalInfoRepository(module, repositoryDelegate.get());
  }

  public static PersonalInfoRepositoryFactory create(PersonalInformationModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    return new PersonalInfoRepositoryFactory(module, repositoryDelegate);
  }

  public static EditingPersonalInformationRepository proxyProvidePersonalInfoRepository(PersonalInformationModule instance,
      RepositoryDelegate repositoryDelegate) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditingPersonalInformationRepository(repositoryDelegate));
  }
}
