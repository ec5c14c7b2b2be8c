/*
 * Sets a PhotoPagerFragment's controller field for Dagger. Either create or the public constructor
 * wraps a javax.inject Provider. injectMembers pulls one controller from it per call and forwards
 * it to the static injectController.
 */
package com.zalmefen.photoPagerImpl.android;

import com.zalmefen.photoPagerImpl.presentation.PhotoPagerController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoPagerFragmentMembersInjector implements MembersInjector<PhotoPagerFragment> {
  private final Provider<PhotoPagerController> controllerProvider;

  public PhotoPagerFragmentMembersInjector(Provider<PhotoPagerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only the interface. The result
   * is the same as calling the constructor.
   */
  public static MembersInjector<PhotoPagerFragment> create(Provider<PhotoPagerController> controllerProvider) {
    return new PhotoPagerFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PhotoPagerFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PhotoPagerFragment instance,
          PhotoPagerController injectController) {
    instance.controller = injectController;
  }
}
