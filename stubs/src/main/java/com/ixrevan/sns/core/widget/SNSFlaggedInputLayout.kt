// Stand-in for the ixrevan SNS SDK's phone input (com.ixrevan.sns.core.widget.SNSFlaggedInputLayout; missing from the
// vendored SDK): a text input layout whose field takes a phone number, shown with the country it is for
// (questionnaire.QuestionnaireItem.bind sets it).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class SNSFlaggedInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs)
