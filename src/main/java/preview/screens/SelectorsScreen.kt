/*
 * Builds a scrollable preview screen that shows the design system's selector cells (radio,
 * checkbox, switch and seek bar) in several configurations each. selectorsScreen puts a Navbar
 * above a scrolling column and calls one section function per control type, with a
 * DividerComposable between sections. Each section draws a title, a spacer and a few cells
 * separated by 4 dp dividers. Every cell goes through a private wrapper that remembers its own
 * state and writes the component's callback back into it. As a result, each cell toggles or slides
 * on its own, apart from the other cells and from the presenter.
 */
package preview.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.selectors.CellCheckBox
import com.zalmefen.designSystem.compose.components.selectors.CellRadio
import com.zalmefen.designSystem.compose.components.selectors.CellSeekBar
import com.zalmefen.designSystem.compose.components.selectors.CellSwitch
import components.DividerComposable
import components.SpacerComposable
import components.ThemeDimens
import navigation.UserPreference
import resources.DrawableRes
import t7.e0_2

@Composable
fun selectorsScreen(presenter: e0_2) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Navbar sits outside the scrolling column, so it stays in place while the sections
        // scroll. Only the left-icon click reaches the presenter, by calling its H.
        Navbar(
            leftIcon = UserPreference.backIcon,
            onLeftClick = { presenter.H() },
            title = "Селекторы"
        )

        // rememberScrollState keeps the scroll position across recompositions. The sections appear
        // in the order radios, checkboxes, switches, seek bars.
        Column(
            modifier = Modifier.verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DividerComposable()
            cellRadios()
            DividerComposable()
            cellCheckBoxes()
            DividerComposable()
            cellSwitches()
            DividerComposable()
            cellSeekBars()
        }
    }
}

@Composable
private fun cellSwitches() {
    // Every section opens the same way: a 16 dp padded title in AppTheme.titleStyle, then a spacer
    // of ThemeDimens.spacing.
    Text(text = "Cell Switch", modifier = Modifier.padding(16.dp), style = AppTheme.titleStyle)

    SpacerComposable(ThemeDimens.spacing)

    /* --- One-Line primary --- */
    cellSwitchWithState(
        title = "Значение Android"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    // This cell starts on and is disabled, so it shows the locked-on look with an icon and a
    // subtitle.
    cellSwitchWithState(
        icon = DrawableRes.icon,
        title = "Значение Android",
        subtitle = "Подзаголовок или пояснение",
        checked = true,
        enabled = false
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    // This is like the previous cell, but it starts off, has no icon and adds a hint text.
    cellSwitchWithState(
        title = "Значение Android",
        subtitle = "Подзаголовок или пояснение",
        hint = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        checked = false,
        enabled = false
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    // checked and enabled keep their defaults, so this is the interactive version of the two
    // locked cells above.
    cellSwitchWithState(
        icon = DrawableRes.icon,
        title = "Значение Android",
        subtitle = "Подзаголовок или пояснение",
        hint = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше."
    )

}

@Composable
private fun cellSwitchWithState(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    title: String,
    subtitle: String = "",
    hint: String = "",
    checked: Boolean = false,
    enabled: Boolean = true
) {
    // checked only seeds the state. remember keeps the first value, so a later change to the
    // checked argument at the same call site does not reset isChecked, and only onToggle writes it
    // afterwards.
    var isChecked by remember { mutableStateOf(checked) }

    CellSwitch(
        modifier = modifier,
        icon = icon,
        title = title,
        subtitle = subtitle,
        hint = hint,
        checked = isChecked,
        enabled = enabled,
        onToggle = { isChecked = it }

    )
}


@Composable
private fun cellSeekBars() {
    Text(text = "Cell SeekBar", modifier = Modifier.padding(16.dp), style = AppTheme.titleStyle)

    SpacerComposable(ThemeDimens.spacing)
    cellSeekBarWithState()
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )
    // This bar has its own remembered state, so dragging the first bar never moves this disabled
    // one.
    cellSeekBarWithState(enabled = false)

}

@Composable
private fun cellSeekBarWithState(enabled: Boolean = true) {
    // Each bar starts at 40, which lies inside the 1..100 range passed below. The title reads the
    // same state, so the kilometre figure in the title is rebuilt on every change.
    var seekValue by remember { mutableStateOf(40) }

    CellSeekBar(
        icon = DrawableRes.seekIcon,
        title = "Поиск на расстоянии $seekValue км",
        value = seekValue.toFloat(),
        range = 1f..100f,
        enabled = enabled,
        onValueChange = { seekValue = it.toInt() }
    )
}

@Composable
private fun cellCheckBoxes() {
    Text(text = "Cell Checkbox", modifier = Modifier.padding(16.dp), style = AppTheme.titleStyle)

    SpacerComposable(ThemeDimens.spacing)

    /* --- One-Line primary --- */
    cellCheckBoxWithState(
        title = "Ячейка с чекбоксом"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    cellCheckBoxWithState(
        icon = DrawableRes.icon,
        title = "Ячейка с чекбоксом",
        description = "Подзаголовок или пояснение"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    cellCheckBoxWithState(
        title = "Ячейка с чекбоксом",
        description = "Подзаголовок или пояснение"
    )

}


@Composable
private fun cellCheckBoxWithState(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    title: String,
    description: String = ""
) {
    // Every checkbox starts unchecked. onCheckedChange stores whichever Boolean the component
    // reports, so the state follows the component's own decision.
    var checked by remember { mutableStateOf(false) }

    CellCheckBox(
        modifier = modifier,
        icon = icon,
        title = title,
        description = description,
        checked = checked,
        onCheckedChange = { checked = it }
    )

}

@Composable
private fun cellRadios() {
    Text(text = "Cell Radio", modifier = Modifier.padding(16.dp), style = AppTheme.titleStyle)

    SpacerComposable(ThemeDimens.spacing)

    /* --- One-Line primary --- */
    cellRadioWithState(
        title = "Ячейка c радиокнопкой"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    cellRadioWithState(
        icon = DrawableRes.icon,
        title = "Ячейка c радиокнопкой",
        description = "Подзаголовок или пояснение"
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.divider
    )

    cellRadioWithState(
        title = "Ячейка c радиокнопкой",
        description = "Подзаголовок или пояснение"
    )

}

@Composable
private fun cellRadioWithState(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    title: String,
    description: String = ""
) {
    // Each radio keeps a separate flag and no group state links them, so more than one radio can
    // be selected at once.
    var selected by remember { mutableStateOf(false) }

    CellRadio(
        modifier = modifier,
        icon = icon,
        title = title,
        description = description,
        checked = selected,
        onSelected = { selected = !selected }
    )

}
