/*
 * Binds a FrameLayout root to a title TextView, a RadioButtons group and a subtitle TextView. bind
 * looks them up in that order with ViewBindings.findChildViewById and stops at the first one not
 * found. It then throws a NullPointerException carrying that view's resource name. Otherwise it
 * returns the binding through the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.registration4.ViewIds;
import com.zalmefen.editTaskImpl.android.views.RadioButtons;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView optionsTitle;

  public final RadioButtons radioButtons;

  public final TextView subtitleTextView;

  private RadioOptionsBinding(FrameLayout rootView, TextView optionsTitle,
      RadioButtons radioButtons, TextView subtitleTextView) {
    this.rootView = rootView;
    this.optionsTitle = optionsTitle;
    this.radioButtons = radioButtons;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RadioOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which is what the checks below test.
      id = ViewIds.options_title;
      TextView optionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = ViewIds.radio_buttons;
      RadioButtons radioButtons = (RadioButtons) ViewBindings.findChildViewById(rootView, id);
      if (radioButtons == null) {
        break missingId;
      }

      // This uses the same subtitle_text_view ID as RadioButtonBinding, SwitchFooterBinding and
      // SwitchTextBinding, so each of those layouts must give that ID to a TextView.
      id = ViewIds.subtitle_text_view;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new RadioOptionsBinding((FrameLayout) rootView, optionsTitle, radioButtons,
          subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
