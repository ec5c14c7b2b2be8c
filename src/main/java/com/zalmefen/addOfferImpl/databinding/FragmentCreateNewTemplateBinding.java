/*
 * Holds typed references to five children of a LinearLayout-rooted fragment layout: two TextViews,
 * a ProgressBar and two EditTexts. bind looks them up under the given root in field order and
 * throws on the first id it cannot find, so every field of a returned binding is non-null.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentCreateNewTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView found under the id add_offer_create_template_back.
   */
  @NonNull
  public final TextView mamftSaveTemplate;

  @NonNull
  public final TextView mamftReady;

  @NonNull
  public final ProgressBar mamftProgressBar;

  /**
   * Holds the EditText found under add_offer_create_template_text, while mamftCreateTemplate below
   * holds the one under add_offer_create_template_name; fields and ids pair up exactly as written
   * in bind.
   */
  @NonNull
  public final EditText mamftName;

  @NonNull
  public final EditText mamftCreateTemplate;

  private FragmentCreateNewTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView mamftSaveTemplate, @NonNull TextView mamftReady, @NonNull ProgressBar mamftProgressBar, @NonNull EditText mamftName, @NonNull EditText mamftCreateTemplate) {
    this.rootView = rootView;
    this.mamftSaveTemplate = mamftSaveTemplate;
    this.mamftReady = mamftReady;
    this.mamftProgressBar = mamftProgressBar;
    this.mamftName = mamftName;
    this.mamftCreateTemplate = mamftCreateTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewTemplateBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the block, so the error message names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.add_offer_create_template_back;
      TextView mamftSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mamftSaveTemplate == null) {
        break missingId;
      }

      id = R.id.add_offer_create_template_ready;
      TextView mamftReady = ViewBindings.findChildViewById(rootView, id);
      if (mamftReady == null) {
        break missingId;
      }

      id = R.id.add_offer_create_template_progress;
      ProgressBar mamftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mamftProgressBar == null) {
        break missingId;
      }

      id = R.id.add_offer_create_template_text;
      EditText mamftName = ViewBindings.findChildViewById(rootView, id);
      if (mamftName == null) {
        break missingId;
      }

      id = R.id.add_offer_create_template_name;
      EditText mamftCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mamftCreateTemplate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCreateNewTemplateBinding((LinearLayout) rootView, mamftSaveTemplate, mamftReady, mamftProgressBar, mamftName, mamftCreateTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
