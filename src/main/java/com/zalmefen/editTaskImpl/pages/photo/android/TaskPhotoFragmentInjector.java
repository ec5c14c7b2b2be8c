/*
 * Assigns the given TaskPhotoController to a TaskPhotoFragment's controller field with a plain,
 * unconditional field write.
 */
package com.zalmefen.editTaskImpl.pages.photo.android;

import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoController;


public final class TaskPhotoFragmentInjector {
    public static void injectController(TaskPhotoFragment instance, TaskPhotoController controller) {
        instance.controller = controller;
    }
}
