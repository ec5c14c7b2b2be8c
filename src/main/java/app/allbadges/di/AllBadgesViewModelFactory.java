/*
 * Assembles the AllBadgesViewModel from six dependencies: the reducer, ComposeRootDependencies,
 * the InitAllBadges and LoadAllBadges interactors, a SupportChatManager and a ResourceProvider.
 * The factory holds one provider per dependency. get() resolves all six and passes them to the
 * static provide(), which delegates to BadgesModule.BadgesFactories.allBadgesViewModel. The
 * argument order is the same in the constructor, create(), provide() and the module call, so
 * adding a dependency means updating all four together.
 */
package app.allbadges.di;

import com.zalmefen.allBadgesImpl.interactors.InitAllBadges;
import com.zalmefen.allBadgesImpl.interactors.LoadAllBadges;
import com.zalmefen.allBadgesImpl.presentation.AllBadgesUiStateReducer;
import com.zalmefen.allBadgesImpl.presentation.AllBadgesViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import supportchat.SupportChatManager;

public final class AllBadgesViewModelFactory implements Factory<AllBadgesViewModel> {
  private final Provider<AllBadgesUiStateReducer> reducerProvider;

  private final Provider<ComposeRootDependencies> composeProvider;

  private final Provider<InitAllBadges> initBadgesProvider;

  private final Provider<LoadAllBadges> loadBadgesProvider;

  private final Provider<SupportChatManager> supportChatManagerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private AllBadgesViewModelFactory(Provider<AllBadgesUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> composeProvider,
      Provider<InitAllBadges> initBadgesProvider, Provider<LoadAllBadges> loadBadgesProvider,
      Provider<SupportChatManager> supportChatManagerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.reducerProvider = reducerProvider;
    this.composeProvider = composeProvider;
    this.initBadgesProvider = initBadgesProvider;
    this.loadBadgesProvider = loadBadgesProvider;
    this.supportChatManagerProvider = supportChatManagerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Stores the providers without calling them, so creating the factory never builds any of the six
   * dependencies.
   */
  public static AllBadgesViewModelFactory create(
      Provider<AllBadgesUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> composeProvider,
      Provider<InitAllBadges> initBadgesProvider, Provider<LoadAllBadges> loadBadgesProvider,
      Provider<SupportChatManager> supportChatManagerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new AllBadgesViewModelFactory(reducerProvider, composeProvider, initBadgesProvider, loadBadgesProvider, supportChatManagerProvider, resourceProviderProvider);
  }

  /**
   * Checks the module's result for null, throwing NullPointerException instead of handing a null
   * view model to the caller.
   */
  public static AllBadgesViewModel provide(AllBadgesUiStateReducer reducer,
      ComposeRootDependencies composeRootDependencies, InitAllBadges initAllBadges,
      LoadAllBadges loadAllBadges, SupportChatManager supportChatManager,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(BadgesModule.BadgesFactories.allBadgesViewModel(reducer, composeRootDependencies, initAllBadges, loadAllBadges, supportChatManager, resourceProvider));
  }

  @Override
  @SuppressWarnings("NullableProblems")
  public AllBadgesViewModel get() {
    // Providers are resolved left to right as written, so the reducer is obtained before the
    // interactors; a scoped provider returns its cached instance here.
    return provide(reducerProvider.get(), composeProvider.get(), initBadgesProvider.get(), loadBadgesProvider.get(), supportChatManagerProvider.get(), resourceProviderProvider.get());
  }
}
