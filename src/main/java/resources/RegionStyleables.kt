package resources

import com.zalmefen.R

/** Styleable ids of the task subscription settings' filled circle (FilledCircleView). */
object RegionStyleables {
    @JvmField val CircleView = R.styleable.SettingsNotificationsCircleView
    @JvmField val circleColorAttr = R.styleable.SettingsNotificationsCircleView_settingsNotificationsCircleColor
    @JvmField val radiusAttr = R.styleable.SettingsNotificationsCircleView_settingsNotificationsCircleRadius
}
