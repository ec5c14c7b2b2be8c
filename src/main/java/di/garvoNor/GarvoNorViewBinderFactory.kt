/*
 * Builds a view binder for a given GarvoNor bottom sheet fragment, so binding happens once that
 * fragment instance exists.
 */
package di.garvoNor

import app.garvonor.GarvoNorViewBinder
import com.zalmefen.taskCardImpl.features.garvoNor.android.GarvoNorBottomSheetDialogFragment

interface GarvoNorViewBinderFactory {
    fun create(
        fragment: GarvoNorBottomSheetDialogFragment
    ): GarvoNorViewBinder
}
