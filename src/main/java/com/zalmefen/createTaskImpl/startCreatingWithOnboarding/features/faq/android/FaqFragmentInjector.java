/*
 * Declares one static setter that writes a FaqController into the fragment's controller field; the
 * class has no instance fields or instance methods.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.android;

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.presentation.FaqController;

import ds0.a_2;

public final class FaqFragmentInjector implements a_2<FaqFragment> {
  public static void injectController(FaqFragment instance, FaqController controller) {
    instance.controller = controller;
  }
}
