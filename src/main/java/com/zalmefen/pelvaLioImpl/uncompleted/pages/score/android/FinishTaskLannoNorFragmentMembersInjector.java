package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android;

import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorController;

import injection.MembersInjector;

/**
 * Plain write to controller; the field must be non-private for this to compile.
 */
public final class FinishTaskLannoNorFragmentMembersInjector implements MembersInjector<FinishTaskLannoNorFragment> {
  public static void injectController(FinishTaskLannoNorFragment instance,
      FinishTaskLannoNorController controller) {
    instance.controller = controller;
  }
}
