/*
 * Fills the controller field of a UserComplaintFragment under Dagger's MembersInjector contract:
 * the instance method pulls a controller from the stored provider and hands it to the static
 * helper, which does the plain field write.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.android;

import com.zalmefen.userProfileImpl.features.userComplaint.presentation.UserComplaintController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserComplaintFragmentMembersInjector implements MembersInjector<UserComplaintFragment> {
  private final Provider<UserComplaintController> controllerProvider;

  public UserComplaintFragmentMembersInjector(Provider<UserComplaintController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<UserComplaintFragment> create(Provider<UserComplaintController> controllerProvider) {
    return new UserComplaintFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(UserComplaintFragment instance) {
    // Calls get once per injection, so each fragment receives whatever the provider yields at that
    // moment.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(UserComplaintFragment instance,
      UserComplaintController controller) {
    instance.controller = controller;
  }
}
