package com.zalmefen.balanceImpl.about.android;

import app.balance.about2.MellaRioController;
import injection.MembersInjector;

public final class MellaRioFragmentInjector implements MembersInjector<MellaRioFragment> {
  public static void injectController(MellaRioFragment instance, MellaRioController controller) {
    // The controller is stored in the fragment's navigator field.
    instance.navigator = controller;
  }
}
