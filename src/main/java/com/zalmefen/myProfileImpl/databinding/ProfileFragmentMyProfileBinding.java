/*
 * Gives typed access to every view of the inflated profile_fragment_my_profile layout; each of
 * them is required. The private constructor fills the fields through find in declaration order,
 * and find throws on the first absent id. inflate creates the layout and passes it to bind, which
 * casts the root and calls the constructor. A layout change that drops or retypes any id therefore
 * breaks binding for the whole page.
 */
package com.zalmefen.myProfileImpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.CreateTaskBannerView;
import com.zalmefen.designSystem.view.ExpandableTextView;
import com.zalmefen.designSystem.view.ReferralBannerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.myProfileImpl.R;

/**
 * Binding for profile_fragment_my_profile.
 */
public final class ProfileFragmentMyProfileBinding implements ViewBinding {
    /**
     * The FrameLayout given to bind, returned by getRoot and used as the search root for every
     * lookup below.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every field that follows, this one is assigned exactly once, by find in the
     * constructor, so a built binding never holds null here.
     */
    @NonNull
    public final CentringToolbar centringToolbarO0;

    /**
     * A SwipeRefreshLayout reports pull-to-refresh gestures through a listener it is given
     * elsewhere; the binding only hands out the reference.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutC0;

    /**
     * The NestedScrollView and all the views beneath it are searched from the root, so nesting
     * depth does not matter to the lookups.
     */
    @NonNull
    public final NestedScrollView nestedScrollViewY0;

    @NonNull
    public final AvatarView avatarViewO;

    @NonNull
    public final TextView textViewU00;

    @NonNull
    public final TextView textViewBigI;

    @NonNull
    public final TextView textViewL;

    /**
     * This field is typed TextView, so find is instantiated with TextView here. The view under
     * R.id.ratingBarT0 must therefore be a TextView, or the constructor throws ClassCastException.
     */
    @NonNull
    public final TextView ratingBarT0;

    /**
     * This is the first of three RecyclerView fields (with recyclerViewT and recyclerViewBigJ);
     * each is found independently by its own id.
     */
    @NonNull
    public final RecyclerView recyclerViewR;

    @NonNull
    public final ConstraintLayout constraintLayoutZ;

    @NonNull
    public final TextView textViewT0;

    @NonNull
    public final TextView textViewBigB;

    @NonNull
    public final TextView textViewBigC;

    @NonNull
    public final TextView textViewV;

    @NonNull
    public final TextView textViewW;

    @NonNull
    public final TextView textViewP00;

    @NonNull
    public final TextView textViewA0;

    /**
     * For fields typed plain View, find is instantiated with View, which accepts any view, so
     * these lookups can fail only when the id is absent, never on type.
     */
    @NonNull
    public final View viewB0;

    @NonNull
    public final ConstraintLayout constraintLayoutD0;

    @NonNull
    public final AppCompatImageView appCompatImageViewY;

    @NonNull
    public final View viewG0;

    @NonNull
    public final ConstraintLayout constraintLayoutF;

    /**
     * Unlike most fields, this one has a descriptive name; it is still found and checked like the
     * rest.
     */
    @NonNull
    public final FrameLayout discountBadge;

    @NonNull
    public final TextView textViewF0;

    @NonNull
    public final View viewG;

    @NonNull
    public final TextView textViewU;

    @NonNull
    public final TextView textViewJ0;

    @NonNull
    public final View viewK0;

    @NonNull
    public final TextView textViewL00;

    @NonNull
    public final View viewM00;

    /**
     * The two banner fields are design-system views; the binding only finds them, and their setup
     * happens elsewhere.
     */
    @NonNull
    public final ReferralBannerView referralBannerS0;

    @NonNull
    public final CreateTaskBannerView createTaskBannerA;

    @NonNull
    public final TextView textViewI0;

    @NonNull
    public final TextView textViewP;

    @NonNull
    public final TextView textViewQ;

    @NonNull
    public final TextView textViewR0;

    /**
     * There are five RatingBar fields, each declared after a TextView, but each is found by its
     * own id, so declaration order affects only which missing id gets reported first.
     */
    @NonNull
    public final RatingBar ratingBarQ0;

    @NonNull
    public final TextView textViewH0;

    @NonNull
    public final RatingBar ratingBarG0;

    @NonNull
    public final TextView textViewL0;

    @NonNull
    public final RatingBar ratingBarK0;

    @NonNull
    public final TextView textViewP0;

    @NonNull
    public final RatingBar ratingBarO0;

    @NonNull
    public final TextView textViewK;

    @NonNull
    public final RatingBar ratingBarJ;

    @NonNull
    public final LinearLayout linearLayoutF;

    @NonNull
    public final ImageView imageViewY;

    @NonNull
    public final TextView textViewX;

    @NonNull
    public final TextView textViewZ;

    @NonNull
    public final TextView textViewV0;

    @NonNull
    public final TextView textViewN;

    @NonNull
    public final LinearLayout linearLayoutE0;

    @NonNull
    public final ConstraintLayout constraintLayoutO;

    /**
     * ShapeableImageView is the Material image view that clips to a shape; each of these fields is
     * found by its own id, independently of the ConstraintLayout declared before it.
     */
    @NonNull
    public final ShapeableImageView shapeableImageR;

    @NonNull
    public final ConstraintLayout constraintLayoutP;

    @NonNull
    public final ShapeableImageView shapeableImageS;

    @NonNull
    public final ConstraintLayout constraintLayoutQ;

    @NonNull
    public final ShapeableImageView shapeableImageT;

    @NonNull
    public final ShapeableImageView shapeableImageN0;

    @NonNull
    public final TextView textViewW2;

    @NonNull
    public final TextView textViewA00;

    @NonNull
    public final ImageView imageViewBigD;

    @NonNull
    public final ImageView imageViewC;

    @NonNull
    public final TextView textViewD;

    @NonNull
    public final ExpandableTextView expandableTextI;

    /**
     * The player view is only looked up here; nothing in this class starts, stops or releases it.
     */
    @NonNull
    public final YouTubePlayerView youTubePlayerView;

    @NonNull
    public final TextView textViewZ0;

    @NonNull
    public final RecyclerView recyclerViewT;

    @NonNull
    public final TextView textViewB00;

    @NonNull
    public final ImageView imageViewBigE;

    @NonNull
    public final RecyclerView recyclerViewBigJ;

    @NonNull
    public final LinearLayout linearLayoutV0;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility changes the
     * visibility of every view it references, so these six fields switch whole sets of views at
     * once.
     */
    @NonNull
    public final Group groupW0;

    @NonNull
    public final Group groupX0;

    @NonNull
    public final Group groupBigL;

    @NonNull
    public final Group groupX;

    @NonNull
    public final Group groupBigH;

    @NonNull
    public final Group groupU;

    @NonNull
    public final FrameLayout frameLayoutN0;

    /**
     * find runs in field order, so when several ids are missing, only the first one in this list
     * is reported. Each final field must be assigned here, so a new view needs both a declaration
     * and a find line.
     */
    private ProfileFragmentMyProfileBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The toolbar is looked up first; if the layout is not this page's, the error names this
        // id.
        this.centringToolbarO0 = find(rootView, R.id.centringToolbarO0);
        this.swipeRefreshLayoutC0 = find(rootView, R.id.swipeRefreshLayoutC0);
        this.nestedScrollViewY0 = find(rootView, R.id.nestedScrollViewY0);
        this.avatarViewO = find(rootView, R.id.avatarViewO);
        this.textViewU00 = find(rootView, R.id.textViewU00);
        this.textViewBigI = find(rootView, R.id.textViewBigI);
        this.textViewL = find(rootView, R.id.textViewL);
        this.ratingBarT0 = find(rootView, R.id.ratingBarT0);
        this.recyclerViewR = find(rootView, R.id.recyclerViewR);
        this.constraintLayoutZ = find(rootView, R.id.constraintLayoutZ);
        this.textViewT0 = find(rootView, R.id.textViewT0);
        this.textViewBigB = find(rootView, R.id.textViewBigB);
        this.textViewBigC = find(rootView, R.id.textViewBigC);
        this.textViewV = find(rootView, R.id.textViewV);
        this.textViewW = find(rootView, R.id.textViewW);
        this.textViewP00 = find(rootView, R.id.textViewP00);
        this.textViewA0 = find(rootView, R.id.textViewA0);
        this.viewB0 = find(rootView, R.id.viewB0);
        this.constraintLayoutD0 = find(rootView, R.id.constraintLayoutD0);
        this.appCompatImageViewY = find(rootView, R.id.appCompatImageViewY);
        this.viewG0 = find(rootView, R.id.viewG0);
        this.constraintLayoutF = find(rootView, R.id.constraintLayoutF);
        this.discountBadge = find(rootView, R.id.discountBadge);
        this.textViewF0 = find(rootView, R.id.textViewF0);
        this.viewG = find(rootView, R.id.viewG);
        this.textViewU = find(rootView, R.id.textViewU);
        this.textViewJ0 = find(rootView, R.id.textViewJ0);
        this.viewK0 = find(rootView, R.id.viewK0);
        this.textViewL00 = find(rootView, R.id.textViewL00);
        this.viewM00 = find(rootView, R.id.viewM00);
        this.referralBannerS0 = find(rootView, R.id.referralBannerS0);
        this.createTaskBannerA = find(rootView, R.id.createTaskBannerA);
        this.textViewI0 = find(rootView, R.id.textViewI0);
        this.textViewP = find(rootView, R.id.textViewP);
        this.textViewQ = find(rootView, R.id.textViewQ);
        this.textViewR0 = find(rootView, R.id.textViewR0);
        this.ratingBarQ0 = find(rootView, R.id.ratingBarQ0);
        this.textViewH0 = find(rootView, R.id.textViewH0);
        this.ratingBarG0 = find(rootView, R.id.ratingBarG0);
        this.textViewL0 = find(rootView, R.id.textViewL0);
        this.ratingBarK0 = find(rootView, R.id.ratingBarK0);
        this.textViewP0 = find(rootView, R.id.textViewP0);
        this.ratingBarO0 = find(rootView, R.id.ratingBarO0);
        this.textViewK = find(rootView, R.id.textViewK);
        this.ratingBarJ = find(rootView, R.id.ratingBarJ);
        this.linearLayoutF = find(rootView, R.id.linearLayoutF);
        this.imageViewY = find(rootView, R.id.imageViewY);
        this.textViewX = find(rootView, R.id.textViewX);
        this.textViewZ = find(rootView, R.id.textViewZ);
        this.textViewV0 = find(rootView, R.id.textViewV0);
        this.textViewN = find(rootView, R.id.textViewN);
        this.linearLayoutE0 = find(rootView, R.id.linearLayoutE0);
        this.constraintLayoutO = find(rootView, R.id.constraintLayoutO);
        this.shapeableImageR = find(rootView, R.id.shapeableImageR);
        this.constraintLayoutP = find(rootView, R.id.constraintLayoutP);
        this.shapeableImageS = find(rootView, R.id.shapeableImageS);
        this.constraintLayoutQ = find(rootView, R.id.constraintLayoutQ);
        this.shapeableImageT = find(rootView, R.id.shapeableImageT);
        this.shapeableImageN0 = find(rootView, R.id.shapeableImageN0);
        this.textViewW2 = find(rootView, R.id.textViewW2);
        this.textViewA00 = find(rootView, R.id.textViewA00);
        this.imageViewBigD = find(rootView, R.id.imageViewBigD);
        this.imageViewC = find(rootView, R.id.imageViewC);
        this.textViewD = find(rootView, R.id.textViewD);
        this.expandableTextI = find(rootView, R.id.expandableTextI);
        this.youTubePlayerView = find(rootView, R.id.youTubePlayerView);
        this.textViewZ0 = find(rootView, R.id.textViewZ0);
        this.recyclerViewT = find(rootView, R.id.recyclerViewT);
        this.textViewB00 = find(rootView, R.id.textViewB00);
        this.imageViewBigE = find(rootView, R.id.imageViewBigE);
        this.recyclerViewBigJ = find(rootView, R.id.recyclerViewBigJ);
        this.linearLayoutV0 = find(rootView, R.id.linearLayoutV0);
        this.groupW0 = find(rootView, R.id.groupW0);
        this.groupX0 = find(rootView, R.id.groupX0);
        this.groupBigL = find(rootView, R.id.groupBigL);
        this.groupX = find(rootView, R.id.groupX);
        this.groupBigH = find(rootView, R.id.groupBigH);
        this.groupU = find(rootView, R.id.groupU);
        // This is the last lookup; reaching it without an exception means every field above is
        // non-null.
        this.frameLayoutN0 = find(rootView, R.id.frameLayoutN0);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent's layout params but not attached, so the attach
        // check below adds it at most once.
        View root = inflater.inflate(R.layout.profile_fragment_my_profile, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; addView on null throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFragmentMyProfileBinding bind(@NonNull View rootView) {
        // The cast is checked before any lookup; a root other than a FrameLayout throws
        // ClassCastException.
        return new ProfileFragmentMyProfileBinding((FrameLayout) rootView);
    }

    /**
     * T comes from the assignment target, and the cast inside is unchecked because of erasure, so
     * a type mismatch fails at the field assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The id becomes its package:type/name resource name only on this failure path.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
