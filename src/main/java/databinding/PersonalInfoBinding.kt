/*
 * Holds the personal-data step's views, found by id under the root that bind receives. bind calls
 * findViewById once per view, in constructor order, and Kotlin infers each view's class from the
 * matching constructor parameter. The constructor is private, so bind is the only way to create
 * one.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalmefen.verificationSimplifiedImpl.R

/**
 * Binding of the simplified verification's personal layout (the views its fragment binds).
 */
class PersonalInfoBinding private constructor(
    private val rootView: View,
    val content: android.view.View,
    val middleName: com.zalmefen.designSystem.view.FieldIconDisclosureView,
    val firstName: com.zalmefen.designSystem.view.TextFieldView,
    val lastName: com.zalmefen.designSystem.view.TextFieldView,
    val birthDate: com.zalmefen.designSystem.view.FieldIconDisclosureView,
    val submitButton: android.widget.Button,
    val progressBar: android.view.View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = PersonalInfoBinding(
            rootView,
            rootView.findViewById(R.id.vs_personal_content),
            rootView.findViewById(R.id.vs_personal_middle_name),
            rootView.findViewById(R.id.vs_personal_first_name),
            rootView.findViewById(R.id.vs_personal_last_name),
            rootView.findViewById(R.id.vs_personal_birth_date),
            rootView.findViewById(R.id.vs_personal_submit_button),
            rootView.findViewById(R.id.vs_personal_progress_bar)
        )
    }
}
