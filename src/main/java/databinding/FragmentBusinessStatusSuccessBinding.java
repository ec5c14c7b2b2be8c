/*
 * Wraps a LinearLayout root and the toolbar and main button inside it. bind finds the toolbar
 * first and then the button, and throws NullPointerException naming the resource of the first one
 * that is absent. The root is cast only after both lookups succeed, so a root that is not a
 * LinearLayout fails with ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding for fragment_business_status_success: the success step's toolbar and main button.
 */
public final class FragmentBusinessStatusSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button mainButton;

    private FragmentBusinessStatusSuccessBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button mainButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.mainButton = mainButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBusinessStatusSuccessBinding bind(@NonNull View rootView) {
        // The generic lookup is assigned straight to Toolbar, so a view with this ID but of
        // another type raises ClassCastException here rather than the missing-view error.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        Button mainButton = ViewBindings.findChildViewById(rootView, R.id.mainButton);
        if (mainButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mainButton)));
        }
        return new FragmentBusinessStatusSuccessBinding((LinearLayout) rootView, toolbar, mainButton);
    }
}
