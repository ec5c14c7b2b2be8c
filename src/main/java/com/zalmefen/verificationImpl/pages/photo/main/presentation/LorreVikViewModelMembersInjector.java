/*
 * Assigns five dependencies into a LorreVikViewModel through public static helpers, each writing
 * one field with no null check or ordering rule.
 */
package com.zalmefen.verificationImpl.pages.photo.main.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import com.zalmefen.verificationImpl.main.interactors.GetVerification;
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification;
import com.zalmefen.verificationImpl.main.interactors.VerificationAnalytics;


public final class LorreVikViewModelMembersInjector {
  public static void injectComposeDelegate(LorreVikViewModel instance,
      ComposeRootDependencies composeDelegate) {
    // The ComposeRootDependencies value lands in router, GetVerification in fetchVerification and
    // VerificationAnalytics in photoStateHolder, so field names do not follow helper names.
    instance.router = composeDelegate;
  }

  public static void injectGetVerification(LorreVikViewModel instance,
      GetVerification getVerification) {
    instance.fetchVerification = getVerification;
  }

  public static void injectUiStateReducer(LorreVikViewModel instance,
      LorreVikUiStateReducer uiStateReducer) {
    instance.reducer = uiStateReducer;
  }

  public static void injectUpdateVerification(LorreVikViewModel instance,
      UpdateVerification updateVerification) {
    // A repeat call overwrites the earlier value.
    instance.updateVerification = updateVerification;
  }

  public static void injectVerificationDependency(LorreVikViewModel instance,
      VerificationAnalytics verificationDependency) {
    instance.photoStateHolder = verificationDependency;
  }
}
