/*
 * Binds a FrameLayout root to seventeen child views, among them a SwipeRefreshLayout, three
 * SwitchCompat switches and their LinearLayout rows. bind searches the views in field order with
 * one shared id variable; the first null leaves the labeled block, and the throw reports that ID's
 * resource name. Once every view is found, the root is cast and each view is passed to the private
 * constructor, whose final fields then do not change.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of NotificationSettingsFragment's layout (fragment_notification_settings): the switches with their rows, the quiet hours' times, the error text, the hint, the system settings button and the progress.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The swipe layout is one of the children searched under the root, not the root itself, which
     * is the FrameLayout cast in bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout pushContainer;

    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final LinearLayout vibrationContainer;

    @NonNull
    public final SwitchCompat vibrationSwitch;

    /**
     * The field is a LinearLayout, so the view with this ID must be a LinearLayout or a subclass
     * for the lookup to succeed.
     */
    @NonNull
    public final LinearLayout quietHoursTitle;

    @NonNull
    public final LinearLayout quietStartContainer;

    @NonNull
    public final TextView quietStartTime;

    @NonNull
    public final LinearLayout quietEndContainer;

    @NonNull
    public final TextView quietEndTime;

    /**
     * The field is typed as plain View, so any widget with this ID satisfies the lookup.
     */
    @NonNull
    public final View quietHoursDivider;

    @NonNull
    public final LinearLayout soundContainer;

    @NonNull
    public final SwitchCompat soundSwitch;

    @NonNull
    public final TextView quietHoursContent;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button systemSettingsButton;

    @NonNull
    public final ProgressBar progress;

    /**
     * The constructor takes seventeen parameters, including six LinearLayouts and four TextViews;
     * a swapped argument of the same type still compiles, so the order must match the field list.
     */
    private FragmentNotificationSettingsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout pushContainer, @NonNull SwitchCompat pushSwitch, @NonNull LinearLayout vibrationContainer, @NonNull SwitchCompat vibrationSwitch, @NonNull LinearLayout quietHoursTitle, @NonNull LinearLayout quietStartContainer, @NonNull TextView quietStartTime, @NonNull LinearLayout quietEndContainer, @NonNull TextView quietEndTime, @NonNull View quietHoursDivider, @NonNull LinearLayout soundContainer, @NonNull SwitchCompat soundSwitch, @NonNull TextView quietHoursContent, @NonNull TextView hintText, @NonNull Button systemSettingsButton, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.pushContainer = pushContainer;
        this.pushSwitch = pushSwitch;
        this.vibrationContainer = vibrationContainer;
        this.vibrationSwitch = vibrationSwitch;
        this.quietHoursTitle = quietHoursTitle;
        this.quietStartContainer = quietStartContainer;
        this.quietStartTime = quietStartTime;
        this.quietEndContainer = quietEndContainer;
        this.quietEndTime = quietEndTime;
        this.quietHoursDivider = quietHoursDivider;
        this.soundContainer = soundContainer;
        this.soundSwitch = soundSwitch;
        this.quietHoursContent = quietHoursContent;
        this.hintText = hintText;
        this.systemSettingsButton = systemSettingsButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the seventeen lookups and read only after a break, so it
        // names the view whose search returned null.
        int id;
        missingId: {
            // Example: if pushSwitch is missing, the search ends after swipeRefresh and
            // pushContainer, id equals R.id.pushSwitch, and the message reads "Missing required
            // view with ID:" followed by that resource name; the fourteen later IDs are not
            // searched.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.pushContainer;
            LinearLayout pushContainer = ViewBindings.findChildViewById(rootView, id);
            if (pushContainer == null) {
                break missingId;
            }
            id = R.id.pushSwitch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }
            id = R.id.vibrationContainer;
            LinearLayout vibrationContainer = ViewBindings.findChildViewById(rootView, id);
            if (vibrationContainer == null) {
                break missingId;
            }
            id = R.id.vibrationSwitch;
            SwitchCompat vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vibrationSwitch == null) {
                break missingId;
            }
            id = R.id.quietHoursTitle;
            LinearLayout quietHoursTitle = ViewBindings.findChildViewById(rootView, id);
            if (quietHoursTitle == null) {
                break missingId;
            }
            id = R.id.quietStartContainer;
            LinearLayout quietStartContainer = ViewBindings.findChildViewById(rootView, id);
            if (quietStartContainer == null) {
                break missingId;
            }
            id = R.id.quietStartTime;
            TextView quietStartTime = ViewBindings.findChildViewById(rootView, id);
            if (quietStartTime == null) {
                break missingId;
            }
            id = R.id.quietEndContainer;
            LinearLayout quietEndContainer = ViewBindings.findChildViewById(rootView, id);
            if (quietEndContainer == null) {
                break missingId;
            }
            id = R.id.quietEndTime;
            TextView quietEndTime = ViewBindings.findChildViewById(rootView, id);
            if (quietEndTime == null) {
                break missingId;
            }
            id = R.id.quietHoursDivider;
            // This lookup is the only one here that uses plain View, so it cannot fail on type as
            // the others can.
            View quietHoursDivider = ViewBindings.findChildViewById(rootView, id);
            if (quietHoursDivider == null) {
                break missingId;
            }
            id = R.id.soundContainer;
            LinearLayout soundContainer = ViewBindings.findChildViewById(rootView, id);
            if (soundContainer == null) {
                break missingId;
            }
            id = R.id.soundSwitch;
            SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (soundSwitch == null) {
                break missingId;
            }
            id = R.id.quietHoursContent;
            TextView quietHoursContent = ViewBindings.findChildViewById(rootView, id);
            if (quietHoursContent == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.systemSettingsButton;
            Button systemSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (systemSettingsButton == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The root cast runs last, so a root that is not a FrameLayout passes every search and
            // fails here with ClassCastException.
            return new FragmentNotificationSettingsBinding((FrameLayout) rootView, swipeRefresh, pushContainer, pushSwitch, vibrationContainer, vibrationSwitch, quietHoursTitle, quietStartContainer, quietStartTime, quietEndContainer, quietEndTime, quietHoursDivider, soundContainer, soundSwitch, quietHoursContent, hintText, systemSettingsButton, progress);
        }
        // getResourceName throws Resources.NotFoundException for an unknown ID, which would take
        // the place of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
