/*
 * Builds a view binding on demand by passing the first child of the activity's content view to a
 * supplied factory. Both lateinit properties must be set before the first invoke, or it throws.
 */
package com.zalmefen.android.delegates

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingLambda protected constructor() : () -> ViewBinding {

    lateinit var activity: AppCompatActivity
    lateinit var bindingFactory: (View) -> ViewBinding

    // Binds the first child of the activity's content view.
    override fun invoke(): ViewBinding {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return bindingFactory.invoke(rootView)
    }
}
