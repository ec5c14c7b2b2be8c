// Stand-in for the ixrevan SNS SDK's view visibility helper (com.ixrevan.sns.core.common.setVisibleState; missing from the vendored SDK).
package com.ixrevan.sns.core.common

import android.view.View

/** Shows the view, or removes it from the layout (GONE). */
fun View.setVisibleState(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
