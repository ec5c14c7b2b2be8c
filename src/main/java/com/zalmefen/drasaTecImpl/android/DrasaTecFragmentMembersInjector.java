/*
 * Writes a given DrasaTecController into a DrasaTecFragment's controller field through one static
 * method. The class holds no provider and no state.
 */
package com.zalmefen.drasaTecImpl.android;

import com.zalmefen.drasaTecImpl.presentation.DrasaTecController;

import di.MembersInjector;

public final class DrasaTecFragmentMembersInjector implements MembersInjector<DrasaTecFragment> {
  public static void injectController(DrasaTecFragment instance,
      DrasaTecController controller) {
    instance.controller = controller;
  }
}
