package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android;

import mailru.auth.MailruAuthController;
import injection.MembersInjector;

public final class GalveTorFragmentMembersInjector implements MembersInjector<GalveTorFragment> {
  /**
   * The MailruAuthController is stored in the field named interactor, with no null check.
   */
  public static void injectDependency(GalveTorFragment instance, MailruAuthController instanceDependency) {
    instance.interactor = instanceDependency;
  }
}
