package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.android;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoController;

import ds0.a_2;

public final class ChangeCardForExecutorInfoFragmentInjector implements a_2<ChangeCardForExecutorInfoFragment> {
  public static void injectController(ChangeCardForExecutorInfoFragment instance,
      ChangeCardForExecutorInfoController controller) {
    // Plain field write; the fragment keeps its old controller until this call runs.
    instance.controller = controller;
  }
}
