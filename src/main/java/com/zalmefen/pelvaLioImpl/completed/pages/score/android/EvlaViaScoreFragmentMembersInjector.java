package com.zalmefen.pelvaLioImpl.completed.pages.score.android;

import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreController;

import injection.MembersInjector;

/**
 * Replaces the fragment's controller field; the field must not be private.
 */
public final class EvlaViaScoreFragmentMembersInjector implements MembersInjector<EvlaViaScoreFragment> {
  public static void injectController(EvlaViaScoreFragment instance,
      EvlaViaScoreController controller) {
    instance.controller = controller;
  }
}
