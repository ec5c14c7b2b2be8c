package verificationResources

import com.zalmefen.verificationSimplifiedImpl.R

/**
 * The simplified verification's layouts, as its screen and pages name them.
 */
object LayoutResources {
    @JvmField val activityVerification = R.layout.activity_verification_simplified
    @JvmField val fragmentVerificationSimplified = R.layout.fragment_verification_simplified
    @JvmField val fragment_onboarding_verification_simplified = R.layout.fragment_onboarding_verification_simplified
    @JvmField val fragment_personal_info_verification_simplified = R.layout.fragment_personal_info_verification_simplified
    @JvmField val fragmentIxtaRo = R.layout.fragment_ixta_ro_verification_simplified
    @JvmField val fragmentIxtaRoExample = R.layout.fragment_ixta_ro_example_verification_simplified
}

/**
 * The simplified verification's view ids: the activity's and the host's page containers and the
 * top bar's action.
 */
object IdResources {
    @JvmField val activityContainer = R.id.verification_activity_container
    @JvmField val fragmentContainer = R.id.verification_fragment_container
    @JvmField val toolbarAction = R.id.verification_toolbar_action
}

/**
 * The host's top-bar menu (its one action).
 */
object MenuResources {
    @JvmField val verificationMenu = R.menu.verification_simplified_menu
}

/**
 * The simplified verification's texts, as its pages name them.
 */
object StringResources {
    @JvmField val ixtaRoExampleTitle = R.string.verification_ixtaro_examples_title
    @JvmField val onboarding_title = R.string.verification_onboarding_title
    @JvmField val continueButton = R.string.verification_simplified_continue
    @JvmField val experienceTitle = R.string.verification_simplified_experience_title
}

/**
 * The simplified verification's themes.
 */
object ThemeResources {
    @JvmField val bottomSheetDialogTheme = R.style.BottomSheetDialogTheme
}
