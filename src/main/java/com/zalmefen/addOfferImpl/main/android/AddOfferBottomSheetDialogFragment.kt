/*
 * Shows the add-offer flow in a full-height bottom sheet: onViewCreated embeds an AddOfferFragment
 * built from the stored request under a fixed tag, and back presses go to that child by the same
 * tag. Once shown, the sheet expands, its tint follows the slide, hiding it dismisses, and results
 * reach the nearest DialogHost before closing.
 */
package com.zalmefen.addOfferImpl.main.android

import addOfferDialog.AddOfferDialogContract
import android.animation.IntEvaluator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.R
import com.zalmefen.android.delegates.fragmentArgument
import com.zalmefen.navigation.hosts.DialogHost
import com.zalmefen.navigation.results.DialogResult

internal class AddOfferBottomSheetDialogFragment : BottomSheetDialogFragment(), AddOfferDialogContract {
	companion object Factory {
		fun newInstance(request: AddOfferRequest): AddOfferBottomSheetDialogFragment {
			val dialog = AddOfferBottomSheetDialogFragment()
			dialog.request = request
			return dialog
		}
	}
	
	private var request: AddOfferRequest by fragmentArgument()
	
	private var behavior: BottomSheetBehavior<View>? = null
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflater.inflate(R.layout.add_offer_bottom_sheet, container, false)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// setStyle must run before the dialog is built, since onCreateDialog passes theme to it.
		setStyle(STYLE_NORMAL, R.style.AddOfferBottomSheetTheme)
		super.onCreate(savedInstanceState)
	}
	
	override fun close() {
		dismiss()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// After recreation the restored AddOfferFragment may already be there; adding again would
		// stack a second one.
		if (childFragmentManager.findFragmentById(R.id.add_offer_container) == null) {
			val fragment = AddOfferFragment.newInstance(this.request)
			childFragmentManager.beginTransaction()
				.add(R.id.add_offer_container, fragment, "TAG_ADD_OFFER_FRAGMENT")
				.commit()
		}
	}
	
	override fun onDialogResult(result: DialogResult) {
		// A DialogHost parent fragment wins over the activity; with neither, this throws.
		val dialogHost: DialogHost = when {
			parentFragment is DialogHost -> (parentFragment as DialogHost)
			activity is DialogHost -> (activity as DialogHost)
			else -> throw IllegalStateException()
		}
		dialogHost.handleDialogResult(this, result)
		dismiss()
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = object : BottomSheetDialog(requireContext(), theme) {
			// Back presses go to the child under the tag set in onViewCreated rather than closing
			// the dialog.
			override fun onBackPressed() {
				(childFragmentManager.findFragmentByTag("TAG_ADD_OFFER_FRAGMENT") as AddOfferFragment).handleBackPress()
			}
		}
		
		// No window dim; onSlide draws the tint instead.
		dialog.window?.setDimAmount(0F)
		
		// The sheet view exists only once the dialog is shown.
		dialog.setOnShowListener { _ ->
			setupBottomSheet(dialog)
		}
		
		return dialog
	}
	
	private fun setupBottomSheet(dialog: Dialog) {
		val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
		behavior = BottomSheetBehavior.from(bottomSheet)
		setFullHeight(bottomSheet)
		behavior?.state = BottomSheetBehavior.STATE_EXPANDED
		// Without a collapsed stop, dragging down heads to hidden, which onStateChanged turns into
		// dismiss.
		behavior?.skipCollapsed = true
		behavior?.addBottomSheetCallback(
			object : BottomSheetBehavior.BottomSheetCallback() {
				override fun onSlide(view: View, slideOffset: Float) {
					// slideOffset runs from -1 (hidden) to 1 (expanded), so (slideOffset + 1) / 2
					// maps it to 0..1 and the alpha to 0..30; at offset 0 the fraction is 0.5 and
					// the alpha 15.
					backgroundTintDrawable.alpha = alphaEvaluator.evaluate(
						(slideOffset + 1) / 2F,
						0,
						30) // Background alpha for modal state.
					dialog.window!!.setBackgroundDrawable(backgroundTintDrawable);
				}
				
				@SuppressLint("SwitchIntDef")
				override fun onStateChanged(view: View, newState: Int) {
					when (newState) {
						BottomSheetBehavior.STATE_HIDDEN -> this@AddOfferBottomSheetDialogFragment.dismiss()
						else -> Unit
					}
				}
			})
	}
	
	private fun setFullHeight(view: View) {
		val layoutParams = view.layoutParams
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
		view.layoutParams = layoutParams
	}

	/**
	 * Lazy so requireContext runs only at first slide, while attached.
	 */
	private val backgroundTintDrawable: ColorDrawable by lazy {
		val backgroundColor = ContextCompat.getColor(requireContext(), R.color.transparent_black)
		ColorDrawable(backgroundColor)
	}

	private val alphaEvaluator: IntEvaluator = IntEvaluator()
}
