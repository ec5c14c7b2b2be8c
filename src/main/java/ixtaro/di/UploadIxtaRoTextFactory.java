/*
 * Produces UploadIxtaRoText by passing a DataLocker, the IxtaRoRepository, an
 * UpdateCurrentProfileCache and a SaveIxtaRo to IxtaRoModule.provideUploadIxtaRoText. The static
 * create() captures the providers, and newInstance() does the module call plus the null check.
 * get() joins the two and keeps no instance between calls.
 */
package ixtaro.di;

import profile.UpdateCurrentProfileCache;
import ixtaRo.data.IxtaRoRepository;
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.SaveIxtaRo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds UploadIxtaRoText. experienceRepositoryProvider here supplies an
 * UpdateCurrentProfileCache, used together with the SaveIxtaRo call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadIxtaRoTextFactory implements Factory<UploadIxtaRoText> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxtaRoRepository> repositoryProvider;

  // The component passes its getRatingsApi() adapter here, the same one
  // UploadWorkExperienceFactory receives.
  private final Provider<UpdateCurrentProfileCache> experienceRepositoryProvider;

  // In the component this is backed by AppComponent.saveIxtaRo(), and no other factory uses it.
  private final Provider<SaveIxtaRo> saveIxtaRoProvider;

  private UploadIxtaRoTextFactory(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider,
      Provider<UpdateCurrentProfileCache> experienceRepositoryProvider,
      Provider<SaveIxtaRo> saveIxtaRoProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.saveIxtaRoProvider = saveIxtaRoProvider;
  }

  @Override
  public UploadIxtaRoText get() {
    // Resolution order matches provideUploadIxtaRoText's parameters. Each get() resolves all
    // four providers again.
    return newInstance(lockerProvider.get(), repositoryProvider.get(), experienceRepositoryProvider.get(), saveIxtaRoProvider.get());
  }

  // Stores the four providers without resolving them, so building the factory never touches
  // AppComponent.
  public static UploadIxtaRoTextFactory create(Provider<DataLocker> lockerProvider,
      Provider<IxtaRoRepository> repositoryProvider,
      Provider<UpdateCurrentProfileCache> experienceRepositoryProvider,
      Provider<SaveIxtaRo> saveIxtaRoProvider) {
    return new UploadIxtaRoTextFactory(lockerProvider, repositoryProvider, experienceRepositoryProvider, saveIxtaRoProvider);
  }

  // Throws NullPointerException if provideUploadIxtaRoText returns null.
  public static UploadIxtaRoText newInstance(DataLocker locker,
      IxtaRoRepository repository, UpdateCurrentProfileCache experienceRepository,
      SaveIxtaRo saveIxtaRo) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideUploadIxtaRoText(locker, repository, experienceRepository, saveIxtaRo));
  }
}
