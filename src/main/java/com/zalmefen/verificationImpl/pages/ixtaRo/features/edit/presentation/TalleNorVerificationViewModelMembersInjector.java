/*
 * Assigns three dependencies into a TalleNorVerificationViewModel through public static helpers,
 * each writing one field without null checks.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.features.edit.presentation;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

public final class TalleNorVerificationViewModelMembersInjector {
  public static void injectComposeDelegate(TalleNorVerificationViewModel instance,
      ComposeRootDependencies composeDelegate) {
    // The ComposeRootDependencies value goes into screenState, not a field named after the helper;
    // injectIxtaRoDependency likewise writes stateReducer.
    instance.screenState = composeDelegate;
  }

  public static void injectSupportDependency(TalleNorVerificationViewModel instance,
      ResourceProvider supportDependency) {
    instance.stringProvider = supportDependency;
  }

  public static void injectIxtaRoDependency(TalleNorVerificationViewModel instance,
      TalleNorVerificationStateReducer ixtaRoDependency) {
    instance.stateReducer = ixtaRoDependency;
  }
}
