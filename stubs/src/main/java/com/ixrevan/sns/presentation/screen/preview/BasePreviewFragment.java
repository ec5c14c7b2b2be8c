// Stand-in for the ixrevan SNS SDK's base of its preview screens
// (com.ixrevan.sns.presentation.screen.preview.BasePreviewFragment; missing from the vendored SDK): an SDK screen
// (BaseFragment) with the SDK's texts by id.
package com.ixrevan.sns.presentation.screen.preview;

import androidx.lifecycle.ViewModel;
import com.ixrevan.sns.core.presentation.BaseFragment;

public abstract class BasePreviewFragment<VM extends ViewModel> extends BaseFragment<VM> {
    public String localizedString(int id) {
        return getStringResource(id);
    }
}
