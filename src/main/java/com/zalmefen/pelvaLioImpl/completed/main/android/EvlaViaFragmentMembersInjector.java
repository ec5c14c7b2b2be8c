package com.zalmefen.pelvaLioImpl.completed.main.android;

import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController;

import injection.MembersInjector;

/**
 * Direct field write; the fragment's controller must be reachable from this package.
 */
public final class EvlaViaFragmentMembersInjector implements MembersInjector<EvlaViaFragment> {
  public static void injectController(EvlaViaFragment instance,
      EvlaViaController controller) {
    instance.controller = controller;
  }
}
