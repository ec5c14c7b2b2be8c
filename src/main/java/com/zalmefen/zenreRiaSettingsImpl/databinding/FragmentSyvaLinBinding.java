/*
 * Binds the metro page's search-list layout. bind looks up four views in a fixed order: the
 * content frame, the list, the empty block and the done text. The lookups stop at the first id
 * that is missing, and only that id is named in the thrown NullPointerException. The empty block
 * is wrapped in its own SearchEmptyBinding, so callers reach its TextView through paymentBlock.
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
 * Binding of the metro page (settings_notifications_teldera_search_list): the list, its empty result and the done block.
 */
public final class FragmentSyvaLinBinding implements ViewBinding {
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

  private FragmentSyvaLinBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content, @NonNull RecyclerView list, @NonNull SearchEmptyBinding paymentBlock, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.paymentBlock = paymentBlock;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyvaLinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the message after the block always names the lookup that
      // failed.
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

      id = R.id.settings_notifications_empty;
      // Found as a plain View and then bound to its nested binding; SearchEmptyBinding casts it to
      // TextView.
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

      // All four views are non-null here; the root is cast to FrameLayout.
      return new FragmentSyvaLinBinding((FrameLayout) rootView, content, list, paymentBlock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
