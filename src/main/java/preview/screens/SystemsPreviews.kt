/*
 * Builds a scrollable preview screen that shows sample rating bars, messages, tooltips and
 * spinners. SystemsScreen places a navbar with a back action above a scrolling column, and calls
 * each section composable between SectionDivider calls. Each section draws a headline and then
 * fixed sample values, and some sections also show a status badge. The only state is in
 * RatingBarWithState, where each instance remembers its own selected rating.
 */
package preview.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import catalog.ComponentStatus
import catalog.SectionDivider
import catalog.StatusBadge
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import components.Hint
import components.Message
import components.MessageType
import app.ui.components.RatingBar
import app.ui.components.RatingBarSelectable
import components.Spinner
import components.SpinnerStyle
import app.ui.components.ToolTip
import icons.OfflineIcon
import navbar.NavbarIcon
import navigation.Navigator
import theme.AppColors
import theme.AppTypography

@Composable
fun SystemsScreen(navigator: Navigator) {
    // The navbar sits outside the scrolling column, so it stays in place while the sections below
    // it scroll.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The back icon only calls navigator.navigateBack; the title is a fixed string.
        Navbar(
            startIcon = NavbarIcon.Back,
            onStartIconClick = { navigator.navigateBack() },
            title = "\u0421\u0438\u0441\u0442\u0435\u043c\u043d\u043e\u0435",
        )
        // rememberScrollState keeps the scroll position across recompositions. Dividers go before,
        // between and after every section, so there are five dividers for four sections.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            SectionDivider()
            RatingBars()
            SectionDivider()
            Messages()
            SectionDivider()
            ToolTips()
            SectionDivider()
            Spinners()
            SectionDivider()
        }
    }
}

@Composable
fun RatingBars() {
    // This horizontal padding applies to every child, including both headlines, the badges and all
    // the bars.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            "RatingBarWithState",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.headline,
        )
        StatusBadge(Modifier.padding(bottom = 16.dp), ComponentStatus.Draft)
        // The five instances start at ratings 1 through 5. The first has no top padding because
        // the badge's bottom padding already separates it.
        RatingBarWithState(1)
        RatingBarWithState(2, Modifier.padding(top = 10.dp))
        RatingBarWithState(3, Modifier.padding(top = 10.dp))
        RatingBarWithState(4, Modifier.padding(top = 10.dp))
        // Vertical padding, rather than top only, also leaves 10dp below the last interactive bar
        // before the next badge.
        RatingBarWithState(5, Modifier.padding(vertical = 10.dp))
        StatusBadge(Modifier.padding(bottom = 16.dp), ComponentStatus.Draft)
        Text(
            "RatingBar",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.headline,
        )
        // The read-only bars take Float ratings, and three of the samples, 2.5, 3.8 and 4.3, are
        // not whole numbers.
        RatingBar(rating = 1.0f)
        RatingBar(rating = 2.5f)
        RatingBar(rating = 3.8f)
        RatingBar(rating = 4.3f)
        RatingBar(rating = 5.0f)
    }
}

/**
 * Wraps RatingBarSelectable with local state so the bar can be clicked in the preview. Because
 * remember has no key, initialRating is read only on first composition, and passing a different
 * value later does not reset the bar. The modifier is passed through unchanged.
 */
@Composable
fun RatingBarWithState(initialRating: Int, modifier: Modifier = Modifier) {
    // Holds the selected rating so the bar can be tried out interactively
    var rating by remember { mutableStateOf(initialRating) }
    // onRatingChange writes the new value into the remembered state, which recomposes the bar with
    // it. Without that write, the bar would keep showing the initial rating.
    RatingBarSelectable(
        rating = rating,
        modifier = modifier,
        onRatingChange = { rating = it },
    )
}

@Composable
fun Messages() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            "Message",
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.headline,
        )
        // This section is marked Ready, while both rating bar sections are marked Draft.
        StatusBadge(Modifier.padding(bottom = 16.dp), ComponentStatus.Ready)
        // The samples show the three MessageType variants in turn: plain, with an action label,
        // and with the offline icon.
        Message(MessageType.Plain, "\u0428\u0430\u0431\u043b\u043e\u043d \u0443\u0434\u0430\u043b\u0451\u043d")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        Message(
            MessageType.WithAction("\u0412\u0435\u0440\u043d\u0443\u0442\u044c"),
            "\u041f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0441\u043a\u0440\u044b\u0442\u043e",
        )
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        Message(
            MessageType.WithIcon(OfflineIcon),
            "\u041d\u0435\u0442 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430",
        )
        // The trailing spacer leaves 16dp below the last message before the next divider.
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
    }
}

@Composable
fun ToolTips() {
    // Each row pairs a label with one tooltip variant. CenterVertically aligns the label with the
    // taller icon component in the same row.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            "\u041f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0430 \u043f\u043e \u043a\u043b\u0438\u043a\u0443 \u043d\u0430 \u0438\u043a\u043e\u043d\u043a\u0443 (hint)",
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp),
        )
        // Hint and ToolTip get the same text and the same 16dp padding, so the two components can
        // be compared directly.
        Hint(
            "\u0418\u043d\u043e\u0433\u0434\u0430 \u043f\u043e\u043b\u0435\u0437\u043d\u043e \u0440\u0430\u0437\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0443 \u043f\u043e\u0434 \u044f\u0447\u0435\u0439\u043a\u043e\u0439. \u041b\u0443\u0447\u0448\u0435 1\u20133 \u0441\u0442\u0440\u043e\u0447\u043a\u0438, \u043d\u0435 \u0431\u043e\u043b\u044c\u0448\u0435. ",
            Modifier.padding(16.dp),
        )
    }
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            "\u041f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0430 \u043f\u043e \u043a\u043b\u0438\u043a\u0443 \u043d\u0430 \u0438\u043a\u043e\u043d\u043a\u0443 (toolTip)",
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp),
        )
        ToolTip(
            "\u0418\u043d\u043e\u0433\u0434\u0430 \u043f\u043e\u043b\u0435\u0437\u043d\u043e \u0440\u0430\u0437\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0443 \u043f\u043e\u0434 \u044f\u0447\u0435\u0439\u043a\u043e\u0439. \u041b\u0443\u0447\u0448\u0435 1\u20133 \u0441\u0442\u0440\u043e\u0447\u043a\u0438, \u043d\u0435 \u0431\u043e\u043b\u044c\u0448\u0435. ",
            Modifier.padding(16.dp),
        )
    }
}

@Composable
fun Spinners() {
    // background comes before padding in the chain, so the colour also fills the padded area. The
    // text colours are set explicitly so they can be read against AppColors.background.
    Column(
        modifier = Modifier
            .background(AppColors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Text(
            "Spinners",
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppColors.textPrimary,
            style = AppTypography.headline,
        )
        SpinnerWithLabel(SpinnerStyle.Light, "Light")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        SpinnerWithLabel(SpinnerStyle.Dark, "Dark")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        SpinnerWithLabel(SpinnerStyle.NoBgLight, "NoBgLight")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        SpinnerWithLabel(SpinnerStyle.NoBgDark, "NoBgDark")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        SpinnerWithLabel(SpinnerStyle.Ring, "Ring")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        // White is called once with no argument, which uses its default colour, and once with
        // AppColors.green, so both forms are shown.
        SpinnerWithLabel(SpinnerStyle.White(), "White default")
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        SpinnerWithLabel(SpinnerStyle.White(AppColors.green), "White with custom color (green)")
    }
}

/**
 * Puts one spinner, padded 16dp on each side, next to its label. The label is vertically centred
 * against the spinner's height.
 */
@Composable
fun SpinnerWithLabel(style: SpinnerStyle, label: String) {
    Row {
        Spinner(style, Modifier.padding(horizontal = 16.dp))
        Text(
            label,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
    }
}
