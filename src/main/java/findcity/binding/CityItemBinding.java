/*
 * bind casts the given view to CellCommentView and stores that one object both as the root and as
 * cityView. Both references therefore always point to the same cell.
 */
package findcity.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.designSystem.view.CellCommentView;

/**
 * View binding of the city search's row (find_city_item): the cell is the root.
 */
public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final CellCommentView rootView;

  @NonNull
  public final CellCommentView cityView;

  private CityItemBinding(@NonNull CellCommentView rootView, @NonNull CellCommentView cityView) {
    this.rootView = rootView;
    this.cityView = cityView;
  }

  @Override
  @NonNull
  public CellCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    // A null view is refused with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException if the row's root is any other view type.
    CellCommentView cityView = (CellCommentView) rootView;
    return new CityItemBinding(cityView, cityView);
  }
}
