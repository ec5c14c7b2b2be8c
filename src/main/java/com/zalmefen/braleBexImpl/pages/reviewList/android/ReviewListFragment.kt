/*
 * Shows a paginated list of reviews and sends user actions to a controller. In onCreate it gets a
 * retained object scoped to this fragment, injects the controller from that object's component and
 * builds a new presenter that is given this fragment as its ReviewListView. The ReviewListView
 * methods below set the title, the list, and the loading, empty and error states. Adapter
 * callbacks and scroll-driven pagination go back to the controller.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.base.fragment.BaseMvpFragment
import com.zalmefen.android.delegates.argument
import com.zalmefen.android.delegates.viewBinding
import com.zalmefen.android.util.DividerItemDecoration
import com.zalmefen.braleBexImpl.R
import com.zalmefen.braleBexImpl.databinding.FragmentReviewListBinding
import com.zalmefen.braleBexImpl.pages.reviewList.navigation.ReviewListRequest
import com.zalmefen.braleBexImpl.pages.reviewList.presentation.ReviewListController
import com.zalmefen.braleBexImpl.pages.reviewList.presentation.ReviewListPresenter
import com.zalmefen.braleBexImpl.pages.reviewList.presentation.ReviewListView
import com.zalmefen.utils.addPaginationListener
import com.zalmefen.utils.setVisible
import javax.inject.Inject
import reviewlistadapter.ReviewListAdapter

class ReviewListFragment : BaseMvpFragment(), ReviewListView {
    companion object {
        /**
         * The request is assigned right after construction, before the fragment is attached, so it
         * is available by the time onCreate reads it in injectDependencies.
         */
        fun newInstance(request: ReviewListRequest): ReviewListFragment =
            ReviewListFragment().apply {
                this.request = request
            }
    }

    private var request: ReviewListRequest by argument()
    private val binding: FragmentReviewListBinding by viewBinding(FragmentReviewListBinding::bind)
    /**
     * Lazy, so one adapter instance outlives view recreation; it is detached from the RecyclerView
     * in onDestroyView and reattached by showReviews.
     */
    private val adapter: ReviewListAdapter by lazy {
        ReviewListAdapter(
            object : ReviewListAdapter.ReviewListAdapterListener {
                override fun onReviewClicked(reviewId: Long) = controller.onReviewVisibilityActionClick(reviewId)
                override fun onUserClicked(userId: Long) = controller.openUserProfile(userId)
                override fun onRangeSelected(from: Long, to: Long) = controller.openEditReview(from, to)
                override fun onReviewTextChanged(taskId: Long, reviewText: String) =
                    controller.openTaskCard(taskId, reviewText)
            }
        )
    }

    override lateinit var presenter: ReviewListPresenter

    @Inject
    override lateinit var controller: ReviewListController

    // Injects the controller and creates the presenter from the retained component
    private fun injectDependencies() {
        // The factory captures the request, so a ReviewListRetainObject created for this fragment
        // is built with it; later lookups return the same retained instance.
        val factory = ReviewListRetainObject.createFactory(request)
        val retainObject = ViewModelProvider(this, factory).get(ReviewListRetainObject::class.java)
        retainObject.component.inject(this)
        // The component is reused from the retained object, but a new presenter is created on each
        // onCreate because it is bound to this fragment instance.
        presenter = retainObject.component.presenterFactory().create(this)
    }

    //region Fragment methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so controller and presenter are already assigned when the
        // base class's onCreate executes.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_review_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        binding.list.addItemDecoration(
            DividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider))
        )
        // Each time the pagination helper fires, with threshold 5, the controller is asked for the
        // next page.
        binding.list.addPaginationListener(threshold = 5) {
            controller.loadMore()
        }
    }

    override fun onDestroyView() {
        // Clears the adapter so the destroyed RecyclerView no longer holds the lazily kept
        // adapter; showReviews sets it again when a new view shows data.
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = null
        super.onDestroyView()
    }
    //endregion

    //region ReviewListView methods
    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun showReviews(reviews: List<ReviewListView.Item>) {
        // Attaches the adapter only on the first data after a view is created, not in
        // onViewCreated, so an empty list is not bound before reviews arrive.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }
        adapter.items = reviews
    }

    override fun setLoading(isLoading: Boolean) {
        binding.loading.setVisible(isLoading)
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        binding.errorEmptyView.setVisible(isVisible)
    }

    override fun setErrorVisible(isVisible: Boolean) {
        binding.errorView.setVisible(isVisible)
    }
    //endregion
}
