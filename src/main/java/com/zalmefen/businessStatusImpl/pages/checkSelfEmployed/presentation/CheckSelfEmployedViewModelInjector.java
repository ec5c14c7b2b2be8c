/*
 * Static setters that fill the four dependencies of a CheckSelfEmployedViewModel, each writing one
 * field directly. There is no provider or injectMembers here, so the caller fixes the order and
 * must supply every value.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation;

import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.users.CheckSelfEmployedState;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

public final class CheckSelfEmployedViewModelInjector {
  public static void injectStore(CheckSelfEmployedViewModel instance,
      ComposeRootDependencies composeScreenState) {
    instance.composeScreenState = composeScreenState;
  }

  public static void injectState(CheckSelfEmployedViewModel instance, CheckSelfEmployedState state) {
    instance.state = state;
  }

  /**
   * Despite its name, this setter stores a ResourceProvider in the resourceProvider field.
   */
  public static void injectNavigator(CheckSelfEmployedViewModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectReducer(CheckSelfEmployedViewModel instance, CheckSelfEmployedReducer reducer) {
    instance.reducer = reducer;
  }
}
