package com.zalmefen.userProfileRedesignImpl.userBadges.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.InitUserBadges;
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.LoadUsersBadges;
import supportchat.SupportChatManager;

import ds0.a_2;

/**
 * Each static method writes one distinct field of the view model, so the methods can be called in
 * any order. Every field must stay non-private for these assignments to compile.
 */
public final class UserBadgesViewModelMembersInjector implements a_2<UserBadgesViewModel> {
  public static void injectComposeDelegate(UserBadgesViewModel instance,
      ComposeRootDependencies composeDelegate) {
    instance.composeDelegate = composeDelegate;
  }

  public static void injectInitUserBadges(UserBadgesViewModel instance,
      InitUserBadges initUserBadges) {
    instance.initUserBadges = initUserBadges;
  }

  public static void injectLoadUsersBadges(UserBadgesViewModel instance,
      LoadUsersBadges loadUsersBadges) {
    instance.loadUsersBadges = loadUsersBadges;
  }

  /**
   * The SupportChatManager goes into helperDependency with no null check. Calling again overwrites
   * the earlier value.
   */
  public static void injectHelperDependency(UserBadgesViewModel instance,
      SupportChatManager helperDependency) {
    instance.helperDependency = helperDependency;
  }

  public static void injectUiStateReducer(UserBadgesViewModel instance,
      UserBadgesUiStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }
}
