/*
 * Sets ten fields of a VerifyPhoneNumberEnterCodeViewModel, one per static method, each storing
 * the value passed in. The class keeps no providers and no state. No method reads what another
 * wrote, so callers may run them in any order.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.presentation;

import com.zalmefen.phoneVerificationImpl.main.interactors.GetVerifyPhoneNumber;
import com.zalmefen.phoneVerificationImpl.main.interactors.UpdateVerifyPhoneNumber;
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyErrorManager;
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode;
import com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeCheckCodeLength;
import com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors.EnterCodeSendToServer;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import app.resources.ResourceProvider;


public final class VerifyPhoneNumberEnterCodeViewModelMembersInjector {
  /**
   * The field a method writes need not share the method's name. Here the ComposeRootDependencies
   * lands in screenHost.
   */
  public static void injectComposer(VerifyPhoneNumberEnterCodeViewModel instance,
          ComposeRootDependencies injectComposer) {
    instance.screenHost = injectComposer;
  }

  public static void injectCheckCodeLength(VerifyPhoneNumberEnterCodeViewModel instance,
          EnterCodeCheckCodeLength injectCheckCodeLength) {
    instance.checkCodeLength = injectCheckCodeLength;
  }

  public static void injectSendToServer(VerifyPhoneNumberEnterCodeViewModel instance,
          EnterCodeSendToServer injectSendToServer) {
    instance.sendToServer = injectSendToServer;
  }

  /**
   * GetVerifyPhoneNumber is stored in getPhoneNumber, and UpdateVerifyPhoneNumber, further down,
   * in updatePhoneNumber.
   */
  public static void injectGetVerifyPhoneNumber(VerifyPhoneNumberEnterCodeViewModel instance,
          GetVerifyPhoneNumber injectGetVerifyPhoneNumber) {
    instance.getPhoneNumber = injectGetVerifyPhoneNumber;
  }

  /**
   * The ResourceProvider goes into stringResources. The send-SMS injector uses the same field name
   * for the same type.
   */
  public static void injectEventTracker(VerifyPhoneNumberEnterCodeViewModel instance,
          ResourceProvider injectEventTracker) {
    instance.stringResources = injectEventTracker;
  }

  public static void injectUiStateReducer(VerifyPhoneNumberEnterCodeViewModel instance,
          VerifyPhoneNumberEnterCodeUiStateReducer injectUiStateReducer) {
    instance.uiStateReducer = injectUiStateReducer;
  }

  public static void injectUpdateVerifyPhoneNumber(VerifyPhoneNumberEnterCodeViewModel instance,
          UpdateVerifyPhoneNumber injectUpdateVerifyPhoneNumber) {
    instance.updatePhoneNumber = injectUpdateVerifyPhoneNumber;
  }

  public static void injectErrorManager(VerifyPhoneNumberEnterCodeViewModel instance,
          VerifyErrorManager injectErrorManager) {
    instance.errorManager = injectErrorManager;
  }

  /**
   * A PhoneVerificationAnalytics value is stored in verifyResultHandler. The send-SMS injector
   * stores the same type in a field named interactor.
   */
  public static void injectPhoneNumberInteractor(VerifyPhoneNumberEnterCodeViewModel instance,
          PhoneVerificationAnalytics injectPhoneNumberInteractor) {
    instance.verifyResultHandler = injectPhoneNumberInteractor;
  }

  /**
   * VerifyPhoneNumberSendCode is also set by the send-SMS injector, where it goes into
   * verifyPhoneNumberSendCode.
   */
  public static void injectSendCode(VerifyPhoneNumberEnterCodeViewModel instance,
          VerifyPhoneNumberSendCode injectSendCode) {
    instance.sendCode = injectSendCode;
  }
}
