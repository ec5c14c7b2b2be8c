package com.zalmefen.cancelTaskImpl.android;

import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController;

import injection.MembersInjector;

public final class CancelTaskFragmentInjector implements MembersInjector<CancelTaskFragment> {
  public static void injectController(CancelTaskFragment instance, CancelTaskController controller) {
    // A static setter, so it needs no injector instance. The field must stay non-private.
    instance.controller = controller;
  }
}
