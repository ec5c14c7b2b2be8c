// Stand-in for the ixrevan SNS SDK's image view (com.ixrevan.sns.core.widget.SNSImageView; missing from the vendored SDK).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SNSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
