/*
 * Supplies PhoneNumberViewModel instances through PhoneNumberModule.providePhoneNumberViewModel.
 * The module receives a reducer, the compose root dependencies, the init, update and get
 * interactors, a SupportChatManager and a ResourceProvider. Each comes from its own provider,
 * stored by create and resolved only when get runs. This factory sits at the top of the chain that
 * DaggerPhoneNumberComponent builds.
 */
package phonenumber;

import com.zalmefen.phoneScreenImpl.interactors.GetPhoneNumber;
import com.zalmefen.phoneScreenImpl.interactors.InitPhoneNumber;
import com.zalmefen.phoneScreenImpl.interactors.UpdatePhoneNumber;
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberUiStateReducer;
import com.zalmefen.phoneScreenImpl.presentation.PhoneNumberViewModel;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import supportchat.SupportChatManager;

public final class PhoneNumberViewModelFactory implements Factory<PhoneNumberViewModel> {
  private final PhoneNumberModule module;

  /**
   * Resolved first on each get, so the reducer is the first of the view model's arguments to be
   * built.
   */
  private final Provider<PhoneNumberUiStateReducer> reducerProvider;

  private final Provider<ComposeRootDependencies> presentationProvider;

  private final Provider<InitPhoneNumber> initProvider;

  private final Provider<UpdatePhoneNumber> updateProvider;

  private final Provider<GetPhoneNumber> getProvider;

  /**
   * Holds the SupportChatManager source, which is passed to the module as its settings argument.
   */
  private final Provider<SupportChatManager> settingsProvider;

  /**
   * Holds a Provider of ResourceProvider, not of a repository. It is passed last and arrives in
   * the module as storage.
   */
  private final Provider<ResourceProvider> repositoryProvider;

  private PhoneNumberViewModelFactory(PhoneNumberModule module,
      Provider<PhoneNumberUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> presentationProvider, Provider<InitPhoneNumber> initProvider,
      Provider<UpdatePhoneNumber> updateProvider, Provider<GetPhoneNumber> getProvider,
      Provider<SupportChatManager> settingsProvider, Provider<ResourceProvider> repositoryProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.presentationProvider = presentationProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
    this.getProvider = getProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneNumberViewModel get() {
    // Each call resolves all seven providers left to right, which may build the reducer and
    // interactors on first use, and then makes a new module call.
    return provideViewModel(module, reducerProvider.get(), presentationProvider.get(), initProvider.get(), updateProvider.get(), getProvider.get(), settingsProvider.get(), repositoryProvider.get());
  }

  public static PhoneNumberViewModelFactory create(PhoneNumberModule module,
      Provider<PhoneNumberUiStateReducer> reducerProvider,
      Provider<ComposeRootDependencies> presentationProvider, Provider<InitPhoneNumber> initProvider,
      Provider<UpdatePhoneNumber> updateProvider, Provider<GetPhoneNumber> getProvider,
      Provider<SupportChatManager> settingsProvider, Provider<ResourceProvider> repositoryProvider) {
    return new PhoneNumberViewModelFactory(module, reducerProvider, presentationProvider, initProvider, updateProvider, getProvider, settingsProvider, repositoryProvider);
  }

  public static PhoneNumberViewModel provideViewModel(PhoneNumberModule instance,
      PhoneNumberUiStateReducer reducer, ComposeRootDependencies presentation,
      InitPhoneNumber initPhoneNumber, UpdatePhoneNumber updatePhoneNumber,
      GetPhoneNumber getPhoneNumber, SupportChatManager settings, ResourceProvider storage) {
    // A null view model from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberViewModel(reducer, presentation, initPhoneNumber, updatePhoneNumber, getPhoneNumber, settings, storage));
  }
}
