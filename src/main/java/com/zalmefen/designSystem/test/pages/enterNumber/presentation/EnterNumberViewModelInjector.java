package com.zalmefen.designSystem.test.pages.enterNumber.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;

import ds0.a_2;
import testdata.GetTestDataUseCase;
import testdata.UpdateTestDataUseCase;

/**
 * Each method sets one field on its own, so the four can run in any order. A field keeps its
 * previous value until its own method runs.
 */
public final class EnterNumberViewModelInjector implements a_2<EnterNumberViewModel> {
  public static void injectComposeDependency(EnterNumberViewModel instance,
      ComposeRootDependencies viewModelDependencies) {
    instance.viewModelDependencies = viewModelDependencies;
  }

  public static void injectFirstDependency(EnterNumberViewModel instance, GetTestDataUseCase getTestData) {
    instance.getTestData = getTestData;
  }

  /**
   * The reducer is passed in, not created here.
   */
  public static void injectSecondDependency(EnterNumberViewModel instance,
      EnterNumberStateReducer uiStateReducer) {
    instance.uiStateReducer = uiStateReducer;
  }

  public static void injectThirdDependency(EnterNumberViewModel instance,
      UpdateTestDataUseCase updateTestData) {
    instance.updateTestData = updateTestData;
  }
}
