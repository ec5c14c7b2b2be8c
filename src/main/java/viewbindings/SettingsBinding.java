/*
 * Binds a FrameLayout-rooted settings layout to twenty-seven typed child views, looked up one at a
 * time in a fixed order. bind either returns a binding in which every looked-up view is non-null,
 * or throws a NullPointerException naming the resource of the first view it could not find. The
 * constructor only stores references. The fields are public and final, so callers read views
 * directly but cannot replace them.
 */
package viewbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CellCommentView;

/**
 * The field declarations, the constructor parameters and bind's lookups each follow a different
 * order. A view is tied to its field by the named assignment in the constructor, not by its
 * position in any of these lists.
 */
public final class SettingsBinding implements k8.a_2 {

    public final View bottomDivider;

    public final CellCommentView commentView;

    public final ConstraintLayout fourthBlock;

    public final TextView fourthTitle;

    public final TextView fourthValue;

    public final View firstDivider;

    public final TextView firstHint;

    public final ConstraintLayout firstBlock;

    public final LinearLayout firstRow;

    public final TextView firstTitle;

    public final TextView firstValue;

    public final SwitchCompat firstSwitch;

    public final FrameLayout frameContainer;

    public final ConstraintLayout loadingBlock;

    /**
     * loadingBlock and lottieView are looked up like every other view, so the layout must contain
     * them for bind to succeed.
     */
    public final LottieAnimationView lottieView;

    public final View secondDivider;

    public final TextView secondHint;

    public final TextView secondTitle;

    public final TextView secondValue;

    public final SwitchCompat secondSwitch;

    public final LinearLayout secondRow;

    public final TextView thirdHint;

    public final SwitchCompat thirdSwitch;

    public final LinearLayout thirdRow;

    public final TextView thirdValue;

    public final View topDivider;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as FrameLayout because bind casts the root view to that type before storing it.
     */
    private final FrameLayout rootView;

    /**
     * There are twenty-eight parameters, and bind's call supplies them by position. Many share a
     * type: ten TextViews, four plain Views, three SwitchCompats, three LinearLayouts, three
     * ConstraintLayouts and two FrameLayouts. Swapping two arguments of the same type still
     * compiles and silently binds the wrong view.
     */
    private SettingsBinding(
            FrameLayout rootView, View topDivider, View bottomDivider, ConstraintLayout firstBlock,
            TextView firstTitle, LinearLayout firstRow, TextView secondTitle, LinearLayout secondRow,
            LinearLayout thirdRow, ConstraintLayout fourthBlock, TextView fourthTitle, SwitchCompat firstSwitch,
            SwitchCompat secondSwitch, CellCommentView commentView, FrameLayout frameContainer,
            ConstraintLayout loadingBlock, LottieAnimationView lottieView, TextView firstValue,
            TextView secondValue, SwipeRefreshLayout refreshLayout, SwitchCompat thirdSwitch,
            TextView thirdValue, TextView fourthValue, View firstDivider, View secondDivider,
            TextView firstHint, TextView secondHint, TextView thirdHint
    ) {
        // The constructor is private, so bind is the only way in, and bind's null checks are the
        // only validation these references get.
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstBlock = firstBlock;
        this.firstTitle = firstTitle;
        this.firstRow = firstRow;
        this.secondTitle = secondTitle;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthBlock = fourthBlock;
        this.fourthTitle = fourthTitle;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.commentView = commentView;
        this.frameContainer = frameContainer;
        this.loadingBlock = loadingBlock;
        this.lottieView = lottieView;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.refreshLayout = refreshLayout;
        this.thirdSwitch = thirdSwitch;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.thirdHint = thirdHint;

    }

    /**
     * Each lookup is nested inside the previous one's null check, so the first absent view ends
     * the search. The lookup order therefore decides which id the error reports. For example, if
     * both firstRow and thirdHint are absent, only firstRow is named.
     */
    public static SettingsBinding bind(View view) {
        // id is reassigned just before each lookup and read after the nesting ends. It must always
        // be set before the lookup it describes, or the error would name the wrong view.
        int id = app.registration.data.ViewIds.topDivider;
        View topDivider = k8.b_2.a(view, id);
        if (topDivider != null) {
            id = app.registration.data.ViewIds.bottomDivider;
            View bottomDivider = k8.b_2.a(view, id);
            if (bottomDivider != null) {
                id = app.registration.data.ViewIds.firstBlock;
                // Each cast applies to whatever comes back. A view of another class under this id
                // throws ClassCastException, while a null passes the cast and is caught by the
                // check that follows.
                ConstraintLayout firstBlock = (ConstraintLayout) k8.b_2.a(view, id);
                if (firstBlock != null) {
                    id = app.registration.data.ViewIds.firstTitle;
                    TextView firstTitle = (TextView) k8.b_2.a(view, id);
                    if (firstTitle != null) {
                        id = app.registration.data.ViewIds.firstRow;
                        LinearLayout firstRow = (LinearLayout) k8.b_2.a(view, id);
                        if (firstRow != null) {
                            id = app.registration.data.ViewIds.secondTitle;
                            TextView secondTitle = (TextView) k8.b_2.a(view, id);
                            if (secondTitle != null) {
                                id = app.registration.data.ViewIds.secondRow;
                                LinearLayout secondRow = (LinearLayout) k8.b_2.a(view, id);
                                if (secondRow != null) {
                                    id = app.registration.data.ViewIds.thirdRow;
                                    LinearLayout thirdRow = (LinearLayout) k8.b_2.a(view, id);
                                    if (thirdRow != null) {
                                        id = app.registration.data.ViewIds.fourthBlock;
                                        ConstraintLayout fourthBlock = (ConstraintLayout) k8.b_2.a(view, id);
                                        if (fourthBlock != null) {
                                            id = app.registration.data.ViewIds.fourthTitle;
                                            TextView fourthTitle = (TextView) k8.b_2.a(view, id);
                                            if (fourthTitle != null) {
                                                // firstSwitch and secondSwitch are looked up here,
                                                // and thirdSwitch only after refreshLayout,
                                                // following the lookup order rather than the order
                                                // of the fields.
                                                id = app.registration.data.ViewIds.firstSwitch;
                                                SwitchCompat firstSwitch = (SwitchCompat) k8.b_2.a(view, id);
                                                if (firstSwitch != null) {
                                                    id = app.registration.data.ViewIds.secondSwitch;
                                                    SwitchCompat secondSwitch = (SwitchCompat) k8.b_2.a(view, id);
                                                    if (secondSwitch != null) {
                                                        id = app.registration.data.ViewIds.commentView;
                                                        CellCommentView commentView = (CellCommentView) k8.b_2.a(view, id);
                                                        if (commentView != null) {
                                                            id = app.registration.data.ViewIds.frameContainer;
                                                            FrameLayout frameContainer = (FrameLayout) k8.b_2.a(view, id);
                                                            if (frameContainer != null) {
                                                                id = app.registration.data.ViewIds.loadingBlock;
                                                                ConstraintLayout loadingBlock = (ConstraintLayout) k8.b_2.a(view, id);
                                                                if (loadingBlock != null) {
                                                                    id = app.registration.data.ViewIds.lottieView;
                                                                    LottieAnimationView lottieView = (LottieAnimationView) k8.b_2.a(view, id);
                                                                    if (lottieView != null) {
                                                                        id = app.registration.data.ViewIds.firstValue;
                                                                        TextView firstValue = (TextView) k8.b_2.a(view, id);
                                                                        if (firstValue != null) {
                                                                            id = app.registration.data.ViewIds.secondValue;
                                                                            TextView secondValue = (TextView) k8.b_2.a(view, id);
                                                                            if (secondValue != null) {
                                                                                id = app.registration.data.ViewIds.refreshLayout;
                                                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) k8.b_2.a(view, id);
                                                                                if (refreshLayout != null) {
                                                                                    id = app.registration.data.ViewIds.thirdSwitch;
                                                                                    SwitchCompat thirdSwitch = (SwitchCompat) k8.b_2.a(view, id);
                                                                                    if (thirdSwitch != null) {
                                                                                        id = app.registration.data.ViewIds.thirdValue;
                                                                                        TextView thirdValue = (TextView) k8.b_2.a(view, id);
                                                                                        if (thirdValue != null) {
                                                                                            id = app.registration.data.ViewIds.fourthValue;
                                                                                            TextView fourthValue = (TextView) k8.b_2.a(view, id);
                                                                                            if (fourthValue != null) {

                                                                                                // The last five lookups, two dividers and three
                                                                                                // hints, form the innermost levels. A new view would
                                                                                                // need another level here, one more constructor
                                                                                                // parameter and one more argument in the return call
                                                                                                // below.
                                                                                                id = app.registration.data.ViewIds.firstDivider;
                                                                                                View firstDivider = k8.b_2.a(view, id);
                                                                                                if (firstDivider != null) {
                                                                                                    id = app.registration.data.ViewIds.secondDivider;
                                                                                                    View secondDivider = k8.b_2.a(view, id);
                                                                                                    if (secondDivider != null) {
                                                                                                        id = app.registration.data.ViewIds.firstHint;
                                                                                                        TextView firstHint = (TextView) k8.b_2.a(view, id);
                                                                                                        if (firstHint != null) {
                                                                                                            id = app.registration.data.ViewIds.secondHint;
                                                                                                            TextView secondHint = (TextView) k8.b_2.a(view, id);
                                                                                                            if (secondHint != null) {
                                                                                                                id = app.registration.data.ViewIds.thirdHint;
                                                                                                                TextView thirdHint = (TextView) k8.b_2.a(view, id);
                                                                                                                if (thirdHint != null) {
                                                                                                                    // The root is cast to FrameLayout only here, after
                                                                                                                    // all twenty-seven lookups succeed. A root of the
                                                                                                                    // wrong type therefore shows up as a
                                                                                                                    // ClassCastException rather than as the missing-view
                                                                                                                    // error.
                                                                                                                    return new SettingsBinding(
                                                                                                                            (FrameLayout) view, topDivider, bottomDivider, firstBlock, firstTitle, firstRow, secondTitle,
                                                                                                                            secondRow, thirdRow, fourthBlock, fourthTitle, firstSwitch, secondSwitch, commentView,
                                                                                                                            frameContainer, loadingBlock, lottieView, firstValue, secondValue, refreshLayout,
                                                                                                                            thirdSwitch, thirdValue, fourthValue, firstDivider, secondDivider, firstHint, secondHint, thirdHint
                                                                                                                    );
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only by falling out of the nesting, so id is the id of the one view
        // found missing. getResourceName turns it into the package:type/entry name used in the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
