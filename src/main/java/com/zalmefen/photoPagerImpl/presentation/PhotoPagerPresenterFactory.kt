/*
 * Builds a PhotoPagerPresenter for a given PhotoPagerFragment.
 */
package com.zalmefen.photoPagerImpl.presentation

import com.zalmefen.photoPagerImpl.android.PhotoPagerFragment

interface PhotoPagerPresenterFactory {
    fun create(fragment: PhotoPagerFragment): PhotoPagerPresenter
}
