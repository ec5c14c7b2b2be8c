package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation;

import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex;
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

import injection.MembersInjector;

/**
 * Static setters for the view model. Each assigns one distinct field and nothing else. Calls can
 * therefore come in any order, and a second call to the same setter overwrites the first.
 */
public final class RalriDexViewModelInjector implements MembersInjector<RalriDexViewModel> {
  public static void injectStore(RalriDexViewModel instance,
      ComposeRootDependencies composeScreenState) {
    instance.composeScreenState = composeScreenState;
  }

  public static void injectSubscription(RalriDexViewModel instance,
      DalbeDexStatusSubscription subscription) {
    instance.subscription = subscription;
  }

  /**
   * The init interactor is stored in the field named selection.
   */
  public static void injectInit(RalriDexViewModel instance,
      InitRalriDex selection) {
    instance.selection = selection;
  }

  public static void injectReducer(RalriDexViewModel instance,
      RalriDexUiStateReducer reducer) {
    instance.reducer = reducer;
  }

  public static void injectValidateAccess(RalriDexViewModel instance,
      ValidateAccessToSelfEmployedChecking checking) {
    instance.checking = checking;
  }
}
