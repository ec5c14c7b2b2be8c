/*
 * Renders one executor row: avatar, name, review counts, badges and optional validation, insurance
 * and about sections. Profile, contact and help taps are forwarded to the adapter callback. The
 * profile listener is attached once in init and reads the executor stored by bind, while the
 * contact and help listeners are reattached on each bind. Profile and contact taps are dropped
 * when the holder lacks an adapter position; help taps are not checked.
 */
package t20

import android.view.View
import android.view.ViewGroup
import app.imageLoading.ImageLoaderHolder
import app.registration8.R
import com.zalmefen.lanriTroImpl.databinding.ExecutorItemBinding
import com.zalmefen.lanriTroImpl.presentation.LanriTroView.LanriTroItem
import t20.ExecutorsAdapter.ExecutorsAdapterCallback
import com.zalmefen.utils.hasAdapterPosition
import com.zalmefen.utils.setVisible
import common.viewholder.BaseViewHolder

internal class ExecutorViewHolder(
    parent: ViewGroup,
    private val callback: ExecutorsAdapterCallback
) : BaseViewHolder(parent, R.layout.item_executor) {

    private val binding = ExecutorItemBinding.bind(itemView)
    private var executor: LanriTroItem.Executor? = null

    init {
        binding.profileView.setOnClickListener { onProfileClick(this, it) }
    }

    private fun onProfileClick(holder: ExecutorViewHolder, view: View) {
        if (holder.hasAdapterPosition()) {
            // The executor is read with a non-null assertion, so a profile tap must come after a
            // bind call.
            holder.callback.onUserClick(holder.executor!!.id)
        }
    }

    private fun onContactClick(
        holder: ExecutorViewHolder,
        executor: LanriTroItem.Executor,
        view: View
    ) {
        if (holder.hasAdapterPosition()) {
            holder.callback.onContactClick(executor.id)
        }
    }

    private fun onChatClick(holder: ExecutorViewHolder, view: View) {
        // Passes the holder's own help button as the view argument; the clicked view parameter is
        // not used.
        holder.callback.onHelpClick(holder.binding.helpButton)
    }

    fun bind(executor: LanriTroItem.Executor) {
        this.executor = executor
        ImageLoaderHolder.loadImageOrPlaceholder(binding.avatarView, executor.avatarUrl)
        binding.fullNameView.text = executor.fullName
        binding.positiveReviewsView.text = executor.positiveReviews.toString()
        binding.negativeReviewsView.text = executor.negativeReviews.toString()
        binding.badgesView.badgeList = executor.badges

        // Each optional section sets its visibility on every bind, so a recycled holder never
        // keeps a section from a previous executor: a null text hides the container, and the text
        // is set only when the container is shown.
        val validationMessage = executor.validationText
        if (validationMessage == null) {
            binding.validationContainer.setVisible(false)
        } else {
            binding.validationContainer.setVisible(true)
            binding.validationTextView.text = validationMessage
        }

        val insuranceMessage = executor.insuranceText
        if (insuranceMessage == null) {
            binding.insuranceContainer.setVisible(false)
        } else {
            binding.insuranceContainer.setVisible(true)
            binding.insuranceTextView.text = insuranceMessage
        }

        // Capturing the bound executor here means a recycled holder's contact tap always uses the
        // id from its latest bind.
        binding.contactButton.setOnClickListener { onContactClick(this, executor, it) }
        binding.helpButton.setOnClickListener { onChatClick(this, it) }

        val description = executor.executorAbout
        // Unlike the nullable texts, the about text is non-null, and an empty string hides the
        // view.
        if (description.isEmpty()) {
            binding.aboutView.setVisible(false)
        } else {
            binding.aboutView.setVisible(true)
            binding.aboutView.text = description
        }
    }
}
