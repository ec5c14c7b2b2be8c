/*
 * Assembles the profile settings graph. factory() returns a factory whose create checks both
 * arguments for null and wraps them in ProfileSettingsComponentImpl. Each inject call builds a
 * version-state reducer plus logout and logout-from-all use cases through ProfileSettingsModule,
 * taking their inputs from AppComponent accessors. ProfileSettingsMembersInjector then sets these
 * on the view model along with the navigator and resource provider. Nothing is cached, so each
 * inject call creates new use cases and a new reducer.
 */
package app.profilesettings;

import app.di2.AppComponent;
import app.prefs.AppSettings;
import app.prefs.SettingsStore;
import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.users.LogoutFromAll;
import com.zalmefen.network.interactors.users.RegisterPushToken;
import com.zalmefen.platform.pushes.GetPushToken;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogout;
import com.zalmefen.profileSettingsImpl.interactors.ProfileSettingsLogoutFromAll;
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsMembersInjector;
import com.zalmefen.profileSettingsImpl.presentation.ProfileSettingsViewModel;
import com.zalmefen.profileSettingsImpl.presentation.VersionStateReducer;
import supportchat.SupportChatManager;

import dagger.internal.Preconditions;

/**
 * Entry point for building ProfileSettingsComponent from ProfileSettingsModule and the app graph.
 * Each create call yields an independent graph.
 */
public final class DaggerProfileSettingsComponent {
  public static ProfileSettingsComponent.ProfileSettingsComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileSettingsComponent.ProfileSettingsComponentFactory {
    @Override
    public ProfileSettingsComponent create(ProfileSettingsModule module, AppComponent appComponent) {
      // Both arguments are checked before construction, so a null argument fails at create rather
      // than at the first inject.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appComponent);
      return new ProfileSettingsComponentImpl(module, appComponent);
    }
  }

  /**
   * The module's provide methods are called on each injection; the app graph is read each time.
   */
  private static final class ProfileSettingsComponentImpl implements ProfileSettingsComponent {
    private final ProfileSettingsModule module;

    private final AppComponent appComponent;

    ProfileSettingsComponentImpl(ProfileSettingsModule module, AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
    }

    /**
     * Several AppComponent accessors return a type that differs from their name. getPushesStore
     * yields the GetPushToken, getSubscriptionsAccess the RegisterPushToken passed as the logout
     * argument, and getReviewRepository the SupportChatManager.
     */
    private ProfileSettingsLogout profileSettingsLogout() {
      AppSettings userPreference = Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      SettingsStore appPreference = Preconditions.checkNotNullFromComponent(appComponent.getSettingsStore());
      GetPushToken getPushToken = Preconditions.checkNotNullFromComponent(appComponent.getPushesStore());
      RegisterPushToken logout = Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsAccess());
      SupportChatManager supportChatManager = Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository());
      return module.provideProfileSettingsLogout(userPreference, appPreference, getPushToken, logout, supportChatManager);
    }

    private ProfileSettingsLogoutFromAll profileSettingsLogoutFromAll() {
      // getPushesStore is read again here instead of reusing the value from profileSettingsLogout,
      // so each use case receives whatever the accessor returns at its own call.
      GetPushToken getPushToken = Preconditions.checkNotNullFromComponent(appComponent.getPushesStore());
      LogoutFromAll logoutFromAll = Preconditions.checkNotNullFromComponent(appComponent.logoutFromAll());
      return module.provideProfileSettingsLogoutFromAll(getPushToken, logoutFromAll);
    }

    private VersionStateReducer versionStateReducer() {
      // The module method named providePresenter returns the VersionStateReducer, built from the
      // resource provider below.
      return module.providePresenter(resourceProvider());
    }

    private ResourceProvider resourceProvider() {
      // checkNotNullFromComponent throws if the app graph returns null. This accessor runs twice
      // per inject: once for the reducer and once for the view model field.
      return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
    }

    @Override
    public void inject(ProfileSettingsViewModel viewModel) {
      injectProfileSettingsViewModel(viewModel);
    }

    private ProfileSettingsViewModel injectProfileSettingsViewModel(ProfileSettingsViewModel instance) {
      // Fields are set in this order, so if building a logout use case throws, the reducer,
      // navigator and resource provider are already set on the instance.
      ProfileSettingsMembersInjector.injectStateReducer(instance, versionStateReducer());
      ProfileSettingsMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appComponent.getComposeRouter()));
      ProfileSettingsMembersInjector.injectResourcesManager(instance, resourceProvider());
      ProfileSettingsMembersInjector.injectLogout(instance, profileSettingsLogout());
      ProfileSettingsMembersInjector.injectLogoutFromAll(instance, profileSettingsLogoutFromAll());
      return instance;
    }
  }
}
