/*
 * Gathers what task creation reads: the price range, task suggests, suggest placeholders, image
 * upload, the TorbeNo load, observe and get actions with RalteTec add and delete, and the pending
 * navigation actions.
 */
package app.di2

import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.launcher.navigation.ClearPendingNavigationAction
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.launcher.navigation.SavePendingNavigationAction
import com.zalmefen.priceRange.interactors.PriceRangeInteractor
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo

interface TaskCreationDependencies {
    val priceRangeInteractor: PriceRangeInteractor
    val taskSuggests: SoltaZoInteractors
    /**
     * The TorbeNo and RalteTec members go by their types. For example, ralteTecCreator holds
     * ObserveTorbeNo and ralteTecReader holds AddRalteTec.
     */
    val loadTorbeNo: LoadTorbeNo
    val ralteTecCreator: ObserveTorbeNo
    val ralteTecReader: AddRalteTec
    val ralteTecEditor: GetTorbeNo
    val deleteRalteTec: DeleteRalteTec
    val uploadImage: UploadImage
    /**
     * Placeholders come as one action that loads and updates them and one getter for the cached
     * copy.
     */
    val loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders
    val cachedSuggestPlaceholders: GetCachedSuggestPlaceholders

    /**
     * One pending navigation action is handled by three objects: save, get-and-clear, and clear.
     */
    val navigationCommands: GetAndClearPendingNavigationAction
    val navigationRouter: SavePendingNavigationAction
    val navigationLauncher: ClearPendingNavigationAction
}
