// Stand-in for the ixrevan SNS SDK's analytics screen names of its camera screens
// (com.ixrevan.sns.camera.photo.presentation.ScreenFactory; missing from the vendored SDK): the screen an activity is.
package com.ixrevan.sns.camera.photo.presentation

import android.app.Activity
import com.ixrevan.sns.core.analytics.Screen

object ScreenFactory {
    fun create(activity: Activity): Screen = Screen.Named(activity.javaClass.simpleName.removePrefix("SNS").removeSuffix("Activity"))
}
