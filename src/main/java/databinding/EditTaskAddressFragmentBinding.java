/*
 * Binds a CoordinatorLayout root with nine required children: the address list and panel, the
 * add-address button, the round-trip switch, the pins container, the zoom in, zoom out and
 * my-location buttons, and the cloud message. bind looks them up in that order and constructs the
 * binding only after all nine are found. The first missing one stops the search and is named in a
 * NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.CloudMessageView;

/**
 * Binding of the task address page (layout edit_task_task_address_fragment).
 */
public final class EditTaskAddressFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView addressesRecycler;

    @NonNull
    public final LinearLayout addressesPanel;

    @NonNull
    public final TextView addAddressButton;

    @NonNull
    public final CellCommentWithSwitchView roundTripSwitch;

    @NonNull
    public final FrameLayout pinsContainer;

    @NonNull
    public final ImageView zoomInButton;

    @NonNull
    public final ImageView zoomOutButton;

    @NonNull
    public final ImageView myLocationButton;

    @NonNull
    public final CloudMessageView cloudMessage;

    /**
     * Private, so bind is the only way in, and bind passes only non-null views.
     */
    private EditTaskAddressFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView addressesRecycler, @NonNull LinearLayout addressesPanel,
            @NonNull TextView addAddressButton, @NonNull CellCommentWithSwitchView roundTripSwitch,
            @NonNull FrameLayout pinsContainer, @NonNull ImageView zoomInButton,
            @NonNull ImageView zoomOutButton, @NonNull ImageView myLocationButton,
            @NonNull CloudMessageView cloudMessage) {
        this.rootView = rootView;
        this.addressesRecycler = addressesRecycler;
        this.addressesPanel = addressesPanel;
        this.addAddressButton = addAddressButton;
        this.roundTripSwitch = roundTripSwitch;
        this.pinsContainer = pinsContainer;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.myLocationButton = myLocationButton;
        this.cloudMessage = cloudMessage;
    }

    /**
     * Callers get either a binding with every field set or an exception; no partial binding is
     * ever returned.
     */
    @NonNull
    public static EditTaskAddressFragmentBinding bind(@NonNull View view) {
        // Overwritten before each lookup, so after a break it names the view that came back null.
        int id;
        // Any break here jumps past the return to the throw below. For example, if the first six
        // lookups succeed but zoomOutButton is absent, id is R.id.zoomOutButton and the six views
        // found so far are dropped. myLocationButton and cloudMessage are never looked up.
        missingId: {
            id = R.id.addressesRecycler;
            RecyclerView addressesRecycler = ViewBindings.findChildViewById(view, id);
            if (addressesRecycler == null) {
                break missingId;
            }
            id = R.id.addressesPanel;
            LinearLayout addressesPanel = ViewBindings.findChildViewById(view, id);
            if (addressesPanel == null) {
                break missingId;
            }
            id = R.id.addAddressButton;
            TextView addAddressButton = ViewBindings.findChildViewById(view, id);
            if (addAddressButton == null) {
                break missingId;
            }
            id = R.id.roundTripSwitch;
            CellCommentWithSwitchView roundTripSwitch = ViewBindings.findChildViewById(view, id);
            if (roundTripSwitch == null) {
                break missingId;
            }
            // Like every lookup here, this searches below the root only, so the root itself never
            // matches an id.
            id = R.id.pinsContainer;
            FrameLayout pinsContainer = ViewBindings.findChildViewById(view, id);
            if (pinsContainer == null) {
                break missingId;
            }
            id = R.id.zoomInButton;
            ImageView zoomInButton = ViewBindings.findChildViewById(view, id);
            if (zoomInButton == null) {
                break missingId;
            }
            id = R.id.zoomOutButton;
            ImageView zoomOutButton = ViewBindings.findChildViewById(view, id);
            if (zoomOutButton == null) {
                break missingId;
            }
            id = R.id.myLocationButton;
            ImageView myLocationButton = ViewBindings.findChildViewById(view, id);
            if (myLocationButton == null) {
                break missingId;
            }
            id = R.id.cloudMessage;
            CloudMessageView cloudMessage = ViewBindings.findChildViewById(view, id);
            if (cloudMessage == null) {
                break missingId;
            }
            // The root must be a CoordinatorLayout; any other root type fails this cast with
            // ClassCastException even when all nine children exist.
            return new EditTaskAddressFragmentBinding((CoordinatorLayout) view, addressesRecycler,
                    addressesPanel, addAddressButton, roundTripSwitch, pinsContainer, zoomInButton,
                    zoomOutButton, myLocationButton, cloudMessage);
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The same view passed to bind, typed as CoordinatorLayout.
        return rootView;
    }
}
