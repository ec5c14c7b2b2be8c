/*
 * Pager screen that shows the request's photos in a looping ViewPager with a title and a back
 * button. In onCreate it obtains the view model, injects itself from the view model's component
 * and builds its presenter. In onViewCreated it connects the adapter and listeners. The
 * presenter's InitPhotoPager state fills the adapter and picks the start page. The page listeners
 * convert between padded pager positions and real photo indexes: they report real indexes to the
 * controller and jump silently off the padding pages.
 */
package com.zalmefen.photoPagerImpl.android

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
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.photoPagerImpl.R
import com.zalmefen.photoPagerImpl.databinding.FragmentPhotoPagerBinding
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerController
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerPresenter
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerState
import com.zalmefen.photoPagerImpl.presentation.PhotoPagerView
import com.zalmefen.utils.exhaustive
import javax.inject.Inject

class PhotoPagerFragment : BaseFragment(), PhotoPagerView {

    private var request: PhotoPagerRequest by argumentDelegate()

    private val binding: FragmentPhotoPagerBinding by viewBindingDelegate(FragmentPhotoPagerBinding::bind)

    /**
     * Read on each access, so it is only usable once setupViewModel has set presenter.
     */
    override val lifecycleDelegate: PhotoPagerPresenter get() = presenter

    @Inject
    override lateinit var controller: PhotoPagerController

    lateinit var presenter: PhotoPagerPresenter

    private val adapter: PhotoPagerAdapter = PhotoPagerAdapter()

    /**
     * Inside run, presenter refers to the view model's component, not to this field. The component
     * injects controller, then its factory builds the presenter that is stored in this field.
     */
    private fun setupViewModel() {
        val factory = PhotoPagerViewModel.createViewModelFactory(request)
        ViewModelProvider(this, factory)
            .get(PhotoPagerViewModel::class.java)
            .run {
                presenter.inject(this@PhotoPagerFragment)
                this@PhotoPagerFragment.presenter = presenter.presenterFactory.create(this@PhotoPagerFragment)
            }
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that controller and presenter are set before the base
        // class's onCreate runs.
        setupViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_photo_pager,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewPager.adapter = adapter
            backButton.setOnClickListener(this@PhotoPagerFragment::onBackClicked)
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    // The jump waits until scrolling stops so that it never cuts into a running
                    // swipe. With three photos the padded list has five pages and lastIndex is 4:
                    // page 0 jumps to 3, which shows c, and page 4 jumps to 1, which shows a.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Jump from a padding page to the real page it mirrors
                        with(binding) {
                            val position = viewPager.currentItem
                            if (position == 0) {
                                viewPager.setCurrentItem(
                                    adapter.urls.lastIndex - 1,
                                    false
                                )
                            } else if (position == adapter.urls.lastIndex) {
                                viewPager.setCurrentItem(
                                    1,
                                    false
                                )
                            }
                        }
                    }
                }

                // Converts a padded position to a real index. With three photos, page 0 reports 2,
                // page 4 reports 0 and page 2 reports 1.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> controller.onPageChanged(adapter.urls.lastIndex - 2)
                        adapter.urls.lastIndex -> controller.onPageChanged(0)
                        else -> controller.onPageChanged(position - 1)
                    }
                }
            })
        }
    }

    override fun handleNavigationRequest(request: ViewAction) {
        when (request) {
            is PhotoPagerState -> {
                when (request) {
                    is PhotoPagerState.InitPhotoPager -> {
                        adapter.updateUrls(request.photoUrls)
                        // The +1 skips the leading padding page, so real page 0 sits at pager
                        // position 1.
                        binding.viewPager.setCurrentItem(
                            request.currentPage + 1,
                            false
                        )
                        // A single photo still gets three padded pages, so swiping is turned off
                        // to keep it in place.
                        binding.viewPager.setSwipeEnabled(request.photoUrls.size > 1)
                    }
                }.exhaustive
            }
        }
    }

    companion object {

        /**
         * Stores the request through the argument delegate.
         */
        fun createFragment(request: PhotoPagerRequest): PhotoPagerFragment {
            return PhotoPagerFragment().apply {
                this.request = request
            }
        }
    }

    /**
     * Routes the back button through the activity's back dispatcher, so that back presses from the
     * button and from the system take the same path.
     */
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
