/*
 * Assigns eight dependencies into a LorleRiaViewModel, one field per public static helper. With no
 * state or instance methods of its own, the class relies on callers to pass the target and the
 * value. Nothing here checks for null or fixes an order.
 */
package com.zalmefen.verificationImpl.pages.contacts.presentation;

import app.resources.ResourceProvider;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;
import com.zalmefen.verificationImpl.pages.contacts.interactors.IsContactsChanged;
import com.zalmefen.verificationImpl.pages.contacts.interactors.UploadContacts;
import com.zalmefen.verificationImpl.pages.contacts.interactors.ValidateContacts;


public final class LorleRiaViewModelMembersInjector {
  public static void injectComposeDelegate(LorleRiaViewModel instance,
      ComposeRootDependencies composeDelegate) {
    instance.screenResources = composeDelegate;
  }

  public static void injectIsContactsChanged(LorleRiaViewModel instance,
      IsContactsChanged isContactsChanged) {
    instance.isContactsChanged = isContactsChanged;
  }

  public static void injectSupportDependency(LorleRiaViewModel instance,
      ResourceProvider supportDependency) {
    // The ResourceProvider lands in resourceProvider, a field that must be reachable from this
    // package for the direct write to compile.
    instance.resourceProvider = supportDependency;
  }

  public static void injectUiStateReducer(LorleRiaViewModel instance,
      LorleRiaUiStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectUpdateVerification(LorleRiaViewModel instance,
      UpdateVerification updateVerification) {
    instance.updateVerification = updateVerification;
  }

  public static void injectUploadContacts(LorleRiaViewModel instance,
      UploadContacts uploadContacts) {
    instance.uploadContacts = uploadContacts;
  }

  public static void injectValidateContacts(LorleRiaViewModel instance,
      ValidateContacts validateContacts) {
    instance.validateContacts = validateContacts;
  }

  public static void injectVerificationDependency(LorleRiaViewModel instance,
      VerificationAnalytics verificationDependency) {
    // The VerificationAnalytics value is stored in verificationStateUpdater, so the field name and
    // the helper name do not match.
    instance.verificationStateUpdater = verificationDependency;
  }
}
