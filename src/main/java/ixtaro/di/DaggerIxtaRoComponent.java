/*
 * Assembles the objects behind IxtaRoViewModel for one IxtaRoComponent. factory() hands out a
 * ComponentFactory, and its create() builds an IxtaRoComponentImpl. That constructor runs
 * initialize(), which connects small adapters reading app-level objects from AppComponent to the
 * generated factories for the repository, reducer, interactors and view model. Most factories are
 * wrapped in DoubleCheck, so each such object is built at most once per component instance, on its
 * first get(). Nothing is built while initialize() runs; the first getViewModel() call triggers
 * the whole chain lazily.
 */
package ixtaro.di;

import supportchat.SupportChatManager;
import app.di2.AppComponent;
import profile.GetCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.resources.ResourceProvider;
import ixtaRo.data.IxtaRoRepository;
import com.zalmefen.ixtaRoImpl.interactors.GetIxtaRo;
import com.zalmefen.ixtaRoImpl.interactors.InitIxtaRo;
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRo;
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText;
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience;
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoUiStateReducer;
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.users.SaveIxtaRo;
import com.zalmefen.network.interactors.userverification.SaveWorkExperience;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo;
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ProtectedMemberInFinalClass",
    "ArraysAsListWithZeroOrOneArgument"
})
public final class DaggerIxtaRoComponent {
  // Each call returns a new ComponentFactory, which has no fields, so any two factories behave the
  // same.
  public static IxtaRoComponent.IxtaRoComponentFactory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements IxtaRoComponent.IxtaRoComponentFactory {
    @Override
    public IxtaRoComponent create(IxtaRoModule module, AppComponent appComponent) {
      // Rejects a null AppComponent at once with NullPointerException. Without this, the failure
      // would surface later, inside an adapter's first get().
      Preconditions.checkNotNull(appComponent);
      // Each create() call yields a separate component with its own memoized repository,
      // interactors and view model. App-level objects still come from the same AppComponent.
      return new IxtaRoComponentImpl(appComponent);
    }
  }

  // Holds one provider per dependency. The fields are non-final because initialize() assigns them
  // after the object exists rather than in field initializers.
  private static final class IxtaRoComponentImpl implements IxtaRoComponent {
    private final IxtaRoComponentImpl ixtaRoComponentImpl = this;

    /**
     * This adapter is not memoized, so each get() asks AppComponent.getDataLocker() again. It
     * feeds the reducer and every interactor factory.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<IxtaRoRepository> repositoryProvider;

    Provider<IxtaRoUiStateReducer> reducerProvider;

    Provider<ComposeRootDependencies> composeProvider;

    Provider<InitIxtaRo> initProvider;

    /**
     * Supplies the GetCurrentProfile that AppComponent.getRatingsCache() returns.
     */
    Provider<GetCurrentProfile> experienceRepositoryProvider;

    Provider<GetTorbeNo> torbeNoProvider;

    Provider<LoadTorbeNo> loadTorbeNoProvider;

    Provider<LoadIxtaRo> loadProvider;

    Provider<GetIxtaRo> getProvider;

    /**
     * Supplies the ResourceProvider from getResourceManager(). The view model receives it as its
     * dependency argument.
     */
    Provider<ResourceProvider> dependencyProvider;

    /**
     * Supplies the UpdateCurrentProfileCache from getRatingsApi(), and both upload interactor
     * factories receive it.
     */
    Provider<UpdateCurrentProfileCache> ixtaRoRepositoryProvider;

    Provider<SaveIxtaRo> saveIxtaRoProvider;

    Provider<UploadIxtaRoText> uploadTextProvider;

    Provider<SaveWorkExperience> saveWorkExperienceProvider;

    Provider<UploadWorkExperience> uploadExperienceProvider;

    /**
     * Supplies the SupportChatManager from getReviewRepository() as the view model's last
     * argument.
     */
    Provider<SupportChatManager> navigatorProvider;

    /**
     * Memoized, so getViewModel() returns the same IxtaRoViewModel on every call to this
     * component.
     */
    Provider<IxtaRoViewModel> viewModelProvider;

    IxtaRoComponentImpl(AppComponent appComponent) {

      initialize(appComponent);
    }

    /**
     * Order matters. Each factory's create() stores the provider objects it is given, so every
     * field passed in must already be assigned above that line. Moving a line up would hand the
     * factory a null provider, which then fails with NullPointerException on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent) {
      // The two app-level inputs come first because the repository and every interactor factory
      // depend on them.
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // DoubleCheck memoizes under a lock. The reducer and every interactor below receive the same
      // IxtaRoRepository within this component.
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(repositoryDelegateProvider));
      // First resolved when the view model is first built. DoubleCheck then keeps this one reducer
      // for the component's lifetime.
      this.reducerProvider = DoubleCheck.provider(IxtaRoUiStateReducerFactory.create(dataLockerProvider, repositoryProvider));
      // Only the view model factory uses this adapter, and that factory is memoized.
      // getComposeRouter() is therefore reached once per successful view model build.
      this.composeProvider = new ComposeProvider(appComponent);
      this.initProvider = DoubleCheck.provider(InitIxtaRoFactory.create(dataLockerProvider, repositoryProvider));
      // Shared by LoadIxtaRo and UploadWorkExperience. It is not memoized here, so each of
      // them triggers its own getRatingsCache() call.
      this.experienceRepositoryProvider = new WorkExperienceRepositoryProvider(appComponent);
      // torbeNoProvider and loadTorbeNoProvider feed only LoadIxtaRo. They read
      // getRalteTecEditor() and getLoadTorbeNo() respectively.
      this.torbeNoProvider = new TorbeNoInteractorProvider(appComponent);
      this.loadTorbeNoProvider = new LoadTorbeNoProvider(appComponent);
      // The arguments follow provideLoadIxtaRo's order: locker, repository, GetCurrentProfile,
      // GetTorbeNo, LoadTorbeNo.
      this.loadProvider = DoubleCheck.provider(LoadIxtaRoFactory.create(dataLockerProvider, repositoryProvider, experienceRepositoryProvider, torbeNoProvider, loadTorbeNoProvider));
      this.getProvider = DoubleCheck.provider(GetIxtaRoFactory.create(dataLockerProvider, repositoryProvider));
      this.dependencyProvider = new FeatureDependencyProvider(appComponent);
      this.ixtaRoRepositoryProvider = new IxtaRoRepositoryProvider(appComponent);
      this.saveIxtaRoProvider = new SaveIxtaRoProvider(appComponent);
      // ixtaRoRepositoryProvider fills UploadIxtaRoTextFactory's UpdateCurrentProfileCache slot,
      // which that factory names experienceRepositoryProvider.
      this.uploadTextProvider = DoubleCheck.provider(UploadIxtaRoTextFactory.create(dataLockerProvider, repositoryProvider, ixtaRoRepositoryProvider, saveIxtaRoProvider));
      this.saveWorkExperienceProvider = new SaveWorkExperienceProvider(appComponent);
      // Takes the same UpdateCurrentProfileCache adapter as the text upload, the
      // SaveWorkExperience adapter, and the unmemoized GetCurrentProfile adapter, which lands in
      // the factory's navigatorProvider slot.
      this.uploadExperienceProvider = DoubleCheck.provider(UploadWorkExperienceFactory.create(dataLockerProvider, repositoryProvider, ixtaRoRepositoryProvider, saveWorkExperienceProvider, experienceRepositoryProvider));
      this.navigatorProvider = new ExperienceNavigatorProvider(appComponent);
      // The argument order must match IxtaRoModule_ProvideViewModelFactory.create: reducer,
      // compose, init, load, get, resources, text upload, experience upload, SupportChatManager.
      // Every provider above is reached transitively from here, so the first getViewModel() call
      // creates the entire graph.
      this.viewModelProvider = DoubleCheck.provider(IxtaRoModule_ProvideViewModelFactory.create(reducerProvider, composeProvider, initProvider, loadProvider, getProvider, dependencyProvider, uploadTextProvider, uploadExperienceProvider, navigatorProvider));
    }

    @Override
    public IxtaRoViewModel getViewModel() {
      // Concurrent first calls still yield one IxtaRoViewModel, because DoubleCheck locks around
      // the first build. If any provider throws, the exception reaches the caller and the view
      // model stays uncached, so the next call tries again.
      return viewModelProvider.get();
    }

    /**
     * Each adapter below follows the same pattern. It keeps the AppComponent, calls one of its
     * methods on every get() and caches nothing.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        // checkNotNullFromComponent turns a null from AppComponent into NullPointerException, so
        // these adapters never return null.
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class ComposeProvider implements Provider<ComposeRootDependencies> {
      private final AppComponent appComponent;

      ComposeProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ComposeRootDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter());
      }
    }

    private static final class WorkExperienceRepositoryProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      WorkExperienceRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        // Each separately memoized consumer reaches this call once on its own first build.
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    private static final class TorbeNoInteractorProvider implements Provider<GetTorbeNo> {
      private final AppComponent appComponent;

      TorbeNoInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetTorbeNo get() {
        // Maps GetTorbeNo to AppComponent.getRalteTecEditor().
        return Preconditions.checkNotNullFromComponent(appComponent.getRalteTecEditor());
      }
    }

    private static final class LoadTorbeNoProvider implements Provider<LoadTorbeNo> {
      private final AppComponent appComponent;

      LoadTorbeNoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LoadTorbeNo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLoadTorbeNo());
      }
    }

    private static final class FeatureDependencyProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      FeatureDependencyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class IxtaRoRepositoryProvider implements Provider<UpdateCurrentProfileCache> {
      private final AppComponent appComponent;

      IxtaRoRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpdateCurrentProfileCache get() {
        // UpdateCurrentProfileCache comes from getRatingsApi(). Each of the two upload factories
        // calls it on its own first build.
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsApi());
      }
    }

    private static final class SaveIxtaRoProvider implements Provider<SaveIxtaRo> {
      private final AppComponent appComponent;

      SaveIxtaRoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveIxtaRo get() {
        // Used only by the text upload factory.
        return Preconditions.checkNotNullFromComponent(appComponent.saveIxtaRo());
      }
    }

    private static final class SaveWorkExperienceProvider implements Provider<SaveWorkExperience> {
      private final AppComponent appComponent;

      SaveWorkExperienceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveWorkExperience get() {
        // Used only by the work experience upload factory.
        return Preconditions.checkNotNullFromComponent(appComponent.saveWorkExperience());
      }
    }

    private static final class ExperienceNavigatorProvider implements Provider<SupportChatManager> {
      private final AppComponent appComponent;

      ExperienceNavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SupportChatManager get() {
        // Maps SupportChatManager to AppComponent.getReviewRepository(). It is reached only
        // through the view model factory's last argument.
        return Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository());
      }
    }
  }
}
