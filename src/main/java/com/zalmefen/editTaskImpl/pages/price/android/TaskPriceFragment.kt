/*
 * Renders the task price screen and passes user input on to a controller. In onCreate it gets a
 * ViewModel that keeps a dependency component across configuration changes, injects the controller
 * from that component and builds a presenter for this view. The view setters then map each
 * presenter state onto widgets of the binding. onViewCreated wires clicks, switches, focus and the
 * number input back to controller callbacks, and the OK menu item submits. The request must be set
 * through createFragment before onCreate, because setupViewModel reads it.
 */
package com.zalmefen.editTaskImpl.pages.price.android

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.databinding.EditTaskPriceFragmentBinding
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPriceController
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPricePresenter
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPriceView
import com.zalmefen.utils.hideKeyboard
import com.zalmefen.utils.hideKeyboardFromView
import com.zalmefen.utils.setVisible
import com.zalmefen.utils.showKeyboard
import javax.inject.Inject

class TaskPriceFragment : BaseFragment(), TaskPriceView {
    private var request: TaskPriceRequest by argumentDelegate()

    @Inject override lateinit var controller: TaskPriceController
    /**
     * Assigned in setupViewModel. Because it is lateinit, reading it before then throws, and so
     * does reading lifecycleDelegate, which returns it.
     */
    lateinit var router: TaskPricePresenter
    override val lifecycleDelegate: TaskPricePresenter get() = router
    private val binding: EditTaskPriceFragmentBinding by viewBindingDelegate(EditTaskPriceFragmentBinding::bind)

    private fun setupViewModel() {
        // The provider returns the same ViewModel for this fragment across configuration changes,
        // so the factory and its request are used only the first time. The presenter, by contrast,
        // is rebuilt for every fragment instance, so it always targets the current view.
        val provider = ViewModelProvider(this, TaskPriceViewModel.createFactory(request))
        val component = provider.get(TaskPriceViewModel::class.java).component
        component.inject(this)
        val factory = component.getControllerFactory()
        router = factory.createPresenter(this)
    }

    // =================== Просмотр ===================
    override fun setProgressVisible(isVisible: Boolean) = binding.badgeContainer.setVisible(isVisible)

    override fun setSubcategoryInfo(info: String) = binding.amountText.setText(info)

    override fun setCheckboxVisible(isVisible: Boolean) {
        binding.contentLayout.setVisible(isVisible)
        binding.divider.setVisible(isVisible)
    }

    override fun setSubcategoryHint(hint: String) {
        binding.numberInput.hintText = hint
    }

    override fun setContentVisible(isVisible: Boolean) = binding.scrollContainer.setVisible(isVisible)

    override fun setPaymentVisible(isVisible: Boolean) = binding.topLayout.setVisible(isVisible)

    override fun setBonusesVisible(isVisible: Boolean) {
        binding.numberInput.hasError = isVisible
    }

    override fun setBudgetVisible(isVisible: Boolean) {
        // The second radio goes with the number input and the first radio with the disclosure
        // field. For either value of isVisible, exactly one radio is checked and exactly one of
        // the two inputs is shown.
        binding.optionSecondRadio.setChecked(isVisible)
        binding.optionFirstRadio.setChecked(!isVisible)
        binding.numberInput.setVisible(isVisible)
        binding.disclosureField.setVisible(!isVisible)
    }

    override fun setBonusSectionVisible(isVisible: Boolean) = binding.actionContainer.setVisible(isVisible)

    override fun setBudgetError(hasError: Boolean) {
        binding.disclosureField.hasError = hasError
    }

    override fun setBonusHintVisible(isVisible: Boolean) = binding.bottomLayout.setVisible(isVisible)

    override fun setPaymentError(error: String) {
        binding.numberInput.errorText = error
    }

    override fun setBonusCount(value: Int?) {
        binding.numberInput.number = value
    }

    override fun setNegotiableChecked(isChecked: Boolean) = binding.actionSwitch.setChecked(isChecked)

    override fun setBonusText(title: String) = binding.disclosureField.setText(title)

    override fun setBonusChecked(isChecked: Boolean) = binding.switchToggle.setChecked(isChecked)

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // While the switch is disabled, actionDivider is shown and enabled in its place. Both
        // views call onBonusSwitchToggle, so taps still reach the controller even though a
        // disabled switch ignores clicks.
        binding.actionSwitch.setEnabled(isEnabled)
        binding.actionDivider.setEnabled(!isEnabled)
        binding.actionDivider.setVisible(!isEnabled)
    }

    override fun setBonusDescription(title: String) = binding.actionText.setText(title)

    override fun setTitle(title: String) = binding.helperText.setText(title)

    // =================== System methods ===================
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and router are already set by the time the
        // base class's onCreate runs.
        setupViewModel()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.edit_task_price_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any radio change moves focus to detailsLayout, and its focus listener below then hides
        // the keyboard.
        binding.optionGroup.setOnCheckedChangeListener { _, _ ->
            binding.detailsLayout.requestFocus()
        }
        binding.optionSecondRadio.setOnClickListener {
            // The choice is reported from clicks, not checked-change events, so setChecked calls
            // made by setBudgetVisible do not feed back into the controller.
            controller.onPrecisePriceSelected(true)
        }
        binding.optionFirstRadio.setOnClickListener {
            controller.onPrecisePriceSelected(false)
        }
        binding.disclosureField.setOnClickListener {
            controller.onBudgetClick()
        }
        binding.detailsLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.hideKeyboardFromView()
            }
        }
        binding.numberInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.showKeyboard()
            }
        }
        binding.numberInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // On Done, focus moves away, the keyboard is hidden and true is returned to
                // consume the action. Any other action returns false, so the default handling
                // applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.detailsLayout.requestFocus()
                    binding.detailsLayout.hideKeyboardFromView()
                    return true
                }
                return false
            }
        })
        binding.numberInput.onNumberChangedListener = { integer ->
            controller.onPrecisePriceChanged(integer)
        }
        // Unlike the radios, this is a checked-change listener, so it also fires when
        // setBonusChecked changes the switch from code.
        binding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
            controller.onB2bChanged(isChecked)
        }
        binding.actionSwitch.setOnClickListener {
            controller.onBonusSwitchToggle()
        }
        binding.actionDivider.setOnClickListener {
            controller.onBonusSwitchToggle()
        }
        binding.badgeIcon.setOnClickListener {
            // A new popup is built on every tap and anchored to the tapped icon. The popup
            // dismisses itself after either action.
            val listener = object : TaskPricePopup.PricePopupListener {
                override fun onSecondAction() = controller.onSbrHelpClick()
                override fun onFirstAction() = controller.onSbrDisable()
            }
            val popup = TaskPricePopup(requireContext(), it, listener)
            popup.show()
        }
        binding.footerText.setOnClickListener {
            controller.onSbrEnableClicked()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the OK item is handled here. Returning false for any other item leaves it to the
        // rest of the menu handling.
        if (item.itemId == R.id.action_ok) {
            requireActivity().hideKeyboard()
            controller.onOkClick()
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_task_price_menu, menu)
    }

    companion object {
        /**
         * The request is stored before the fragment is attached, because setupViewModel reads it
         * during onCreate.
         */
        fun createFragment(request: TaskPriceRequest): TaskPriceFragment {
            val fragment = TaskPriceFragment()
            fragment.request = request
            return fragment
        }
    }
}
