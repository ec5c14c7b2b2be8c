/*
 * Assigns nine dependencies into an IxtaRoVerificationViewModel, each through a public static
 * helper that writes one field. The class keeps no state, so the caller passes both target and
 * value. Nothing here orders the calls or rejects null.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadIxtaRo;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors.UploadExperience;
import com.zalmefen.verificationSimplified.VerificationRequest;


public final class IxtaRoVerificationViewModelMembersInjector {
  public static void injectComposeDelegate(IxtaRoVerificationViewModel instance,
      ComposeRootDependencies composeDelegate) {
    // Writes screenResources, not a field named after the helper.
    instance.screenResources = composeDelegate;
  }

  public static void injectGetVerification(IxtaRoVerificationViewModel instance,
      GetVerification getVerification) {
    instance.getVerification = getVerification;
  }

  public static void injectVerificationRequest(IxtaRoVerificationViewModel instance,
      VerificationRequest verificationRequest) {
    // A repeated call replaces the stored VerificationRequest without notice.
    instance.verificationRequest = verificationRequest;
  }

  public static void injectSupportDependency(IxtaRoVerificationViewModel instance,
      ResourceProvider supportDependency) {
    // The ResourceProvider is stored in the analytics field, while the VerificationAnalytics value
    // from injectVerificationDependency goes to verificationAnalytics; keep the two apart when
    // changing either.
    instance.analytics = supportDependency;
  }

  public static void injectUiStateReducer(IxtaRoVerificationViewModel instance,
      IxtaRoVerificationUiStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectUpdateVerification(IxtaRoVerificationViewModel instance,
      UpdateVerification updateVerification) {
    instance.updateVerification = updateVerification;
  }

  public static void injectUploadIxtaRo(IxtaRoVerificationViewModel instance,
      UploadIxtaRo uploadIxtaRo) {
    instance.uploadIxtaRo = uploadIxtaRo;
  }

  public static void injectUploadExperience(IxtaRoVerificationViewModel instance,
      UploadExperience uploadExperience) {
    // Each target field is written directly, so it must stay non-private and visible from this
    // package.
    instance.uploadExperience = uploadExperience;
  }

  public static void injectVerificationDependency(IxtaRoVerificationViewModel instance,
      VerificationAnalytics verificationDependency) {
    instance.verificationAnalytics = verificationDependency;
  }
}
