package datepicker

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeDatePickerResult
import com.zalmefen.designSystem.dialogsImpl.R
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.base.ItemsDrumPicker
import com.zalmefen.designSystem.dialogsImpl.composeDrumPickers.composeDatePickerDialog.TimeInterval
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import navigation.ResultReceiver
import theme.AppColors
import theme.AppTypography

/** Minutes between two rows of the minute drum: TimeInterval.MINUTE's 12 rows cover an hour. */
private const val MINUTE_STEP = 60 / 12

/**
 * The date and time picker of ComposeDatePickerActivity: a day drum (today and the following days,
 * TimeInterval.DAY rows), an hour drum and a minute drum in 5-minute steps, under the request's
 * label and Done. Done hands the chosen moment (local time, seconds dropped) back to the activity
 * [context], a ResultReceiver; isTimeChangedByUser is the request's flag, or true when the hour or
 * minute differs from the one the picker opened with.
 */
@Composable
fun datePickerScreen(context: Context, request: ComposeDatePickerDialogRequest) {
    val initial = remember { DrumPositions.of(request.initDate, Calendar.getInstance()) }
    val day = remember { mutableStateOf(initial.day) }
    val hour = remember { mutableStateOf(initial.hour) }
    val minute = remember { mutableStateOf(initial.minute) }
    val dayLabels = remember { dayLabels(Calendar.getInstance()) }

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .background(AppColors.background)
            .fillMaxWidth()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = request.label.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                style = AppTypography.body,
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.done),
                color = AppColors.accent(),
                style = AppTypography.body,
                modifier = Modifier
                    .testTag("datePickerDone")
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable {
                        val date = DrumPositions(day.value, hour.value, minute.value).toMillis(Calendar.getInstance())
                        (context as ResultReceiver).finish(
                            Activity.RESULT_OK,
                            ComposeDatePickerResult(date, request.isTimeChangedByUser || hour.value != initial.hour || minute.value != initial.minute),
                        )
                    },
            )
        }
        Divider()
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            ItemsDrumPicker(
                items = PickerItems(initial.day, dayLabels),
                modifier = Modifier.weight(2f).testTag("dayPicker"),
                onIndexChanged = { day.value = it },
            )
            ItemsDrumPicker(
                items = PickerItems(initial.hour, List(TimeInterval.HOUR.count) { "%02d".format(it) }),
                modifier = Modifier.weight(1f).testTag("hourPicker"),
                onIndexChanged = { hour.value = it },
            )
            ItemsDrumPicker(
                items = PickerItems(initial.minute, List(TimeInterval.MINUTE.count) { "%02d".format(it * MINUTE_STEP) }),
                modifier = Modifier.weight(1f).testTag("minutePicker"),
                onIndexChanged = { minute.value = it },
            )
        }
    }
}

/** Rows of the three drums: days after today, the hour, the 5-minute step. */
internal data class DrumPositions(val day: Int, val hour: Int, val minute: Int) {

    /** The moment these rows show, counted from [today]'s date in its time zone. */
    fun toMillis(today: Calendar): Long {
        val calendar = today.clone() as Calendar
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_YEAR, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute * MINUTE_STEP)
        return calendar.timeInMillis
    }

    companion object {
        /**
         * The rows showing [millis]: a moment before today shows today, one past the last day the
         * last day; minutes round down to their 5-minute step.
         */
        fun of(millis: Long, today: Calendar): DrumPositions {
            val date = (today.clone() as Calendar).apply { timeInMillis = millis }
            val startOfToday = DrumPositions(0, 0, 0).toMillis(today)
            val startOfDate = DrumPositions(0, 0, 0).toMillis(date)
            val days = Math.round((startOfDate - startOfToday) / 86_400_000.0).toInt()
            return DrumPositions(
                day = days.coerceIn(0, TimeInterval.DAY.count - 1),
                hour = date.get(Calendar.HOUR_OF_DAY),
                minute = date.get(Calendar.MINUTE) / MINUTE_STEP,
            )
        }
    }
}

private fun dayLabels(today: Calendar): List<String> {
    val format = SimpleDateFormat("EE, d MMM", Locale.getDefault())
    val calendar = today.clone() as Calendar
    return List(TimeInterval.DAY.count) {
        format.format(calendar.time).also { calendar.add(Calendar.DAY_OF_YEAR, 1) }
    }
}
