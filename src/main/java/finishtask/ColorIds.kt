package finishtask

/** The colours of the task finishing screens. */
object ColorIds {
    /** The dimmed overlay around the photo onboarding's spotlight. */
    val onboardingOverlay: Int = R.color.finish_task_onboarding_overlay
    val linkColor: Int = R.color.finish_task_link
}
