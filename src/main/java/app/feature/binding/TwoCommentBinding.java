/*
 * Holds two comment cells and a footer text under a LinearLayout root. bind finds the first
 * comment, then the second, then the footer, and throws a NullPointerException naming the first id
 * not found. Only after all three are present is the root cast and the holder built.
 */
package app.feature.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

import com.zalmefen.designSystem.view.CellCommentView;

public final class TwoCommentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellCommentView firstComment;

  @NonNull
  public final CellCommentView secondComment;

  @NonNull
  public final TextView footerText;


  private TwoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CellCommentView firstComment, @NonNull CellCommentView secondComment,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstComment = firstComment;
    this.secondComment = secondComment;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoCommentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id unchanged. Example: if Ids.firstComment resolves and
    // Ids.secondComment does not, the message names Ids.secondComment.
    missingId: {
      id = Ids.firstComment;
      CellCommentView firstComment = ViewBindings.findChildViewById(rootView, id);
      if (firstComment == null) {
        break missingId;
      }

      id = Ids.secondComment;
      CellCommentView secondComment = ViewBindings.findChildViewById(rootView, id);
      if (secondComment == null) {
        break missingId;
      }

      id = Ids.bottomText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new TwoCommentBinding((LinearLayout) rootView, firstComment, secondComment,
          footerText);
    }
    // The resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
