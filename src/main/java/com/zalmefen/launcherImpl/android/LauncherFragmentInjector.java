package com.zalmefen.launcherImpl.android;

import com.zalmefen.launcherImpl.presentation.LauncherController;

import ds0.a_2;

public final class LauncherFragmentInjector implements a_2<LauncherFragment> {
  /**
   * The controller lands in the field named presenter.
   */
  public static void injectController(LauncherFragment instance, LauncherController controller) {
    instance.presenter = controller;
  }
}
