/*
 * Gathers R.string ids for the verification screens in one Kotlin object. @JvmField turns each val
 * into a static field, so Java reads StringResources.saveAction directly, with no getter and no
 * INSTANCE. Every value is an Int resource id, not text. It becomes text only when a context or
 * resource provider resolves it, so the locale in effect at that moment picks the wording.
 */
package app.businessstatus.res

import com.zalmefen.R

/**
 * Texts of the verification screens.
 */
object StringResources {
    // the about-myself editor (TalleNor)
    @JvmField val talleNorTitle = R.string.verification_tallenor_title
    @JvmField val saveAction = R.string.verification_save_action
    @JvmField val ixtaRoHint = R.string.verification_ixtaro_hint
    /**
     * The three length-error ids belong together as the title, message and button text of one
     * dialog; a screen showing that dialog needs all three.
     */
    @JvmField val ixtaRoLengthErrorTitle = R.string.verification_ixtaro_length_error_title
    @JvmField val ixtaRoLengthErrorMessage = R.string.verification_ixtaro_length_error_message
    @JvmField val ixtaRoLengthErrorButton = R.string.verification_ixtaro_length_error_button
    // the IxtaRo page's three examples
    @JvmField val firstExampleBoldText = R.string.verification_ixtaro_first_example_bold
    /**
     * Each example is split into a bold id and a simple id, so showing the first example reads
     * both first-example fields, and the same holds for the second and third.
     */
    @JvmField val firstExampleSimpleText = R.string.verification_ixtaro_first_example_simple
    @JvmField val secondExampleBoldText = R.string.verification_ixtaro_second_example_bold
    @JvmField val secondExampleSimpleText = R.string.verification_ixtaro_second_example_simple
    @JvmField val thirdExampleBoldText = R.string.verification_ixtaro_third_example_bold
    @JvmField val thirdExampleSimpleText = R.string.verification_ixtaro_third_example_simple
    // the about-myself examples
    @JvmField val ixtaRoExamplesTitle = R.string.verification_ixtaro_examples_title
    /**
     * The four numbered example ids, 1 to 4, sit under ixtaRoExamplesTitle; a list showing all of
     * them reads each field in turn.
     */
    @JvmField val ixtaRoExample1 = R.string.verification_ixtaro_example_1
    @JvmField val ixtaRoExample2 = R.string.verification_ixtaro_example_2
    @JvmField val ixtaRoExample3 = R.string.verification_ixtaro_example_3
    @JvmField val ixtaRoExample4 = R.string.verification_ixtaro_example_4
    // the photo tips sheet (DorvoMex): the too-small crop
    @JvmField val message = R.string.photo_recommendations_too_small_message
    @JvmField val positiveButton = R.string.photo_recommendations_too_small_button
    // the verification's top bar: each page's title, step and menu action
    @JvmField val onboardingTitle = R.string.verification_onboarding_title
    @JvmField val onboardingDescription = R.string.verification_onboarding_description
    @JvmField val onboardingButton = R.string.verification_onboarding_button
    @JvmField val personalInfoTitle = R.string.verification_personal_info_title
    @JvmField val personalInfoStep = R.string.verification_personal_info_step
    @JvmField val contactsTitle = R.string.verification_contacts_title
    @JvmField val contactsStep = R.string.verification_contacts_step
    @JvmField val photoTitle = R.string.verification_photo_title
    @JvmField val photoStep = R.string.verification_photo_step
    @JvmField val categoryTitle = R.string.verification_category_title
    @JvmField val categoryStep = R.string.verification_category_step
    @JvmField val categoryMenuAction = R.string.verification_category_menu_action
    @JvmField val subcategoryTitle = R.string.verification_subcategory_title
    @JvmField val subcategoryStep = R.string.verification_subcategory_step
    @JvmField val ixtaRoTitle = R.string.verification_ixtaro_title
    @JvmField val ixtaRoStep = R.string.verification_ixtaro_step
    @JvmField val ixtaRoMenuAction = R.string.verification_ixtaro_menu_action
    // the category page (FensaRex)
    @JvmField val fensaRexTitle = R.string.verification_fensarex_title
    @JvmField val fensaRexSubtitle = R.string.verification_fensarex_subtitle
    @JvmField val allSubcategoriesSelected = R.string.verification_all_subcategories_selected
    // the personal information page: its checks
    @JvmField val cityRequired = R.string.verification_city_required
    @JvmField val firstNameRequired = R.string.verification_first_name_required
    @JvmField val lastNameRequired = R.string.verification_last_name_required
    @JvmField val invalidCharacters = R.string.verification_invalid_characters
    @JvmField val birthdayRequired = R.string.verification_birthday_required
    @JvmField val ageRestriction = R.string.verification_age_restriction
    // the verification's support chat dialog and its pages' error dialogs
    @JvmField val supportChatDialogDescription = R.string.verification_support_chat_dialog_description
    @JvmField val supportChatDialogConfirm = R.string.verification_support_chat_dialog_confirm
    @JvmField val supportChatDialogCancel = R.string.verification_support_chat_dialog_cancel
    /**
     * defaultErrorMessage and errorDialogMessage hold the same R.string.error_default id, and
     * dialogButtonLabel and errorDialogButton hold the same button id. Editing either resource's
     * text therefore changes every dialog that reads any of these four fields.
     */
    @JvmField val defaultErrorMessage = R.string.error_default
    @JvmField val dialogButtonLabel = R.string.verification_dialog_button
    @JvmField val errorDialogMessage = R.string.error_default
    @JvmField val errorDialogButton = R.string.verification_dialog_button
    // the contacts page
    @JvmField val phoneVerificationHint = R.string.verification_phone_verification_hint
}
