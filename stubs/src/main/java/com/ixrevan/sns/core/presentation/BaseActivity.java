// Stand-in for the ixrevan SNS SDK's base activity (com.ixrevan.sns.core.presentation.BaseActivity; missing from the
// vendored SDK): the SDK's screens are hosted by its activities; each shows its layout (none for a host whose screens
// are its fragments), holds its view model and the SDK's services for the launch it was started with (its session, the
// extra "sns_extra_session"), which it hands its screens. Java, so the files' two call forms (serviceLocator,
// getServiceLocator()) both read it.
package com.ixrevan.sns.core.presentation;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import com.ixrevan.sns.core.ServiceLocator;
import com.ixrevan.sns.core.analytics.Screen;
import com.ixrevan.sns.core.common.SNSSession;
import com.ixrevan.sns.core.data.source.standin.SNSServiceLocator;

public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    private ServiceLocator serviceLocator;

    public abstract int getLayoutId();

    public abstract VM getViewModel();

    /** The screen's name in the SDK's analytics. */
    public Screen getScreen() {
        return Screen.Other.INSTANCE;
    }

    /** The SDK's services for this launch. */
    public ServiceLocator getServiceLocator() {
        if (serviceLocator == null) {
            SNSSession session = getIntent().getParcelableExtra("sns_extra_session");
            serviceLocator = new SNSServiceLocator(session != null ? session : new SNSSession());
        }
        return serviceLocator;
    }

    /** What the screen's view model is built on: the SDK's services. */
    public ServiceLocator getDependencies() {
        return getServiceLocator();
    }

    /** The SDK's top bar: back closes the screen. */
    public void setupToolbar() {
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
    }
}
