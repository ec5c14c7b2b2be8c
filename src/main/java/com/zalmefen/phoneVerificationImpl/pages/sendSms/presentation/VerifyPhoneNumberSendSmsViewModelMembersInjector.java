/*
 * Sets seven fields of a VerifyPhoneNumberSendSmsViewModel through seven static methods, each
 * writing its argument to one field. Nothing is cached or checked. Passing null leaves that field
 * null, and calling a method again overwrites the earlier value.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation;

import com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics;
import com.zalmefen.phoneVerificationImpl.main.interactors.VerifyPhoneNumberSendCode;
import com.zalmefen.phoneVerificationImpl.pages.sendSms.interactors.InitSendSms;
import com.zalmefen.presentation.compose.ComposeRootDependencies;
import app.resources.ResourceProvider;
import supportchat.SupportChatManager;


public final class VerifyPhoneNumberSendSmsViewModelMembersInjector {
  /**
   * The ComposeRootDependencies, which the enter-code injector puts in screenHost, is stored here
   * in navigator.
   */
  public static void injectComposer(VerifyPhoneNumberSendSmsViewModel instance,
          ComposeRootDependencies injectComposer) {
    instance.navigator = injectComposer;
  }

  public static void injectInitSendSms(VerifyPhoneNumberSendSmsViewModel instance,
          InitSendSms injectInitSendSms) {
    instance.initSendSms = injectInitSendSms;
  }

  public static void injectEventTracker(VerifyPhoneNumberSendSmsViewModel instance,
          ResourceProvider injectEventTracker) {
    instance.stringResources = injectEventTracker;
  }

  /**
   * The SupportChatManager argument goes into the field verificationCheckUseCase.
   */
  public static void injectNotifier(VerifyPhoneNumberSendSmsViewModel instance,
          SupportChatManager injectNotifier) {
    instance.verificationCheckUseCase = injectNotifier;
  }

  public static void injectSendSmsReducer(VerifyPhoneNumberSendSmsViewModel instance,
          SendSmsStateReducer injectSendSmsReducer) {
    instance.uiStateReducer = injectSendSmsReducer;
  }

  /**
   * The PhoneVerificationAnalytics value lands in the field interactor.
   */
  public static void injectPhoneNumberInteractor(VerifyPhoneNumberSendSmsViewModel instance,
          PhoneVerificationAnalytics injectPhoneNumberInteractor) {
    instance.interactor = injectPhoneNumberInteractor;
  }

  public static void injectSendCode(VerifyPhoneNumberSendSmsViewModel instance,
          VerifyPhoneNumberSendCode injectSendCode) {
    instance.verifyPhoneNumberSendCode = injectSendCode;
  }
}
