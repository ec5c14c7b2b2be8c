/*
 * Renders a scrollable catalogue of the control-cell components under a navigation bar. The bar's
 * back icon calls navigateUp on the NavController it is given. An outer column stacks that bar
 * above an inner column, and only the inner column scrolls, so the bar stays put while the cells
 * move beneath it. Each group opens with a centered caption Text naming the variant, followed by
 * repeated calls to one component with growing combinations of optional arguments. The only state
 * kept here is the scroll position.
 */
package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.zalmefen.designSystem.compose.components.controlCells.Cell
import com.zalmefen.designSystem.compose.components.controlCells.CellDisclosure
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellState
import com.zalmefen.designSystem.compose.components.controlCells.CellText
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.controlCells.ControlCellSubtitleState
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import icons.NavbarIcon
import theme.AppColors
import theme.AppTypography
import tokens.Spacing

/**
 * Stateless apart from the remembered scroll state. navController is only read inside the
 * back-click lambda, so recomposing the screen never navigates by itself; navigation happens only
 * when that lambda runs.
 */
@Composable
fun ControlCellsScreen(navController: NavController) {
    // This column has no scroll modifier, so its first child, the Navbar, is measured and placed
    // outside the scrolling content. Moving the Navbar into the inner column would make it scroll
    // away with the cells.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The lambda discards the Boolean that navigateUp returns, so a failed up-navigation has
        // no visible effect from this screen.
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { navController.navigateUp() },
            title = "Ячейки контролов",
        )

        // rememberScrollState keeps the scroll offset across recompositions of this screen.
        // verticalScroll measures its children with unbounded height, so the column grows to fit
        // every cell below and becomes scrollable once that height exceeds the space left under
        // the Navbar.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // All ten group captions use the same modifier, color, alignment and style, and differ
            // only in text. Changing how a caption looks means editing each of the ten copies.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell active",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )
            // This is the baseline for the group, with only a title and a state. The next four
            // calls add helperText, then leadingIcon, then trailingIcon, then all three together.
            // The same five-call pattern repeats for each of the six states shown, giving thirty
            // Cell calls in all.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Active,
            )

            // The helper string is identical in every Cell and MultiCell caption on this screen,
            // so each variant can be compared against the same text length.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Active,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            // Every icon argument on this screen, whether leadingIcon, trailingIcon or iconRes,
            // receives the same Spacing.icon value.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Active,
                leadingIcon = Spacing.icon
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Active,
                trailingIcon = Spacing.icon
            )

            // This is the fullest Active variant, with both icons and the helper text, for
            // comparing against the single-option calls above.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Active,
                leadingIcon = Spacing.icon,
                trailingIcon = Spacing.icon,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell empty",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // Empty is referenced without arguments, as are Active, EmptyError and Disabled. Only
            // Filled and FilledError take a value string.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Empty,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Empty,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Empty,
                leadingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Empty,
                trailingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Empty,
                leadingIcon = Spacing.icon,
                trailingIcon = Spacing.icon,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell filled",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // Filled receives the value text as a constructor argument, so a new instance is built
            // on every recomposition of this screen. The value stays the same across all five
            // Filled calls.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
                leadingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
                trailingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = ControlCellState.Filled("Значение"),
                leadingIcon = Spacing.icon,
                trailingIcon = Spacing.icon,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell active error",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // From this group on, every Cell uses a different title string. Across the Cell
            // groups, the title is set by group and not by the state passed in, so matching one
            // title to one state is not a rule this screen keeps.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.EmptyError,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.EmptyError,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.EmptyError,
                leadingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.EmptyError,
                trailingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.EmptyError,
                leadingIcon = Spacing.icon,
                trailingIcon = Spacing.icon,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell filled error",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // FilledError takes a value string the same way Filled does. This lets the filled and
            // filled-error groups be compared with identical value text.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
                leadingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
                trailingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.FilledError("Значение"),
                leadingIcon = Spacing.icon,
                trailingIcon = Spacing.icon,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell disabled",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // No click callback is passed to any Cell or MultiCell on this screen. Whatever
            // Disabled changes is decided inside Cell from the state alone.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.Disabled,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.Disabled,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.Disabled,
                leadingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.Disabled,
                trailingIcon = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = ControlCellState.Disabled,
                leadingIcon = Spacing.icon,
                trailingIcon = Spacing.icon,
                helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "MultiCell active",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // MultiCell names its options differently from Cell: subtitleState stands in for
            // state, iconRes for the icons, and caption for helperText. Each MultiCell group makes
            // four calls: the baseline, then with the icon, then with the caption, then with both.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
                iconRes = Spacing.icon
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
                caption = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Active,
                iconRes = Spacing.icon,
                caption = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "MultiCell filled",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // Filled takes the subtitle text as a named argument, whereas Active is referenced
            // without any argument.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled(subtitle = "Подзаголовок или пояснение"),
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled(subtitle = "Подзаголовок или пояснение"),
                iconRes = Spacing.icon
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled(subtitle = "Подзаголовок или пояснение"),
                caption = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                subtitleState = ControlCellSubtitleState.Filled(subtitle = "Подзаголовок или пояснение"),
                iconRes = Spacing.icon,
                caption = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell Disclosure",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // Unlike Cell and MultiCell, CellDisclosure is called without a modifier, and badge is
            // given as a String rather than the icon value used above. This call passes a long
            // title and subtitle, and the next call passes a short title with no subtitle, so both
            // sizes appear side by side.
            CellDisclosure(
                badge = "https://upload.wikimedia.org/wikipedia/en/7/7d/Lenna_%28test_image%29.png",
                title = "Заголовок фыва фыдвлаофыдвлао ыфдвлао фыдвлаофыдв лаофыдвлаофывдлао фыдвлао",
                subtitle = "Подзаголовок ыфвдлаоф ывдлаофы вдалофывдлао фывдлаодфывл аоыдфвлаодфывлоа",
                onClick = {}
            )

            // This is the short form, which omits subtitle entirely. The onClick lambda is empty,
            // so tapping the cell runs nothing.
            CellDisclosure(
                badge = "https://upload.wikimedia.org/wikipedia/en/7/7d/Lenna_%28test_image%29.png",
                title = "Заголовок",
                onClick = {}
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell Text",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // CellText repeats the long-then-short pairing used for CellDisclosure: a long title
            // with a subtitle here, then a short title alone. Neither call passes a badge or a
            // modifier.
            CellText(
                title = "Заголовок фыва фыдвлаофыдвлао ыфдвлао фыдвлаофыдв лаофыдвлаофывдлао фыдвлао",
                subtitle = "Подзаголовок ыфвдлаоф ывдлаофы вдалофывдлао фывдлаодфывл аоыдфвлаодфывлоа",
                onClick = {}
            )

            // This is the last item in the scrolling column. With an empty onClick, tapping it
            // does nothing, like the other disclosure and text cells on this screen.
            CellText(
                title = "Заголовок",
                onClick = {},
            )
        }
    }
}
