/*
 * Feeds IxtaRoModule.provideLoadIxtaRo with a DataLocker, the feature's IxtaRoRepository, a
 * GetCurrentProfile, a GetTorbeNo and a LoadTorbeNo, pulling each from its provider at get() time.
 * create() just records the providers, and newInstance() performs the module call, so code that
 * already holds the five objects can bypass providers. Nothing is cached here, so every get()
 * returns whatever the module produces for freshly resolved inputs.
 */
package ixtaro.di;

import profile.GetCurrentProfile;
import ixtaRo.data.IxtaRoRepository;
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRo;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds LoadIxtaRo from five inputs. experienceRepositoryProvider supplies a
 * GetCurrentProfile.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadIxtaRoFactory implements Factory<LoadIxtaRo> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxtaRoRepository> repositoryProvider;

  // In the component this is the unmemoized adapter over AppComponent.getRatingsCache().
  // UploadWorkExperienceFactory receives the same adapter.
  private final Provider<GetCurrentProfile> experienceRepositoryProvider;

  // In the component, this and loadTorbeNoProvider are handed to no factory other than this one.
  private final Provider<GetTorbeNo> torbeNoProvider;

  private final Provider<LoadTorbeNo> loadTorbeNoProvider;

  private LoadIxtaRoFactory(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider,
      Provider<GetCurrentProfile> experienceRepositoryProvider,
      Provider<GetTorbeNo> torbeNoProvider,
      Provider<LoadTorbeNo> loadTorbeNoProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.torbeNoProvider = torbeNoProvider;
    this.loadTorbeNoProvider = loadTorbeNoProvider;
  }

  @Override
  public LoadIxtaRo get() {
    // Providers are resolved in the order provideLoadIxtaRo takes them. All five types
    // differ, so a swapped pair fails to compile rather than wiring the wrong object.
    return newInstance(lockerProvider.get(), repositoryProvider.get(), experienceRepositoryProvider.get(), torbeNoProvider.get(), loadTorbeNoProvider.get());
  }

  // Accepts the providers without checking them, so a null provider surfaces as
  // NullPointerException on the first get().
  public static LoadIxtaRoFactory create(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider,
      Provider<GetCurrentProfile> experienceRepositoryProvider,
      Provider<GetTorbeNo> torbeNoProvider,
      Provider<LoadTorbeNo> loadTorbeNoProvider) {
    return new LoadIxtaRoFactory(lockerProvider, repositoryProvider, experienceRepositoryProvider, torbeNoProvider, loadTorbeNoProvider);
  }

  // Throws NullPointerException if provideLoadIxtaRo returns null.
  public static LoadIxtaRo newInstance(DataLocker locker, IxtaRoRepository repository,
      GetCurrentProfile experienceRepository, GetTorbeNo torbeNo,
      LoadTorbeNo loadTorbeNo) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideLoadIxtaRo(locker, repository, experienceRepository, torbeNo, loadTorbeNo));
  }
}
