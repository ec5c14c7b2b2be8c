/*
 * Assigns five dependencies into a FensaRexViewModel, each through its own public static helper
 * that writes one field. The class holds no state, so callers supply both the target and the
 * value, and nothing here fixes an order.
 */
package com.zalmefen.verificationImpl.pages.category.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription;


public final class FensaRexViewModelMembersInjector {
  public static void injectComposeDelegate(FensaRexViewModel instance,
      ComposeRootDependencies composeDelegate) {
    instance.screenResources = composeDelegate;
  }

  public static void injectUiStateReducer(FensaRexViewModel instance,
      FensaRexUiStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectUpdateVerification(FensaRexViewModel instance,
      UpdateVerification updateVerification) {
    instance.updateVerification = updateVerification;
  }

  public static void injectVerificationDependency(FensaRexViewModel instance,
      VerificationAnalytics verificationDependency) {
    // This helper writes the analytics field; a null argument is stored unchecked, and a repeat
    // call overwrites the earlier value.
    instance.analytics = verificationDependency;
  }

  public static void injectChangeSubscription(FensaRexViewModel instance,
      VerificationChangeSubscription changeSubscription) {
    instance.verificationChangeSubscription = changeSubscription;
  }
}
