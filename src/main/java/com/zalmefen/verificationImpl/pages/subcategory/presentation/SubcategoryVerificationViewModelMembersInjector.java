/*
 * Assigns six dependencies into a SubcategoryVerificationViewModel, each through a public static
 * helper that writes one field. The class has no state, so callers give both the target and the
 * value, and nothing here orders the calls.
 */
package com.zalmefen.verificationImpl.pages.subcategory.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription;


public final class SubcategoryVerificationViewModelMembersInjector {
  public static void injectComposeDelegate(SubcategoryVerificationViewModel instance,
      ComposeRootDependencies composeDelegate) {
    instance.screenResources = composeDelegate;
  }

  public static void injectGetVerification(SubcategoryVerificationViewModel instance,
      GetVerification getVerification) {
    instance.getVerification = getVerification;
  }

  public static void injectUiStateReducer(SubcategoryVerificationViewModel instance,
      SubcategoryVerificationUiStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectUpdateVerification(SubcategoryVerificationViewModel instance,
      UpdateVerification updateVerification) {
    instance.updateVerification = updateVerification;
  }

  public static void injectVerificationDependency(SubcategoryVerificationViewModel instance,
      VerificationAnalytics verificationDependency) {
    // No null check is made; whatever value is passed, null included, is stored as given.
    instance.verificationAnalytics = verificationDependency;
  }

  public static void injectChangeSubscription(SubcategoryVerificationViewModel instance,
      VerificationChangeSubscription changeSubscription) {
    // This one writes changeSubscription, whereas the matching helpers for VerificationViewModel
    // and FensaRexViewModel write verificationChangeSubscription.
    instance.changeSubscription = changeSubscription;
  }
}
