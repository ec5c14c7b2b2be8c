/*
 * A no-argument callback that reloads the given view model each time it is invoked.
 */
package ru.fendatia.cbr.internal.presentation.screen.preview.photo

internal class RefreshCallback(
    private val model: CBRPreviewPhotoDocumentViewModel,
) : () -> Unit {

    override fun invoke() {
        runAction()
    }

    private fun runAction() {
        model.reload()
    }
}
