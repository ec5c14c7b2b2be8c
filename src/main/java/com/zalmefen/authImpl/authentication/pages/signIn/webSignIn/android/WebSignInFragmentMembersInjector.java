/*
 * Provides static setters for a WebSignInFragment. injectDependency writes an AppInfo into the
 * analytics field, and injectController writes a WebSignInController into controller. Neither
 * reads the other's field.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.android;

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInController;

import app.res.AppInfo;

public final class WebSignInFragmentMembersInjector {
  public static void injectDependency(WebSignInFragment instance, AppInfo instanceDependency) {
    instance.analytics = instanceDependency;
  }

  public static void injectController(WebSignInFragment instance, WebSignInController instanceController) {
    instance.controller = instanceController;
  }
}
