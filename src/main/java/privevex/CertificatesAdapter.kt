/*
 * RecyclerView adapter showing certificate preview images from UserProfileView.Certificate2 in
 * item_certificate rows. Each holder remembers the list index it was last bound to and passes that
 * index to the shared OnCertificateClickListener when its icon is tapped. setCertificates swaps in
 * a whole new list and rebinds every row, which also refreshes the index stored in each holder.
 */
package privevex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.userProfileImpl.presentation.UserProfileView
import com.zalmefen.utils.hasAdapterPosition
import app.binding3.ImageFrameBinding
import app.imageLoading.ImageLoaderHolder
import userprofile.R
import common.viewholder.BaseViewHolder

class CertificatesAdapter(
    certificates: List<UserProfileView.Certificate2>,
    private val callback: OnCertificateClickListener
) :
    RecyclerView.Adapter<CertificatesAdapter.CertificateViewHolder>() {

    interface OnCertificateClickListener {

        fun onCertificateClick(index: Int)

    }

    class CertificateViewHolder(
        parent: ViewGroup,
        private val callback: OnCertificateClickListener
    ) : BaseViewHolder(parent, R.layout.item_certificate) {

        private val binding = ImageFrameBinding.bind(itemView)

        // Index of the bound certificate, reported on click
        private var position = -1

        init {
            // The listener is set once per holder and reads position at click time, so it reports
            // the most recently bound index.
            binding.icon.setOnClickListener {
                if (hasAdapterPosition()) {
                    callback
                        .onCertificateClick(position)
                }
            }
        }

        fun bindCertificate(certificate: UserProfileView.Certificate2, position: Int) {
            this.position = position
            // Only previewUrl is used; the image loader puts it into binding.icon.
            ImageLoaderHolder.getImageLoader()
                .loadImage(binding.icon, certificate.previewUrl)
        }
    }

    private var certificates: kotlin.collections.List<UserProfileView.Certificate2>

    init {
        // Keeps the caller's list reference until setCertificates replaces it.
        this.certificates = certificates
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CertificateViewHolder {
        return CertificateViewHolder(parent, callback)
    }

    override fun onBindViewHolder(
        holder: CertificateViewHolder,
        position: Int
    ) {
        // Passing position keeps the holder's stored index matched to certificates; tapping the
        // third row reports index 2.
        holder.bindCertificate(certificates[position], position)
    }

    override fun getItemCount(): Int {
        return certificates.size
    }

    fun setCertificates(certificates: List<UserProfileView.Certificate2>) {
        this.certificates = certificates
        // A full rebind reruns bindCertificate for every visible row, so no holder keeps an index
        // from the old list.
        notifyDataSetChanged()
    }
}
