/*
 * Declares how a TaskPhotoPresenter is created for a given TaskPhotoFragment.
 */
package com.zalmefen.editTaskImpl.pages.photo.presentation

import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoFragment

interface TaskPhotoPresenterFactory {

    fun createPresenter(fragment: TaskPhotoFragment): TaskPhotoPresenter
}
