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
import com.zalmefen.designSystem.compose.components.controlCells.CellStates
import com.zalmefen.designSystem.compose.components.controlCells.CellText
import com.zalmefen.designSystem.compose.components.controlCells.MultiCell
import com.zalmefen.designSystem.compose.components.controlCells.MultiCellStates
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.navbar.NavbarAction
import theme.AppColors
import theme.AppTypography
import tokens.Spacing

/**
 * This is a preview catalogue. Each Cell state is shown in the same five variants, in the same
 * order, under a centred caption: bare, with description, with leftNode, with rightNode, and with
 * both nodes plus description. Keep that order when adding a state, so the groups stay comparable.
 */
@Composable
fun ControlCellsScreen(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Navbar(
            navbarAction = NavbarAction.Back,
            onAction = { navController.navigateUp() },
            title = "Ячейки контролов",
        )

        // Only this inner Column scrolls. The Navbar sits outside it, so it stays pinned at the
        // top while the previews scroll underneath. rememberScrollState keeps the scroll offset
        // across recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Every section caption uses the same width, colour, alignment and style. Copy this
            // block unchanged when adding a section, so captions look uniform.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell active",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.ActiveCellState,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.ActiveCellState,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.ActiveCellState,
                leftNode = Spacing.icon
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.ActiveCellState,
                rightNode = Spacing.icon
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.ActiveCellState,
                leftNode = Spacing.icon,
                rightNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell empty",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.EmptyCellState,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.EmptyCellState,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.EmptyCellState,
                leftNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.EmptyCellState,
                rightNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.EmptyCellState,
                leftNode = Spacing.icon,
                rightNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell filled",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // FilledCellState carries the value string shown in the cell. The Active, Empty, Error
            // and Disabled states are passed without arguments.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.FilledCellState("Значение"),
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.FilledCellState("Значение"),
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.FilledCellState("Значение"),
                leftNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.FilledCellState("Значение"),
                rightNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = CellStates.FilledCellState("Значение"),
                leftNode = Spacing.icon,
                rightNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell active error",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // The error and disabled groups use a different title string from the active, empty
            // and filled groups. All variants within one group share the same title.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.ErrorCellState,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.ErrorCellState,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.ErrorCellState,
                leftNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.ErrorCellState,
                rightNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.ErrorCellState,
                leftNode = Spacing.icon,
                rightNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell filled error",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // FilledErrorCellState also carries a value string, which pairs the filled layout with
            // the error state.
            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.FilledErrorCellState("Значение"),
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.FilledErrorCellState("Значение"),
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.FilledErrorCellState("Значение"),
                leftNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.FilledErrorCellState("Значение"),
                rightNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.FilledErrorCellState("Значение"),
                leftNode = Spacing.icon,
                rightNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell disabled",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.DisabledCellState,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.DisabledCellState,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.DisabledCellState,
                leftNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.DisabledCellState,
                rightNode = Spacing.icon,
            )

            Cell(
                modifier = Modifier.fillMaxWidth(),
                title = "Что-то не так",
                state = CellStates.DisabledCellState,
                leftNode = Spacing.icon,
                rightNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "MultiCell active",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // MultiCell takes leadingNode rather than leftNode/rightNode and has no trailing slot.
            // Its groups therefore have four variants instead of five: bare, leading node,
            // description, and leading node with description.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.ActiveMultiCellState,
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.ActiveMultiCellState,
                leadingNode = Spacing.icon
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.ActiveMultiCellState,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.ActiveMultiCellState,
                leadingNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "MultiCell filled",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // The filled MultiCell group differs from the active one only in its state.
            // MultiCellWithSubtitle carries the subtitle text, while ActiveMultiCellState takes no
            // argument.
            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.MultiCellWithSubtitle(subtitle = "Подзаголовок или пояснение"),
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.MultiCellWithSubtitle(subtitle = "Подзаголовок или пояснение"),
                leadingNode = Spacing.icon
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.MultiCellWithSubtitle(subtitle = "Подзаголовок или пояснение"),
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            MultiCell(
                modifier = Modifier.fillMaxWidth(),
                title = "Заголовок ячейки",
                state = MultiCellStates.MultiCellWithSubtitle(subtitle = "Подзаголовок или пояснение"),
                leadingNode = Spacing.icon,
                description = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cell Disclosure",
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.description
            )

            // Unlike Cell, CellDisclosure and CellText get no modifier here, so they use whatever
            // default their own signatures define. The image is given as a remote URL, not a
            // bundled resource. onClick is a no-op because this screen only shows appearance.
            CellDisclosure(
                imageUrl = "https://upload.wikimedia.org/wikipedia/en/7/7d/Lenna_%28test_image%29.png",
                title = "Заголовок фыва фыдвлаофыдвлао ыфдвлао фыдвлаофыдв лаофыдвлаофывдлао фыдвлао",
                description = "Подзаголовок ыфвдлаоф ывдлаофы вдалофывдлао фывдлаодфывл аоыдфвлаодфывлоа",
                onClick = {}
            )

            // This pairs with the call above, with a short title and no description, so both the
            // long and the minimal layouts are visible side by side.
            CellDisclosure(
                imageUrl = "https://upload.wikimedia.org/wikipedia/en/7/7d/Lenna_%28test_image%29.png",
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

            // As with CellDisclosure, CellText is shown once with a long title and description and
            // once with only a short title. onClick does nothing in both.
            CellText(
                title = "Заголовок фыва фыдвлаофыдвлао ыфдвлао фыдвлаофыдв лаофыдвлаофывдлао фыдвлао",
                description = "Подзаголовок ыфвдлаоф ывдлаофы вдалофывдлао фывдлаодфывл аоыдфвлаодфывлоа",
                onClick = {}
            )

            CellText(
                title = "Заголовок",
                onClick = {},
            )
        }
    }
}
