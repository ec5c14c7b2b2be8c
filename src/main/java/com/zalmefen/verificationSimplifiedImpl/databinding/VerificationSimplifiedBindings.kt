/*
 * Groups one view binding per page of the simplified verification, each wrapping a layout root and
 * the child views its fragment uses. Each binding is built only through its companion bind,
 * because the constructor is private. bind finds each child under the given root with
 * findViewById, by a vs_ ID whose middle part names the page, and passes them in parameter order.
 * No binding holds anything beyond these references, so the root passed to bind must already
 * contain the inflated layout.
 */
package com.zalmefen.verificationSimplifiedImpl.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalmefen.verificationSimplifiedImpl.R

/**
 * Binding of the simplified verification's host layout (the views its fragment binds).
 */
class FragmentVerificationSimplifiedBinding private constructor(
    private val rootView: View,
    val toolbar: androidx.appcompat.widget.Toolbar,
    val progress: android.view.View
) : ViewBinding {

    /**
     * Returns exactly the view handed to bind, not one of its children.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic makes bind a static method for Java callers; the host's toolbar and progress
         * come from vs_host_toolbar and vs_host_progress.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentVerificationSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_host_toolbar),
            rootView.findViewById(R.id.vs_host_progress)
        )
    }
}

/**
 * Binding of the simplified verification's onboarding layout (the views its fragment binds).
 */
class FragmentOnboardingVerificationSimplifiedBinding private constructor(
    private val rootView: View,
    val animationView: com.airbnb.lottie.LottieAnimationView,
    val actionButton: android.widget.Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The typed constructor parameters fix which view class each generic findViewById call
         * yields, so an ID that sits on a view of another class fails with ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentOnboardingVerificationSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_onboarding_animation_view),
            rootView.findViewById(R.id.vs_onboarding_action_button)
        )
    }
}

/**
 * Binding of the simplified verification's contacts layout (the views its fragment binds).
 */
class FragmentLorleRiaSimplifiedBinding private constructor(
    private val rootView: View,
    val content: android.view.View,
    val subtitle: android.widget.TextView,
    val phoneInput: com.zalmefen.designSystem.view.TextFieldView,
    val codeInput: com.zalmefen.designSystem.view.TextFieldView,
    val codeProgress: android.view.View,
    val nextProgress: android.view.View,
    val mainButton: android.widget.Button
) : ViewBinding {

    /**
     * As in each binding here, getRoot returns the root that was given to bind, which is the
     * layout's top view.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Seven lookups fill the constructor in its order: content, subtitle, the phone and code
         * fields, the two progress views, then the main button. Swapping two IDs of the same type
         * would still compile and would bind the wrong view.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentLorleRiaSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_contacts_content),
            rootView.findViewById(R.id.vs_contacts_subtitle),
            rootView.findViewById(R.id.vs_contacts_phone_input),
            rootView.findViewById(R.id.vs_contacts_code_input),
            rootView.findViewById(R.id.vs_contacts_code_progress),
            rootView.findViewById(R.id.vs_contacts_next_progress),
            rootView.findViewById(R.id.vs_contacts_main_button)
        )
    }
}

/**
 * Binding of the simplified verification's photo layout (the views its fragment binds).
 */
class FragmentLorreVikSimplifiedBinding private constructor(
    private val rootView: View,
    val container: android.view.View,
    val tvTitle: android.widget.TextView,
    val btnVerification: android.widget.Button,
    val btnCancel: android.widget.Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The photo page's container, title and two buttons come from their vs_photo_ IDs;
         * btnVerification and btnCancel share a type, so only the IDs keep them apart.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentLorreVikSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_photo_container),
            rootView.findViewById(R.id.vs_photo_tv_title),
            rootView.findViewById(R.id.vs_photo_btn_verification),
            rootView.findViewById(R.id.vs_photo_btn_cancel)
        )
    }
}

/**
 * Binding of the simplified verification's category layout (the views its fragment binds).
 */
class FragmentFensaRexSimplifiedBinding private constructor(
    private val rootView: View,
    val content: android.view.View,
    val recyclerView: androidx.recyclerview.widget.RecyclerView,
    val confirmButton: android.widget.Button,
    val progressBar: android.view.View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The content wrapper, list, confirm button and progress bar are four separate children of
         * the same root; content and progressBar are typed View, so any view class fits there.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentFensaRexSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_category_content),
            rootView.findViewById(R.id.vs_category_recycler_view),
            rootView.findViewById(R.id.vs_category_confirm_button),
            rootView.findViewById(R.id.vs_category_progress_bar)
        )
    }
}

/**
 * Binding of the simplified verification's subcategory layout (the views its fragment binds).
 */
class FragmentSubcategoryVerificationSimplifiedBinding private constructor(
    private val rootView: View,
    val list: androidx.recyclerview.widget.RecyclerView,
    val footer: android.view.View,
    val submit: android.widget.Button,
    val progress: android.view.View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Subcategory page: list, footer, submit and progress; footer and progress are plain View,
         * so any view class fits them.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentSubcategoryVerificationSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_subcategory_list),
            rootView.findViewById(R.id.vs_subcategory_footer),
            rootView.findViewById(R.id.vs_subcategory_submit),
            rootView.findViewById(R.id.vs_subcategory_progress)
        )
    }
}

/**
 * Binding of the simplified verification's ixtaro layout (the views its fragment binds).
 */
class FragmentIxtaRoVerificationSimplifiedBinding private constructor(
    private val rootView: View,
    val examplesList: androidx.recyclerview.widget.RecyclerView,
    val ixtaRoInput: com.zalmefen.designSystem.view.MultilineTextFieldView,
    val hintText: android.widget.TextView,
    val continueButton: android.widget.Button,
    val progress: android.view.View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Ixtaro page: the examples list, the multiline input, hint, continue button and progress,
         * as six arguments in constructor order.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentIxtaRoVerificationSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_ixtaro_examples_list),
            rootView.findViewById(R.id.vs_ixtaro_ixta_ro_input),
            rootView.findViewById(R.id.vs_ixtaro_hint_text),
            rootView.findViewById(R.id.vs_ixtaro_continue_button),
            rootView.findViewById(R.id.vs_ixtaro_progress)
        )
    }
}

/**
 * Binding of the simplified verification's experience layout (the views its fragment binds).
 */
class FragmentExperienceVerificationSimplifiedBinding private constructor(
    private val rootView: View,
    val titleText: android.widget.TextView,
    val experienceInput: com.zalmefen.designSystem.view.TextFieldView,
    val continueButton: android.widget.Button,
    val progress: android.view.View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Experience page: title, a single-line TextFieldView input, the continue button and
         * progress.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentExperienceVerificationSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_experience_title_text),
            rootView.findViewById(R.id.vs_experience_experience_input),
            rootView.findViewById(R.id.vs_experience_continue_button),
            rootView.findViewById(R.id.vs_experience_progress)
        )
    }
}

/**
 * Binding of the simplified verification's tips layout (the views its fragment binds).
 */
class FragmentDorvoMexSimplifiedBinding private constructor(
    private val rootView: View,
    val handle: android.widget.ImageView,
    val addPhotoButton: android.widget.Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Tips page: only its handle image and add-photo button are bound.
         */
        @JvmStatic
        fun bind(rootView: View) = FragmentDorvoMexSimplifiedBinding(
            rootView,
            rootView.findViewById(R.id.vs_tips_handle),
            rootView.findViewById(R.id.vs_tips_add_photo_button)
        )
    }
}
