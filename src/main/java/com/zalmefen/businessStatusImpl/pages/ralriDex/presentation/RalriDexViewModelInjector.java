/*
 * Static setters that fill the five dependencies of a RalriDexViewModel: the root dependencies,
 * the DalbeDex status subscription, the init interactor, the reducer and the access validator.
 * Each assigns one field with no checks. Nothing here enforces an order or requires that all five
 * are called.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation;

import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking;
import com.zalmefen.presentation.compose.ComposeRootDependencies;


public final class RalriDexViewModelInjector {
  public static void injectStore(RalriDexViewModel instance,
      ComposeRootDependencies composeScreenState) {
    instance.composeRootDependencies = composeScreenState;
  }

  public static void injectSubscription(RalriDexViewModel instance,
      DalbeDexStatusSubscription subscription) {
    instance.dalbeDexStatusSubscription = subscription;
  }

  /**
   * The parameter named selection is the InitRalriDex interactor, stored in initRalriDex.
   */
  public static void injectInit(RalriDexViewModel instance,
      InitRalriDex selection) {
    instance.initRalriDex = selection;
  }

  public static void injectReducer(RalriDexViewModel instance,
      RalriDexUiStateReducer reducer) {
    instance.reducer = reducer;
  }

  public static void injectValidateAccess(RalriDexViewModel instance,
      ValidateAccessToSelfEmployedChecking checking) {
    instance.validateAccessToSelfEmployedChecking = checking;
  }
}
