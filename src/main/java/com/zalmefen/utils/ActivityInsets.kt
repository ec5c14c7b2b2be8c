package com.zalmefen.utils

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the activity's content view by the system bars, so its toolbar and content stay clear of
 * them when drawn edge to edge. Call after setContentView.
 */
fun Activity.applyInsets() {
    val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}
