/*
 * Produces UploadWorkExperience by passing five resolved dependencies to
 * IxtaRoModule.provideUploadWorkExperience: locker, repository, UpdateCurrentProfileCache,
 * SaveWorkExperience and a GetCurrentProfile. The providers are captured in create() and read only
 * in get(). Each get() calls newInstance() once, with no caching of its own.
 */
package ixtaro.di;

import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import ixtaRo.data.IxtaRoRepository;
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.userverification.SaveWorkExperience;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Needs both UpdateCurrentProfileCache and GetCurrentProfile. navigatorProvider here supplies the
 * GetCurrentProfile, which the component also hands to LoadIxtaRo.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadWorkExperienceFactory implements Factory<UploadWorkExperience> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxtaRoRepository> repositoryProvider;

  private final Provider<UpdateCurrentProfileCache> experienceRepositoryProvider;

  // In the component this is the adapter over AppComponent.saveWorkExperience(), and no other
  // factory uses it.
  private final Provider<SaveWorkExperience> saveWorkExperienceProvider;

  private final Provider<GetCurrentProfile> navigatorProvider;

  private UploadWorkExperienceFactory(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider,
      Provider<UpdateCurrentProfileCache> experienceRepositoryProvider,
      Provider<SaveWorkExperience> saveWorkExperienceProvider,
      Provider<GetCurrentProfile> navigatorProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.saveWorkExperienceProvider = saveWorkExperienceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UploadWorkExperience get() {
    // Resolution order follows the module method's parameters. Each of the five types is distinct,
    // so reordering the arguments to newInstance would not compile.
    return newInstance(lockerProvider.get(), repositoryProvider.get(), experienceRepositoryProvider.get(), saveWorkExperienceProvider.get(), navigatorProvider.get());
  }

  public static UploadWorkExperienceFactory create(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider,
      Provider<UpdateCurrentProfileCache> experienceRepositoryProvider,
      Provider<SaveWorkExperience> saveWorkExperienceProvider,
      Provider<GetCurrentProfile> navigatorProvider) {
    // Does no validation of the providers, so a null one fails only when get() reads it.
    return new UploadWorkExperienceFactory(lockerProvider, repositoryProvider, experienceRepositoryProvider, saveWorkExperienceProvider, navigatorProvider);
  }

  // Throws NullPointerException through checkNotNullFromProvides when provideUploadWorkExperience
  // returns null, so get() never yields null.
  public static UploadWorkExperience newInstance(DataLocker locker,
      IxtaRoRepository repository, UpdateCurrentProfileCache experienceRepository,
      SaveWorkExperience saveWorkExperience, GetCurrentProfile navigator) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideUploadWorkExperience(locker, repository, experienceRepository, saveWorkExperience, navigator));
  }
}
