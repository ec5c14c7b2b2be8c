// Stand-in for the ixrevan SNS SDK's base activity (com.ixrevan.sns.core.presentation.BaseActivity; missing from the
// vendored SDK): the SDK's screens are hosted by its activities, which hand them the SDK's service locator.
package com.ixrevan.sns.core.presentation;

import androidx.appcompat.app.AppCompatActivity;
import com.ixrevan.sns.core.ServiceLocator;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract ServiceLocator getServiceLocator();
}
