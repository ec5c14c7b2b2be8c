/*
 * Adapts IxtaRoModule.provideViewModel to Dagger's Factory contract, so the component can wrap it
 * in DoubleCheck. create() only stores the providers. get() pulls one value from each, in
 * parameter order, and passes them to newInstance(), which calls the module and rejects a null
 * result. The factory memoizes nothing itself; any caching comes from whatever wraps it.
 */
package ixtaro.di;

import supportchat.SupportChatManager;
import app.resources.ResourceProvider;
import com.zalmefen.ixtaRoImpl.interactors.GetIxtaRo;
import com.zalmefen.ixtaRoImpl.interactors.InitIxtaRo;
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRo;
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText;
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience;
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoUiStateReducer;
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Binds IxtaRoViewModel to IxtaRoModule.provideViewModel. It holds one provider per
 * argument and resolves all nine on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IxtaRoModule_ProvideViewModelFactory implements Factory<IxtaRoViewModel> {
  // Each field is read only in get(). Whether it yields a shared or a fresh object depends on the
  // provider handed to create().
  private final Provider<IxtaRoUiStateReducer> reducerProvider;

  private final Provider<ComposeRootDependencies> composeProvider;

  private final Provider<InitIxtaRo> initProvider;

  private final Provider<LoadIxtaRo> loadProvider;

  private final Provider<GetIxtaRo> getProvider;

  private final Provider<ResourceProvider> dependencyProvider;

  private final Provider<UploadIxtaRoText> uploadTextProvider;

  private final Provider<UploadWorkExperience> uploadExperienceProvider;

  // Holds the SupportChatManager provider, which the module receives as its navigator argument.
  private final Provider<SupportChatManager> navigatorProvider;

  private IxtaRoModule_ProvideViewModelFactory(Provider<IxtaRoUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> composeProvider, Provider<InitIxtaRo> initProvider,
      Provider<LoadIxtaRo> loadProvider, Provider<GetIxtaRo> getProvider,
      Provider<ResourceProvider> dependencyProvider,
      Provider<UploadIxtaRoText> uploadTextProvider,
      Provider<UploadWorkExperience> uploadExperienceProvider,
      Provider<SupportChatManager> navigatorProvider) {
    this.reducerProvider = reducerProvider;
    this.composeProvider = composeProvider;
    this.initProvider = initProvider;
    this.loadProvider = loadProvider;
    this.getProvider = getProvider;
    this.dependencyProvider = dependencyProvider;
    this.uploadTextProvider = uploadTextProvider;
    this.uploadExperienceProvider = uploadExperienceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IxtaRoViewModel get() {
    // Providers are resolved left to right before the module is called. If one throws, the ones
    // after it are never touched and no view model is built. All nine types differ, so swapped
    // providers fail to compile.
    return newInstance(reducerProvider.get(), composeProvider.get(), initProvider.get(), loadProvider.get(), getProvider.get(), dependencyProvider.get(), uploadTextProvider.get(), uploadExperienceProvider.get(), navigatorProvider.get());
  }

  // Performs no null checks on the providers, so a null provider fails only when get() reads it.
  public static IxtaRoModule_ProvideViewModelFactory create(
      Provider<IxtaRoUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> composeProvider, Provider<InitIxtaRo> initProvider,
      Provider<LoadIxtaRo> loadProvider, Provider<GetIxtaRo> getProvider,
      Provider<ResourceProvider> dependencyProvider,
      Provider<UploadIxtaRoText> uploadTextProvider,
      Provider<UploadWorkExperience> uploadExperienceProvider,
      Provider<SupportChatManager> navigatorProvider) {
    return new IxtaRoModule_ProvideViewModelFactory(reducerProvider, composeProvider, initProvider, loadProvider, getProvider, dependencyProvider, uploadTextProvider, uploadExperienceProvider, navigatorProvider);
  }

  // Lets callers that already hold all nine objects skip providers. checkNotNullFromProvides
  // throws NullPointerException if provideViewModel returns null, so the caller never receives
  // null.
  public static IxtaRoViewModel newInstance(IxtaRoUiStateReducer reducer,
      ComposeRootDependencies composeRootDependencies, InitIxtaRo initIxtaRo,
      LoadIxtaRo loadIxtaRo, GetIxtaRo getIxtaRo, ResourceProvider dependency,
      UploadIxtaRoText uploadIxtaRoText, UploadWorkExperience uploadWorkExperience,
      SupportChatManager navigator) {
    return Preconditions.checkNotNullFromProvides(IxtaRoModule.INSTANCE.provideViewModel(reducer, composeRootDependencies, initIxtaRo, loadIxtaRo, getIxtaRo, dependency, uploadIxtaRoText, uploadWorkExperience, navigator));
  }
}
