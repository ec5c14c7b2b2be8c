/*
 * Lets the dependency graph set an AlbumFragment's controller. injectMembers takes a controller
 * from the provider on each call and hands it to the static injectController, which a caller
 * holding a controller can use directly.
 */
package com.zalmefen.torbeNoImpl.album.android;

import com.zalmefen.torbeNoImpl.album.presentation.AlbumController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fragment's controller through its (protected) setter, reachable from this package.
 */
public final class AlbumFragmentMembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<AlbumController> controllerProvider;

  public AlbumFragmentMembersInjector(Provider<AlbumController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(AlbumFragment instance, AlbumController controller) {
    instance.setController(controller);
  }
}
