package finishtask

/** The layouts of the task finishing screens, by the names the screens use. */
object LayoutIds {
    val photoOnboardingDialog: Int = R.layout.dialog_finishing_by_creator_photo_onboarding
}
