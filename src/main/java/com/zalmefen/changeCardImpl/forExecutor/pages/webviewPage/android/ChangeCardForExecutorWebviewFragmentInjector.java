package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android;

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewController;

import ds0.a_2;

/**
 * Each call replaces the fragment's controller, so injecting twice leaves only the second one.
 */
public final class ChangeCardForExecutorWebviewFragmentInjector implements a_2<ChangeCardForExecutorWebviewFragment> {
  public static void injectController(ChangeCardForExecutorWebviewFragment instance,
      ChangeCardForExecutorWebviewController controller) {
    instance.controller = controller;
  }
}
