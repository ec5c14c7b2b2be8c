/*
 * Builds a scrollable preview screen that shows the design-system selector cells (radio, checkbox,
 * switch and seek bar), each in several configurations. Each section function emits a heading, a
 * separator and a few sample cells divided by thin dividers. The cells are wrapped in small
 * stateful composables that keep their own remembered value, so every sample can be toggled on its
 * own without outside state. SelectorsScreen stacks the sections under a navbar whose back action
 * pops the NavController back stack.
 */
package com.zalmefen.designSystem.preview.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.selectors.CellCheckBox
import com.zalmefen.designSystem.compose.components.selectors.CellRadio
import com.zalmefen.designSystem.compose.components.selectors.CellSeekBar
import com.zalmefen.designSystem.compose.components.selectors.CellSwitch
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import icons.DesignIcons
import app.designsystem.DesignColors
import theme.DesignTypography

/**
 * Wraps CellCheckBox with a checked flag of its own that starts false; onCheckedChange writes the
 * new value straight back, so each sample toggles independently of the others.
 */
@Composable
private fun CellCheckBoxWithState(
    modifier: Modifier = Modifier,
    leadingIconRes: Int? = null,
    title: String,
    subtitle: String = ""
) {
    // remember keeps the flag across recompositions; without it every recomposition would reset it
    // to false and the box would never stay checked.
    var checked by remember { mutableStateOf(false) }
    CellCheckBox(
        modifier = modifier,
        iconRes = leadingIconRes,
        title = title,
        subtitle = subtitle,
        checked = checked,
        onCheckedChange = { checked = it }
    )
}

/**
 * Shows three samples: title only, icon with subtitle, and subtitle without icon. It emits its
 * children with no container of its own, so it relies on the caller's Column to stack them
 * vertically.
 */
@Composable
private fun CellCheckBoxes() {
    val textPadding = Modifier.padding(16.dp)
    Text(text = "Cell Checkbox", modifier = textPadding, style = DesignTypography.sectionTitle)

    Separator(style = SeparatorStyle.Default)

    CellCheckBoxWithState(leadingIconRes = null, title = "Ячейка с чекбоксом")

    // A 4dp tall divider in the divider colour spaces the samples apart.
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    CellCheckBoxWithState(
        leadingIconRes = DesignIcons.cellIcon,
        title = "Ячейка с чекбоксом",
        subtitle = "Подзаголовок или пояснение"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    CellCheckBoxWithState(
        leadingIconRes = null,
        title = "Ячейка с чекбоксом",
        subtitle = "Подзаголовок или пояснение"
    )
}

/**
 * onClick flips the flag, so clicking a selected radio deselects it again. Each radio holds its
 * own state, so the three samples do not form a mutually exclusive group.
 */
@Composable
private fun CellRadioWithState(
    modifier: Modifier = Modifier,
    leadingIconRes: Int? = null,
    title: String,
    subtitle: String = ""
) {
    var checked by remember { mutableStateOf(false) }
    CellRadio(
        modifier = modifier,
        icon = leadingIconRes,
        title = title,
        subtitle = subtitle,
        selected = checked,
        onClick = { checked = !checked }
    )
}

@Composable
private fun CellRadios() {
    val textPadding = Modifier.padding(16.dp)
    Text(text = "Cell Radio", modifier = textPadding, style = DesignTypography.sectionTitle)

    Separator(style = SeparatorStyle.Default)

    CellRadioWithState(leadingIconRes = null, title = "Ячейка c радиокнопкой")

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    CellRadioWithState(
        leadingIconRes = DesignIcons.cellIcon,
        title = "Ячейка c радиокнопкой",
        subtitle = "Подзаголовок или пояснение"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    CellRadioWithState(
        leadingIconRes = null,
        title = "Ячейка c радиокнопкой",
        subtitle = "Подзаголовок или пояснение"
    )
}

/**
 * enabled is forwarded unchanged, which lets the section show one active and one disabled seek bar
 * built from the same code.
 */
@Composable
private fun CellSeekBarWithState(enabled: Boolean = true) {
    // The value is kept as an Int that starts at 40. The slider's Float is truncated by toInt, so
    // 57.8 becomes 57 and the title always shows whole kilometres within the 1 to 100 range.
    var value by remember { mutableStateOf(40) }
    CellSeekBar(
        icon = DesignIcons.seekBarIcon,
        title = "Поиск на расстоянии $value км",
        value = value.toFloat(),
        valueRadius = 1f..100f,
        enabled = enabled,
        onValueChange = { value = it.toInt() }
    )
}

@Composable
private fun CellSeekBars() {
    val textPadding = Modifier.padding(16.dp)
    Text(text = "Cell SeekBar", modifier = textPadding, style = DesignTypography.sectionTitle)

    Separator(style = SeparatorStyle.Default)

    CellSeekBarWithState()

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    CellSeekBarWithState(enabled = false)
}

/**
 * isAndroidValue only seeds the initial checked state. hided defaults to true, which blanks the
 * caption, so a hint appears only when hided is false and hint is non-empty.
 */
@Composable
private fun CellSwitchWithState(
    modifier: Modifier = Modifier,
    leadingIconRes: Int? = null,
    title: String,
    subtitle: String = "",
    hint: String = "",
    isAndroidValue: Boolean = false,
    hided: Boolean = true
) {
    // remember has no key, so changing isAndroidValue after the first composition does not reset
    // the switch.
    var isChecked by remember { mutableStateOf(isAndroidValue) }

    // Caption choice example: with hided false and a hint, the hint text is shown; with hided
    // true, an empty caption is passed whatever hint holds.
    CellSwitch(
        modifier = modifier,
        iconRes = leadingIconRes,
        title = title,
        subtitle = subtitle,
        caption = if (hided) "" else hint,
        checked = isChecked,
        onCheckedChange = { isChecked = it }
    )
}

@Composable
private fun CellSwitches() {
    val textPadding = Modifier.padding(16.dp)
    Text(text = "Cell Switch", modifier = textPadding, style = DesignTypography.sectionTitle)

    Separator(style = SeparatorStyle.Default)

    CellSwitchWithState(leadingIconRes = null, title = "Значение Android")

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    // Starts switched on; hided is false but no hint is given, so the caption is still empty.
    CellSwitchWithState(
        leadingIconRes = DesignIcons.cellIcon,
        title = "Значение Android",
        subtitle = "Подзаголовок или пояснение",
        isAndroidValue = true,
        hided = false
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    // Starts off and shows the hint as a caption, because hided is false.
    CellSwitchWithState(
        leadingIconRes = null,
        title = "Значение Android",
        subtitle = "Подзаголовок или пояснение",
        hint = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        isAndroidValue = false,
        hided = false
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    // hided keeps its default of true here, so the caption is passed as empty despite the hint.
    CellSwitchWithState(
        leadingIconRes = DesignIcons.cellIcon,
        title = "Значение Android",
        subtitle = "Подзаголовок или пояснение",
        hint = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
    )
}

/**
 * Entry composable for the selectors preview. The outer column fills the screen, with the navbar
 * first and the scrolling content below it.
 */
@Composable
fun SelectorsScreen(navController: NavController) {
    Column(modifier = Modifier.fillMaxSize()) {
        Navbar(
            navIcon = NavbarIcon.Back,
            onNavClick = { navController.popBackStack() },
            title = "Селекторы"
        )

        // Only this inner column scrolls, so the navbar stays fixed. rememberScrollState keeps the
        // scroll position across recompositions. The sections appear in the order radios,
        // checkboxes, switches, seek bars, each preceded by a SeparatorBig.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            SeparatorBig()

            CellRadios()

            SeparatorBig()

            CellCheckBoxes()

            SeparatorBig()

            CellSwitches()

            SeparatorBig()

            CellSeekBars()
        }
    }
}
