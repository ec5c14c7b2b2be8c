// Stand-in for the ixrevan SNS SDK's base fragment (com.ixrevan.sns.core.presentation.BaseFragment; missing from the
// vendored SDK, whose files also name it base.BaseFragment and core.presentation.base.BaseFragment2): inflates the
// screen's layout, gives it its view model, the host's service locator, analytics, screen name and texts, hands it the
// back press, and writes the error an error screen shows to the SDK's log. Java, so the
// files' two call forms (analytics / getAnalytics(), screen / getScreen()) both read it.
package com.ixrevan.sns.core.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.ixrevan.log.cacher.SinkCache;
import com.ixrevan.sns.core.ServiceLocator;
import com.ixrevan.sns.core.analytics.Screen;
import com.ixrevan.sns.core.analytics.ScreenAnalytics;

public abstract class BaseFragment<VM extends ViewModel> extends Fragment {

    public abstract VM getViewModel();

    public abstract int getLayoutId();

    /** The screen's name in the SDK's analytics. */
    public Screen getScreen() {
        return Screen.Other.INSTANCE;
    }

    public ScreenAnalytics getAnalytics() {
        return ScreenAnalytics.INSTANCE;
    }

    /** The SDK's services, from the SDK's activity that hosts this screen. */
    public ServiceLocator getServiceLocator() {
        return ((BaseActivity) requireActivity()).getServiceLocator();
    }

    /** What went wrong, on an error screen; none on the others. */
    @Nullable
    protected errors.DataLockLogger createErrorParams() {
        return null;
    }

    public String getStringResource(int id) {
        return getString(id);
    }

    /** The host asked the screen to close (its top bar's close); by default nothing. */
    public void onCloseRequested() {
    }

    /** Back was pressed on this screen: by default it leaves its back stack entry, or the host when it has none. */
    public void onBackPressed() {
        if (!getParentFragmentManager().popBackStackImmediate()) requireActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errors.DataLockLogger error = createErrorParams();
        if (error != null) {
            SinkCache.INSTANCE.add(android.util.Log.ERROR, getClass().getSimpleName(), String.valueOf(error.getException()));
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        });
    }
}
