/*
 * Reusable reference to the generated bind function for the photo fragment's layout.
 */
package com.zalmefen.editTaskImpl.pages.photo.android

import android.view.View
import com.zalmefen.editTaskImpl.databinding.EditTaskPhotoFragmentBinding

val TaskPhotoFragmentBindingFunction: (View) -> EditTaskPhotoFragmentBinding = EditTaskPhotoFragmentBinding::bind
