/*
 * Injects a MailruAuthController into a GalveTorFragment's interactor field. The injector keeps
 * one provider. injectMembers obtains a controller from it and passes it to injectDependency,
 * which does the assignment and can also be called on its own.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android;

import mailru.auth.MailruAuthController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalveTorFragmentMembersInjector implements MembersInjector<GalveTorFragment> {
  private final Provider<MailruAuthController> instanceDependencyProvider;

  public GalveTorFragmentMembersInjector(Provider<MailruAuthController> instanceDependencyProvider) {
    this.instanceDependencyProvider = instanceDependencyProvider;
  }

  public static MembersInjector<GalveTorFragment> create(Provider<MailruAuthController> instanceDependencyProvider) {
    return new GalveTorFragmentMembersInjector(instanceDependencyProvider);
  }

  @Override
  public void injectMembers(GalveTorFragment instance) {
    injectDependency(instance, instanceDependencyProvider.get());
  }

  public static void injectDependency(GalveTorFragment instance, MailruAuthController instanceDependency) {
    // The target field is interactor, even though the value is a MailruAuthController.
    instance.interactor = instanceDependency;
  }
}
