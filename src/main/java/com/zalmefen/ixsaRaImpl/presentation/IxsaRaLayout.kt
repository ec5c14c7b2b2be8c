package com.zalmefen.ixsaRaImpl.presentation

import com.zalmefen.android.util.ProgressView

/** The root wizard's frame as its presenter draws it (written from the frame's members). */
interface IxsaRaLayout : IxsaRaView, ProgressView {
    fun setSubtitle(text: String)
    fun setProgress(value: Int)
    fun setMainButtonEnabled(isEnabled: Boolean)
    fun setMainButtonLabel(title: String)
    fun setOnboardingAvailable(isVisible: Boolean)
    fun setHasPreviousStep(hasPreviousStep: Boolean)
    fun notifyStepFragment()
    fun notifyPhoneStep()
}
