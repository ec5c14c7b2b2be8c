/*
 * Declares the task photo dependency graph's entry points: injecting a TaskPhotoFragment and
 * exposing its presenter factory, while Factory builds the graph from a TaskPhotoModule and the
 * AppComponent.
 */
package app.taskphoto.di

import app.di2.AppComponent
import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoFragment
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory

interface TaskPhotoComponent2 {
    fun inject(fragment: TaskPhotoFragment)

    val presenterFactory: TaskPhotoPresenterFactory

    interface Factory {

        fun create(
            module: TaskPhotoModule,
            dependencies: AppComponent
        ): TaskPhotoComponent2
    }
}
