package com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android;

import injection.MembersInjector;

import creatorsuccess.PresenterFactory;
import creatorsuccessmodel.FinishingByCreatorSuccessViewModel;

/**
 * The two setters are independent: injectViewModel fills controller and injectRouter fills
 * presenterFactory, in either order.
 */
public final class FinishingByCreatorSuccessFragmentMembersInjector implements MembersInjector<FinishedByCreatorSuccessFragment> {
  public static void injectViewModel(FinishedByCreatorSuccessFragment instance, FinishingByCreatorSuccessViewModel viewModel) {
    instance.controller = viewModel;
  }

  /**
   * Any earlier factory is overwritten.
   */
  public static void injectRouter(FinishedByCreatorSuccessFragment instance,
      PresenterFactory router) {
    instance.presenterFactory = router;
  }
}
