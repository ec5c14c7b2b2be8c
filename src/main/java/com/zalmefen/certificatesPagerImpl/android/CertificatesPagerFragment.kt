/*
 * Shows the certificate images in a looping ViewPager under a text and title line, acting as the
 * view for a controller and presenter pair. onCreate first builds the view model, injects the
 * controller from its component and creates the presenter, which is also the lifecycle delegate.
 * An InitPager request fills the adapter and picks the start page. Page changes are mapped from
 * padded positions back to real image indices before being sent to the controller.
 */
package com.zalmefen.certificatesPagerImpl.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import actions.ViewAction
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.certificatesPager.AllCertificatesRequest
import com.zalmefen.certificatesPagerImpl.R
import com.zalmefen.certificatesPagerImpl.databinding.FragmentCertificatesPagerBinding
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerController
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerPresenter
import com.zalmefen.certificatesPagerImpl.presentation.CertificatesPagerView
import com.zalmefen.certificatesPagerImpl.presentation.PagerState2
import presentation.observer.ScreenLifecycle
import com.zalmefen.utils.exhaustive
import javax.inject.Inject

class CertificatesPagerFragment : BaseFragment(), CertificatesPagerView {

  private var request by argumentDelegate<AllCertificatesRequest>()

  private val adapter = CertificatesPagerAdapter()
  private val binding: FragmentCertificatesPagerBinding by viewBindingDelegate(FragmentCertificatesPagerBinding::bind)
  @Inject
  override lateinit var controller: CertificatesPagerController
  override fun showText(text: String) {
    binding.titleView.text = text
  }

  override fun showTitle(title: String) {
    binding.subtitleView.text = title
  }

  private fun bindClicks() {
    binding.imageView.setOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
  }

  // The adapter pads both ends with a copy of the opposite end, so on reaching a copy the pager
  // jumps to the real page and reports the real index to the controller.
  private fun setupPager() {
    binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          when (binding.pager.currentItem) {
            // Idle on the leading copy of the last image, so this jumps without animation to the
            // real last page. With [c, a, b, c, a], item 0 moves to item 3.
            0 -> binding.pager.setCurrentItem(adapter.items.lastIndex - 1, false)
            // Idle on the trailing copy of the first image, so this jumps to the real first page
            // at index 1.
            adapter.items.lastIndex -> binding.pager.setCurrentItem(1, false)
            else -> Unit
          }
        }
      }

      override fun onPageSelected(position: Int) {
        when (position) {
          // The leading copy stands for the real last image, and lastIndex - 2 is the last index
          // of the unpadded list. For [c, a, b, c, a] this reports 2.
          0 -> controller.onPageChanged(adapter.items.lastIndex - 2)
          // The trailing copy stands for the first image. Any other position just drops the
          // one-slot padding offset, so position 2 reports 1.
          adapter.items.lastIndex -> controller.onPageChanged(0)
          else -> controller.onPageChanged(position - 1)
        }
      }
    })
  }

  private fun initViewModel() {
    val factory = CertificatesPagerViewModel.ViewModelFactory.createFactory(request)
    val viewModel = ViewModelProvider(this, factory).get(CertificatesPagerViewModel::class.java)
    viewModel.component.inject(this)
    presenter = viewModel.component.presentationFactory.createPresenter(this)
  }

  internal lateinit var presenter: CertificatesPagerPresenter

  override val lifecycleDelegate: ScreenLifecycle get() = presenter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so presenter, which lifecycleDelegate returns, is set before
    // base-class handling could read it. Reading it earlier would throw
    // UninitializedPropertyAccessException.
    initViewModel()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_certificates_pager, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.pager.adapter = adapter
    bindClicks()
    setupPager()
  }

  override fun handleNavigationRequest(request: ViewAction) {
    // Any other action is ignored here.
    if (request !is PagerState2) return
    when (request) {
      is PagerState2.InitPager -> {
        adapter.items = request.imageUrls
        // currentPage indexes the unpadded list, so adding 1 skips the leading copy. For example,
        // page 0 becomes item 1.
        binding.pager.setCurrentItem(request.currentPage + 1, false)
        // With one image the padded list holds three identical pages, and with none it is empty,
        // so swiping is turned off in both cases.
        binding.pager.setSwipeEnabled(request.imageUrls.size > 1)
      }
    }.exhaustive
  }


  companion object FragmentFactory {

    fun newInstance(request: AllCertificatesRequest) =
      CertificatesPagerFragment().apply {
        this.request = request
      }
  }
}
