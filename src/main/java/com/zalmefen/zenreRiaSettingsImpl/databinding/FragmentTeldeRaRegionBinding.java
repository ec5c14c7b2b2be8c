/*
 * Binds the region page's search-list layout. bind resolves the same four ids as the metro page's
 * binding, in the same order, then the container frame as a fifth. The empty block is wrapped in a
 * SearchEmptyBinding. Lookups stop at the first missing id, which a NullPointerException names, so
 * a layout lacking the container still fails even though the other four views are present.
 */
package com.zalmefen.zenreRiaSettingsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of the region page (settings_notifications_teldera_search_list): the list, its empty result, the done block and the list's container.
 */
public final class FragmentTeldeRaRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchEmptyBinding paymentBlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout container;

  private FragmentTeldeRaRegionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content, @NonNull RecyclerView list, @NonNull SearchEmptyBinding paymentBlock, @NonNull TextView title, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.paymentBlock = paymentBlock;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeldeRaRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_notifications_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The empty block must be a TextView, because SearchEmptyBinding.bind casts it to one.
      id = R.id.settings_notifications_empty;
      View paymentBlockView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlockView == null) {
        break missingId;
      }
      SearchEmptyBinding paymentBlock = SearchEmptyBinding.bind(paymentBlockView);

      id = R.id.settings_notifications_done;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when the four earlier ids were all found.
      id = R.id.settings_notifications_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Every field is non-null by this point; the root must be a FrameLayout.
      return new FragmentTeldeRaRegionBinding((FrameLayout) rootView, content, list, paymentBlock, title, container);
    }
    // id is the last one tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
