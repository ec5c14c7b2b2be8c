/*
 * Screen contract the presenter uses, which takes only the page title.
 */
package com.zalmefen.photoPagerImpl.presentation

interface PhotoPagerView {

    fun setTitle(title: String)
}
