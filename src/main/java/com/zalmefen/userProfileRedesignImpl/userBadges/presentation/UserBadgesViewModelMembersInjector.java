/*
 * Writes five dependencies into a UserBadgesViewModel under Dagger's MembersInjector contract. The
 * constructor keeps one provider per dependency, and injectMembers draws one value from each. Each
 * value goes to a static helper that assigns a single field. The helpers are public and static, so
 * they can also be called with ready values, skipping the providers.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.InitUserBadges;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.LoadUsersBadges;
import supportchat.SupportChatManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserBadgesViewModelMembersInjector implements MembersInjector<UserBadgesViewModel> {
  private final Provider<UserBadgesUiStateReducer> uiStateReducerProvider;

  private final Provider<ComposeRootDependencies> composeDelegateProvider;

  private final Provider<InitUserBadges> initUserBadgesProvider;

  private final Provider<LoadUsersBadges> loadUsersBadgesProvider;

  private final Provider<SupportChatManager> helperDependencyProvider;

  public UserBadgesViewModelMembersInjector(Provider<UserBadgesUiStateReducer> uiStateReducerProvider,
      Provider<ComposeRootDependencies> composeDelegateProvider,
      Provider<InitUserBadges> initUserBadgesProvider, Provider<LoadUsersBadges> loadUsersBadgesProvider,
      Provider<SupportChatManager> helperDependencyProvider) {
    this.uiStateReducerProvider = uiStateReducerProvider;
    this.composeDelegateProvider = composeDelegateProvider;
    this.initUserBadgesProvider = initUserBadgesProvider;
    this.loadUsersBadgesProvider = loadUsersBadgesProvider;
    this.helperDependencyProvider = helperDependencyProvider;
  }

  @Override
  public void injectMembers(UserBadgesViewModel instance) {
    // Each get runs just before its own assignment, so if one provider throws, the fields set by
    // earlier lines stay set and the later ones stay untouched.
    injectUiStateReducer(instance, uiStateReducerProvider.get());
    injectComposeDelegate(instance, composeDelegateProvider.get());
    injectInitUserBadges(instance, initUserBadgesProvider.get());
    injectLoadUsersBadges(instance, loadUsersBadgesProvider.get());
    injectHelperDependency(instance, helperDependencyProvider.get());
  }

  public static void injectComposeDelegate(UserBadgesViewModel instance,
      ComposeRootDependencies composeDelegate) {
    // Helper names and field names differ here: this writes screenResources, and
    // injectHelperDependency writes supportChatProvider.
    instance.screenResources = composeDelegate;
  }

  public static void injectInitUserBadges(UserBadgesViewModel instance,
      InitUserBadges initUserBadges) {
    instance.initUserBadges = initUserBadges;
  }

  public static void injectLoadUsersBadges(UserBadgesViewModel instance,
      LoadUsersBadges loadUsersBadges) {
    instance.loadUsersBadges = loadUsersBadges;
  }

  public static void injectHelperDependency(UserBadgesViewModel instance,
      SupportChatManager helperDependency) {
    instance.supportChatProvider = helperDependency;
  }

  public static void injectUiStateReducer(UserBadgesViewModel instance,
      UserBadgesUiStateReducer uiStateReducer) {
    // No null check is made; a null argument is stored as given, and the target field must be
    // visible from this package.
    instance.uiStateReducer = uiStateReducer;
  }
}
