package com.zalmefen.editTaskImpl.pages.photo.android

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ui.binding.CentringToolbarPanelBinding
import app.resources.ids2.ToolbarIds

class TaskPhotoActivityBindingProvider(private val activity: AppCompatActivity) :
    () -> CentringToolbarPanelBinding {

    // Binds the first child of the content container if present, otherwise the activity's root view.
    override fun invoke(): CentringToolbarPanelBinding {
        // Valid only after setContentView; before that getChildAt(0) is null and the lookup below
        // fails.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val view = root.findViewById<ViewGroup?>(ToolbarIds.CONTAINER)?.getChildAt(0) ?: root
        return CentringToolbarPanelBinding.bind(view)
    }
}
