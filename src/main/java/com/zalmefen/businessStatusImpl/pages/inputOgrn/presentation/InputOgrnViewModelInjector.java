/*
 * Static field setters for an InputOgrnViewModel: one each for the screen-state dependencies, the
 * reducer, and the init, change and upload interactors. Each just assigns its argument to the
 * matching field, so a caller must invoke all five to fully prepare the view model. Any setter it
 * skips leaves that field at whatever value the view model already held.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation;

import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeInputOgrn;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitInputOgrn;
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadInputOgrn;
import com.zalmefen.presentation.compose.ComposeRootDependencies;


public final class InputOgrnViewModelInjector {
  public static void injectStore(InputOgrnViewModel instance, ComposeRootDependencies screenState) {
    instance.screenState = screenState;
  }

  public static void injectChangeOgrn(InputOgrnViewModel instance, ChangeInputOgrn changeInteractor) {
    instance.changeInteractor = changeInteractor;
  }

  public static void injectInitOgrn(InputOgrnViewModel instance, InitInputOgrn initInteractor) {
    instance.initInteractor = initInteractor;
  }

  public static void injectReducer(InputOgrnViewModel instance, InputOgrnUiStateReducer reducer) {
    instance.reducer = reducer;
  }

  public static void injectUploadOgrn(InputOgrnViewModel instance, UploadInputOgrn uploadInteractor) {
    instance.uploadInteractor = uploadInteractor;
  }
}
