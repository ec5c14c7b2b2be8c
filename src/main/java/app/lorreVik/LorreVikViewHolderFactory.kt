package app.lorreVik

import com.zalmefen.cameraImpl.page.cameraResult.android.CameraResultFragment

/**
 * Builds a LorreVikViewHolder for the given camera result fragment.
 */
interface LorreVikViewHolderFactory {
    fun create(
        cameraResultFragment: CameraResultFragment,
    ): LorreVikViewHolder
}
