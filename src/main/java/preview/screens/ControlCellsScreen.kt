/*
 * Renders a catalogue screen that shows the design system's control cell components in each state
 * they accept, one labelled section per state. A fixed navigation bar sits above a scrollable
 * column, and inside it each centred title is followed by that state's variants. Cell sections
 * each hold five calls: the header alone, then with a tooltip, a start drawable, an end drawable,
 * and finally all three together. The MultiCell, CellDisclosure and CellText sections follow the
 * same title-then-examples pattern. The only behaviour is the back action, which goes through a
 * private helper to the injected navigator.
 */
package preview.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.CellDisclosure
import com.zalmefen.designSystem.compose.components.controlCells.CellText
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellSubtitleState
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import navbar.NavbarAction
import navigation.ScreenNavigator
import resources.DrawableRes
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * Takes only the navigator and holds no state of its own apart from the remembered scroll
 * position, so every recomposition draws the same fixed set of examples.
 */
@Composable
fun ControlCellsScreen(navigator: ScreenNavigator) {
    // The outer column only stacks the navigation bar above the scrolling content. Keeping the bar
    // outside the scrolled column is what keeps it in place while the examples move.
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The back action is the screen's only route to the navigator; the lambda captures the
        // navigator parameter and hands it to the helper at the end of the file.
        Navbar(
            startAction = NavbarAction.Back,
            onBackClick = { onNavigateBack(navigator) },
            title = "Ячейки контролов",
        )

        // rememberScrollState keeps the offset across recompositions, so the list does not jump
        // back to the top when the screen redraws. Only this inner column scrolls, and it carries
        // no fillMaxWidth modifier of its own.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // Each section title fills the width, so TextAlign.Center centres the text across the
            // whole screen. Without fillMaxWidth the Text would only be as wide as its content,
            // and centring would have no visible effect inside the start-aligned column.
            Text(
                text = "Cell active",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // The first call of every Cell section passes just a header and a state. Each later
            // call in the section adds optional arguments, so the five calls can be compared side
            // by side.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Active
            )
            // The tooltip string is identical in every section that uses one, so the only
            // difference between sections is the state argument.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Active,
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )
            // Start and end drawables use the same sample icon, so the two variants differ only in
            // where the icon is placed.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Active,
                startDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Active,
                endDrawable = DrawableRes.sampleIcon
            )
            // The final variant of each section combines the tooltip and both drawables. It uses
            // trailing commas and a different argument order from the calls above, which named
            // arguments allow without changing the result.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.Active,
                startDrawable = DrawableRes.sampleIcon,
                endDrawable = DrawableRes.sampleIcon,
            )

            // The Empty section repeats the Active section's five argument combinations exactly;
            // only the ControlCellState value changes.
            Text(
                text = "Cell empty",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Empty
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Empty,
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Empty,
                startDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Empty,
                endDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.Empty,
                startDrawable = DrawableRes.sampleIcon,
                endDrawable = DrawableRes.sampleIcon,
            )

            Text(
                text = "Cell filled",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // Filled is the first state that carries data, the value string "Значение". The same
            // string is passed to all five Filled calls, so the display value stays constant while
            // the decorations vary.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение")
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.Filled("Значение")
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
                startDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
                endDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.Filled("Значение"),
                startDrawable = DrawableRes.sampleIcon,
                endDrawable = DrawableRes.sampleIcon,
            )

            // The error and disabled sections switch the header to a different text, so they can
            // be told apart from the neutral sections.
            Text(
                text = "Cell active error",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // ActiveError takes no value, like Active and Empty. Its calls end with a trailing
            // comma after state, which Kotlin accepts.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.ActiveError,
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.ActiveError,
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.ActiveError,
                startDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.ActiveError,
                endDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.ActiveError,
                startDrawable = DrawableRes.sampleIcon,
                endDrawable = DrawableRes.sampleIcon,
            )

            // FilledError pairs with Filled in the same way that ActiveError pairs with Active. It
            // carries the same value string, so a filled cell and its error form can be compared
            // directly.
            Text(
                text = "Cell filled error",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // Same five-call layout as the Filled section, with FilledError in place of Filled.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.FilledError("Значение")
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.FilledError("Значение")
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
                startDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
                endDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.FilledError("Значение"),
                startDrawable = DrawableRes.sampleIcon,
                endDrawable = DrawableRes.sampleIcon,
            )

            // The Disabled section reuses the error header text, but its state is the
            // parameterless Disabled rather than an error state.
            Text(
                text = "Cell disabled",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // Disabled examples receive no click or change callbacks; like every Cell call here,
            // they pass only display arguments.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.Disabled,
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.Disabled,
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.Disabled,
                startDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                state = ControlCellState.Disabled,
                endDrawable = DrawableRes.sampleIcon
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                header = "Что-то не так",
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
                state = ControlCellState.Disabled,
                startDrawable = DrawableRes.sampleIcon,
                endDrawable = DrawableRes.sampleIcon,
            )

            // The MultiCell sections show four variants, not five. No call passes an endDrawable,
            // and state is passed as subtitleState using ControlCellSubtitleState instead of
            // ControlCellState.
            Text(
                text = "MultiCell active",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // The plain variant gives only a header and the Active subtitle state. Active carries
            // no text, whereas Filled in the next section carries a subtitle string.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active
            )
            // This call passes startDrawable before tooltip, while the last variant below passes
            // both. Together the four calls cover icon only, tooltip only and both.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
                startDrawable = DrawableRes.sampleIcon
            )
            // Tooltip without an icon, completing the second of the two on/off combinations for
            // the optional arguments.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )
            // Both optional arguments together, the last of the four MultiCell combinations for
            // this subtitle state.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
                startDrawable = DrawableRes.sampleIcon,
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            // The Filled section mirrors the Active MultiCell section call for call; only the
            // subtitle state changes, now carrying the subtitle text.
            Text(
                text = "MultiCell filled",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // The same subtitle string is reused across all four Filled calls so the variants stay
            // comparable.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled("Подзаголовок или пояснение")
            )
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled("Подзаголовок или пояснение"),
                startDrawable = DrawableRes.sampleIcon
            )
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled("Подзаголовок или пояснение"),
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                header = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled("Подзаголовок или пояснение"),
                startDrawable = DrawableRes.sampleIcon,
                tooltip = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            // CellDisclosure and CellText are each shown twice: a long-text version with both
            // header and subtitle, then a short version with the optional text left out.
            Text(
                text = "Cell Disclosure",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // Unlike the Cell and MultiCell calls, this passes no modifier. The image is given as
            // a string rather than a drawable resource, and onClick is an empty lambda, so tapping
            // does nothing on this screen.
            CellDisclosure(
                header = "Заголовок фыва фыдвлаофыдвлао ыфдвлао фыдвлаофыдв лаофыдвлаофывдлао фыдвлао",
                subtitle = "Подзаголовок ыфвдлаоф ывдлаофы вдалофывдлао фывдлаодфывл аоыдфвлаодфывлоа",
                image = "https://upload.wikimedia.org/wikipedia/en/7/7d/Lenna_%28test_image%29.png",
                onClick = {}
            )
            // Leaves out subtitle, so this is the minimal form: header, image and click handler
            // only.
            CellDisclosure(
                header = "Заголовок",
                image = "https://upload.wikimedia.org/wikipedia/en/7/7d/Lenna_%28test_image%29.png",
                onClick = {}
            )

            // The last section title. The layout ends after the two CellText calls below, and no
            // trailing spacer is added.
            Text(
                text = "Cell Text",
                modifier = Modifier.fillMaxWidth(),
                color = DesignColors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignTypography.title
            )

            // CellText takes its main text as suffix, with a matching onSuffixClick callback. The
            // callback is an empty lambda here, so the example has no click behaviour.
            CellText(
                suffix = "Заголовок фыва фыдвлаофыдвлао ыфдвлао фыдвлаофыдв лаофыдвлаофывдлао фыдвлао",
                subtitle = "Подзаголовок ыфвдлаоф ывдлаофы вдалофывдлао фывдлаодфывл аоыдфвлаодфывлоа",
                onSuffixClick = {}
            )
            // Leaves out subtitle to show the single-line form next to the long version above.
            CellText(
                suffix = "Заголовок",
                onSuffixClick = {}
            )
        }
    }
}

/**
 * A top-level private function rather than an inline lambda body. The Navbar callback only
 * captures the navigator and calls this, so back navigation is defined in one place.
 */
private fun onNavigateBack(navigator: ScreenNavigator) {
    // Delegates entirely to the navigator. This screen does not pop or reset its own state, so
    // what happens on back depends on the ScreenNavigator implementation it receives.
    navigator.navigateBack()
}
