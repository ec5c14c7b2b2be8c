/*
 * Assigns dependencies into fields of a VerificationViewModel through ten public static helpers,
 * one field per helper. The class keeps no state and defines no instance methods. Callers
 * therefore pass both the target and the ready value, and nothing here imposes an order on the
 * helpers.
 */
package com.zalmefen.verificationImpl.main.presentation;

import app.resources.ResourceProvider;
import app.verification.VerificationRoutesHolder;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import com.zalmefen.verificationImpl.main.interactors.InitVerification;
import com.zalmefen.verificationImpl.main.interactors.LoadVerification;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription;
import supportchat.SupportChatManager;


public final class VerificationViewModelMembersInjector {
  /**
   * Writes screenResources; several helpers here write fields whose names differ from the helper
   * name, so match them by the assignment, not the name.
   */
  public static void injectComposeDelegate(VerificationViewModel instance,
      ComposeRootDependencies composeDelegate) {
    instance.screenResources = composeDelegate;
  }

  public static void injectGetVerification(VerificationViewModel instance,
      GetVerification getVerification) {
    instance.getVerification = getVerification;
  }

  public static void injectInitVerification(VerificationViewModel instance,
      InitVerification initVerification) {
    instance.initVerification = initVerification;
  }

  public static void injectLoadVerification(VerificationViewModel instance,
      LoadVerification loadVerification) {
    instance.loadVerification = loadVerification;
  }

  /**
   * No null check: any value, null included, is stored as given, and each target field must be
   * visible from this package.
   */
  public static void injectSupportDependency(VerificationViewModel instance,
      ResourceProvider supportDependency) {
    instance.stringProvider = supportDependency;
  }

  public static void injectHelperDependency(VerificationViewModel instance,
      SupportChatManager helperDependency) {
    instance.errorHandler = helperDependency;
  }

  public static void injectUiStateReducer(VerificationViewModel instance,
      VerificationUiStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectUpdateVerification(VerificationViewModel instance,
      UpdateVerification updateVerification) {
    instance.updateVerification = updateVerification;
  }

  public static void injectChangeSubscription(VerificationViewModel instance,
      VerificationChangeSubscription changeSubscription) {
    instance.verificationChangeSubscription = changeSubscription;
  }

  public static void injectSecondaryDependency(VerificationViewModel instance,
      VerificationRoutesHolder secondaryDependency) {
    // Calling a helper again overwrites the earlier value with no notice.
    instance.routesProvider = secondaryDependency;
  }
}
