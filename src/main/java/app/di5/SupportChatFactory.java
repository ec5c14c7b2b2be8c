/*
 * Supplies a SupportChatManager built by AppModule.supportChatManager from a
 * GetSupportChatSettings, a GetCurrentProfile and a TrackingRestrictionProvider. Each get()
 * resolves those three providers in that order and delegates to the static provideSupportChat, so
 * every call runs the module method again with the values the providers currently return.
 */
package app.di5;

import app.profile.GetCurrentProfile;
import app.supportchat.SupportChatManager;
import app.advertising.TrackingRestrictionProvider;
import com.zalmefen.network.interactors.service.GetSupportChatSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportChatFactory implements Factory<SupportChatManager> {
  private final AppModule module;

  /**
   * Supplies the GetSupportChatSettings passed as the first argument to the module method.
   */
  private final Provider<GetSupportChatSettings> settingsProvider;

  /**
   * Supplies the GetCurrentProfile passed as the second argument to the module method.
   */
  private final Provider<GetCurrentProfile> repositoryProvider;

  /**
   * Supplies the TrackingRestrictionProvider passed as the third argument to the module method.
   */
  private final Provider<TrackingRestrictionProvider> schedulerProvider;

  private SupportChatFactory(AppModule module, Provider<GetSupportChatSettings> settingsProvider,
      Provider<GetCurrentProfile> repositoryProvider,
      Provider<TrackingRestrictionProvider> schedulerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SupportChatManager get() {
    return provideSupportChat(module, settingsProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }

  public static SupportChatFactory create(AppModule module,
      Provider<GetSupportChatSettings> settingsProvider,
      Provider<GetCurrentProfile> repositoryProvider,
      Provider<TrackingRestrictionProvider> schedulerProvider) {
    return new SupportChatFactory(module, settingsProvider, repositoryProvider, schedulerProvider);
  }

  public static SupportChatManager provideSupportChat(AppModule instance,
      GetSupportChatSettings settings, GetCurrentProfile repository,
      TrackingRestrictionProvider scheduler) {
    // The argument order must match the module method (settings, profile, restriction provider);
    // the result passes through Preconditions.e.
    return Preconditions.e(instance.supportChatManager(settings, repository, scheduler));
  }
}
