/*
 * Assigns eight dependencies into a PersonalInfoVerificationViewModel, one field per public static
 * helper. Several field names differ from the helper names, so the assignment, not the name, shows
 * which field a helper fills. The class keeps no state and checks nothing.
 */
package com.zalmefen.verificationImpl.pages.personalInfo.presentation;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.UploadPersonalInfo;
import com.zalmefen.verificationImpl.pages.personalInfo.interactors.ValidatePersonalInfo;


public final class PersonalInfoVerificationViewModelMembersInjector {
  public static void injectComposeDelegate(PersonalInfoVerificationViewModel instance,
      ComposeRootDependencies composeDelegate) {
    instance.navigator = composeDelegate;
  }

  public static void injectGetVerification(PersonalInfoVerificationViewModel instance,
      GetVerification getVerification) {
    // GetVerification is stored in verification, not getVerification, which matters when searching
    // for its readers.
    instance.verification = getVerification;
  }

  public static void injectSupportDependency(PersonalInfoVerificationViewModel instance,
      ResourceProvider supportDependency) {
    instance.strings = supportDependency;
  }

  public static void injectUiStateReducer(PersonalInfoVerificationViewModel instance,
      PersonalInfoVerificationUiStateReducer uiStateReducer) {
    // Calling this again swaps in the new reducer without notice.
    instance.reducer = uiStateReducer;
  }

  public static void injectUpdateVerification(PersonalInfoVerificationViewModel instance,
      UpdateVerification updateVerification) {
    instance.updateVerification = updateVerification;
  }

  public static void injectUploadPersonalInfo(PersonalInfoVerificationViewModel instance,
      UploadPersonalInfo uploadPersonalInfo) {
    instance.uploadPersonalInfo = uploadPersonalInfo;
  }

  public static void injectValidatePersonalInfo(PersonalInfoVerificationViewModel instance,
      ValidatePersonalInfo validatePersonalInfo) {
    instance.validatePersonalInfo = validatePersonalInfo;
  }

  public static void injectVerificationDependency(PersonalInfoVerificationViewModel instance,
      VerificationAnalytics verificationDependency) {
    // The VerificationAnalytics value ends up in formInteractor; a null argument is stored as
    // given.
    instance.formInteractor = verificationDependency;
  }
}
