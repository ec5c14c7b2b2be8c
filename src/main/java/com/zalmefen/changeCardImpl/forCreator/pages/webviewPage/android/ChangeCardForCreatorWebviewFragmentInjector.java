package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android;

import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewController;

import ds0.a_2;

/**
 * Each call replaces the fragment's controller; the fragment sees only the most recent one.
 */
public final class ChangeCardForCreatorWebviewFragmentInjector implements a_2<ChangeCardForCreatorWebviewFragment> {
  public static void injectController(ChangeCardForCreatorWebviewFragment instance,
      ChangeCardForCreatorWebviewController controller) {
    instance.controller = controller;
  }
}
