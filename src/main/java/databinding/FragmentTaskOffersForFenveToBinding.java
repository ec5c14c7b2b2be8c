/*
 * Binds the offer sheet layout in one pass. bind holds twenty-six ids in an array and resolves
 * each under the given root into a parallel View array. It hands that array to the private
 * constructor, which casts each slot into its typed public field. The first id with no matching
 * view stops the loop and is named in a NullPointerException. The array index is the only link
 * between an id and its field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.taskCardImpl.R;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorOfferView;

/**
 * The executor's offer sheet (layout task_card_pages_sheet_for_executor, LayoutIds.bottomSheetForExecutor),
 * written from BottomSheetForExecutorFragment, its one reader: the bound views only.
 */
public final class FragmentTaskOffersForFenveToBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  /**
   * Stored as a plain View with no cast, like separatorBottom and divider, so any view class under
   * these ids is accepted.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final TextView noteButton;

  @NonNull
  public final BottomSheetForExecutorOfferView offerSheetView;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final LinearLayout pinnedGroup;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView leftRow;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * views must hold at least twenty-six entries, in the order of bind's ids array. Each slot is
   * cast to its field's type, so a slot of the wrong class throws ClassCastException here, and an
   * entry out of order lands in the wrong field or fails its cast. A shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  private FragmentTaskOffersForFenveToBinding(@NonNull View rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.cardLayout = (LinearLayout) views[0];
    this.footerLayout = (LinearLayout) views[1];
    this.avatarImage = (ImageView) views[2];
    this.iconImage = (ImageView) views[3];
    this.hintText = (TextView) views[4];
    this.countText = (TextView) views[5];
    // No cast: slots 6, 14 and 24 are kept as plain View.
    this.separatorTop = views[6];
    this.scrollView = (NestedScrollView) views[7];
    this.headerRow = (LinearLayout) views[8];
    this.animationView = (LottieAnimationView) views[9];
    this.rightRow = (LinearLayout) views[10];
    this.noteButton = (TextView) views[11];
    this.offerSheetView = (BottomSheetForExecutorOfferView) views[12];
    this.deadlineText = (TextView) views[13];
    this.separatorBottom = views[14];
    this.contentFrame = (LinearLayout) views[15];
    this.pinnedGroup = (LinearLayout) views[16];
    this.priceText = (TextView) views[17];
    this.statusText = (TextView) views[18];
    this.titleText = (TextView) views[19];
    this.timeText = (TextView) views[20];
    this.bodyRow = (LinearLayout) views[21];
    this.badgeFrame = (FrameLayout) views[22];
    this.leftRow = (TextView) views[23];
    this.divider = views[24];
    this.overlayFrame = (FrameLayout) views[25];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskOffersForFenveToBinding bind(@NonNull View rootView) {
    // Order matters here: position i must match views[i] in the constructor. For example, the
    // sixth entry (index 5) becomes countText. Adding a view means appending its id here and
    // reading the next index, 26, in the constructor.
    int[] ids = {
        R.id.task_card_pages_sheet_card_layout, R.id.task_card_pages_sheet_footer_layout,
        R.id.task_card_pages_sheet_avatar_image, R.id.task_card_pages_sheet_icon_image,
        R.id.task_card_pages_sheet_hint_text, R.id.task_card_pages_sheet_count_text,
        R.id.task_card_pages_sheet_separator_top, R.id.task_card_pages_sheet_scroll_view,
        R.id.task_card_pages_sheet_header_row, R.id.task_card_pages_sheet_animation_view,
        R.id.task_card_pages_sheet_right_row, R.id.task_card_pages_sheet_note_button,
        R.id.task_card_pages_sheet_offer_sheet_view, R.id.task_card_pages_sheet_deadline_text,
        R.id.task_card_pages_sheet_separator_bottom, R.id.task_card_pages_sheet_content_frame,
        R.id.task_card_pages_sheet_pinned_group, R.id.task_card_pages_sheet_price_text,
        R.id.task_card_pages_sheet_status_text, R.id.task_card_pages_sheet_title_text,
        R.id.task_card_pages_sheet_time_text, R.id.task_card_pages_sheet_body_row,
        R.id.task_card_pages_sheet_badge_frame, R.id.task_card_pages_sheet_left_row,
        R.id.task_card_pages_sheet_divider, R.id.task_card_pages_sheet_overlay_frame
    };
    // Sized from ids, so the loop and the array always have the same length. Every slot is set
    // before the constructor runs, because the loop either fills it or throws.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first id with no view below rootView. Later ids are never looked up, so one
      // call reports at most one missing view.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The whole array is handed over, and the constructor reads the fixed indices 0 to 25 from it.
    return new FragmentTaskOffersForFenveToBinding(rootView, views);
  }
}
