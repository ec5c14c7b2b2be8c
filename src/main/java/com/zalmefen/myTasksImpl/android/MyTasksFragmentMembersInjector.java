package com.zalmefen.myTasksImpl.android;

import com.zalmefen.myTasksImpl.presentation.MyTasksController;

import ds0.a_2;

public final class MyTasksFragmentMembersInjector implements a_2<MyTasksFragment> {
  /**
   * Direct field write, so controller must stay package-visible. A null argument is stored as
   * given.
   */
  public static void injectController(MyTasksFragment instance, MyTasksController controller) {
    instance.controller = controller;
  }
}
