package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalmefen.designSystem.compose.components.navbar.NavbarAction
import com.zalmefen.presentation.compose.ScreenState
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.AlbumEvent
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.UiState
import kotlin.jvm.functions.Function2
import resources.Strings
import strings.stringResource

/**
 * Заголовок экрана с действием сохранения
 *
 * Действие показывается только для загруженного содержимого с isUploadInProcess
 */
internal class WeldeDorTopBar(
    private val state: ScreenState<UiState>?,
    private val onEvent: (AlbumEvent) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Shows the save action only when the data is Content with isUploadInProcess true; a null
     * state, other data or a false flag leave an empty group.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Runs only if a parameter changed (bits 0x3 not equal to 0x2) or the composer cannot
        // skip; the low bit of changed is passed along with it.
        if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    838417281,
                    changed,
                    -1,
                    "com.zalmefen.torbeNoImpl.pages.weldeDor.android.WeldeDor.<anonymous>.<anonymous> (WeldeDorScreen.kt:114)"
                )
            }
            // The as? cast yields null for a null state, null data or any other UiState, and all
            // of these fall through to the else branch.
            val content: UiState.Content? = state?.data as? UiState.Content
            when {
                content != null && content.isUploadInProcess -> {
                    composer.startReplaceGroup(2054498921)
                    val text: String = stringResource(
                        Strings.save,
                        arrayOf<Any>(),
                        composer,
                        0
                    )
                    val title: String = text
                    val handlerChanged = composer.changed(onEvent)
                    val handler: (AlbumEvent) -> Unit = onEvent
                    var onClick = composer.rememberedValue()
                    // The save handler is rebuilt only when onEvent changes or nothing is
                    // remembered yet.
                    if (handlerChanged || onClick == Composer.Empty) {
                        onClick = WeldeDorSaveAction(
                            handler
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    NavbarAction(
                        title,
                        null,
                        onClick as () -> Unit,
                        composer,
                        0,
                        0x2
                    )
                }

                else -> composer.startReplaceGroup(2050139329)
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
