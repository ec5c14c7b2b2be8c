package notificationSettings

/**
 * The notification settings screen's stored state: quiet hours (on, with a time range, its start
 * and end), the news and ads subscription, and whether that subscription could not be read.
 */
class NotificationSettings(
    var dndEnabled: Boolean,
    var dndTimeRangeSpecified: Boolean,
    var startTime: Time,
    var endTime: Time,
    var adsEnabled: Boolean,
    var hasError: Boolean,
) {
    data class Time(val hours: Int, val minutes: Int)
}
