package com.zalmefen.photoPagerImpl.android;

import com.zalmefen.photoPagerImpl.presentation.PhotoPagerController;

import di.MembersInjector;

public final class PhotoPagerFragmentMembersInjector implements MembersInjector<PhotoPagerFragment> {
  /**
   * Sets the fragment's controller field. A later call overwrites it.
   */
  public static void injectController(PhotoPagerFragment instance,
          PhotoPagerController injectController) {
    instance.controller = injectController;
  }
}
