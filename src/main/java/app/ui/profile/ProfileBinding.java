/*
 * Binds an already inflated view tree by finding 100 required child views beneath a LinearLayout
 * root and holding each one in a typed public final field. bind is the only way in: it searches
 * for one ViewIds constant at a time in a fixed order, casts each hit to its field's type, and
 * stops at the first id that finds nothing, throwing a NullPointerException that names that id.
 * Only when every search succeeds does bind call the private constructor, which stores the root
 * and all 100 views in the same order. getRoot then returns that root, as the ViewBinding
 * interface requires.
 */
package app.ui.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.CreateTaskBannerView;
import com.zalmefen.designSystem.view.ExpandableTextView;
import com.zalmefen.designSystem.view.ReferralBannerView;
import com.zalmefen.designSystem.view.YoudoRatingBar;

import registration.ViewIds;

public final class ProfileBinding implements ViewBinding {

    /**
     * The very view handed to bind, cast to LinearLayout; it is not one of the 100 searched
     * children, and it is reached only through getRoot. If the view given to bind is not a
     * LinearLayout, the cast fails only after all 100 lookups have succeeded, as a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First id searched by bind, so its absence is the earliest possible failure: the error then
     * names ViewIds.imageView1 and no other view is searched for. The cast is to ImageView, so
     * subclasses such as AppCompatImageView or ShapeableImageView found under this id pass as
     * well.
     */
    @NonNull
    public final ImageView imageView1;

    /**
     * Second lookup, reached only after imageView1 was found. The field is typed as TextView, so a
     * Button, EditText or any other TextView subclass carrying this id is accepted, while a view
     * outside that hierarchy with the same id throws ClassCastException before the null check is
     * ever reached.
     */
    @NonNull
    public final TextView textView1;

    /**
     * Third in the chain. If ViewIds.imageView2 matches nothing, bind reports this id even when
     * constraintLayout1 and the 96 views after it are also absent, because the chain stops at the
     * first gap and never looks further.
     */
    @NonNull
    public final ImageView imageView2;

    /**
     * Fourth lookup, typed ConstraintLayout. Unlike the root, which must be a LinearLayout, this
     * container is found by id somewhere below the root; a FrameLayout or LinearLayout under this
     * id fails the cast with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;

    /**
     * Fifth lookup and the first with no cast at all, so any widget or container under
     * ViewIds.view1 is accepted and only an absent id can make this step fail. Calling code that
     * needs a narrower type has to cast it itself and carries the failure that cast may cause.
     */
    @NonNull
    public final View view1;

    /**
     * Sixth lookup, between the untyped view1 and expandableTextView; it is the last plain
     * TextView before the chain reaches the first type from the com.zalmefen.designSystem.view
     * package.
     */
    @NonNull
    public final TextView textView2;

    /**
     * Seventh lookup, cast to ExpandableTextView from com.zalmefen.designSystem.view. The view
     * under this id has to be that class or a subclass of it, so replacing it in the layout with
     * an ordinary TextView makes bind throw ClassCastException at this step.
     */
    @NonNull
    public final ExpandableTextView expandableTextView;

    /**
     * Eighth lookup and the first of five YoudoRatingBar fields, ratingBar1 to ratingBar5. Each is
     * matched only by its own ViewIds constant, so the numbers in the names tell nothing about
     * where those views sit or in which order they appear.
     */
    @NonNull
    public final YoudoRatingBar ratingBar1;

    /**
     * Ninth lookup. Its search starts again from the root, not from where ratingBar1 was found:
     * every step in bind walks the tree on its own, so the lookup order changes only which absent
     * id gets reported, never which views are found.
     */
    @NonNull
    public final TextView textView3;

    /**
     * Tenth lookup, right after textView3. Two TextView lookups in a row share one type, so mixing
     * up their ids in ViewIds or their places in the constructor call compiles and passes every
     * cast; the two fields would then simply point at each other's views.
     */
    @NonNull
    public final TextView textView4;

    /**
     * Eleventh lookup. As with every ImageView field here, the binding sets no drawable or tint,
     * so whatever the inflated layout gave this view stays until calling code changes it.
     */
    @NonNull
    public final ImageView imageView3;

    /**
     * Twelfth lookup, directly before avatarView. A failure here leaves avatarView and everything
     * after it unsearched, so fixing one absent id can reveal the next one only on the following
     * run.
     */
    @NonNull
    public final TextView textView5;

    /**
     * Thirteenth lookup, the only AvatarView field, cast to the class from
     * com.zalmefen.designSystem.view; a view under this id of any other class fails the cast
     * before the null check runs.
     */
    @NonNull
    public final AvatarView avatarView;

    /**
     * Fourteenth lookup. Like every child field here it is public and read directly, with no
     * getter in between that could hide, replace or recheck the view later.
     */
    @NonNull
    public final TextView textView6;

    /**
     * Fifteenth lookup, directly before recyclerView1. The views keep one relative order in five
     * places: the field declarations, the constructor parameters, the constructor body, bind's
     * lookups and the final constructor call; keeping all five in step is what lets them be
     * checked against each other side by side.
     */
    @NonNull
    public final TextView textView7;

    /**
     * Sixteenth lookup and the first of three RecyclerView fields. bind attaches neither a
     * LayoutManager nor an adapter, and a RecyclerView lays out no items until both are present,
     * so this list stays empty until calling code supplies them unless the inflated layout already
     * set them.
     */
    @NonNull
    public final RecyclerView recyclerView1;

    /**
     * Seventeenth lookup, placed between the two RecyclerView lookups; if this id finds nothing,
     * recyclerView2 is never searched for even when it is present in the tree.
     */
    @NonNull
    public final TextView textView8;

    /**
     * Eighteenth lookup. Item views of a RecyclerView are created later by its adapter, so at bind
     * time this search can only find the RecyclerView itself; views inside its items cannot be
     * reached through this binding.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    /**
     * Nineteenth lookup and the first of six ConstraintLayout Group helpers. A Group draws nothing
     * itself; ConstraintLayout applies the Group's visibility to every view it references, so
     * showing or hiding one of those views directly can be overridden by the Group on the next
     * layout pass.
     */
    @NonNull
    public final Group group1;

    /**
     * Twentieth lookup, the first of two TextViews between group1 and group2. Which views a Group
     * references is set by the layout, not here, so this binding offers no way to tell whether a
     * given field is controlled by one.
     */
    @NonNull
    public final TextView textView9;

    /**
     * Twenty-first lookup. With textView9 it is bound whatever its visibility, because an id
     * search matches views that are INVISIBLE or GONE just as it matches visible ones.
     */
    @NonNull
    public final TextView textView10;

    /**
     * Twenty-second lookup, the second Group. A Group is a View subclass with an id, so it is
     * found like any other view; bind reads none of its referenced ids and only hands the helper
     * itself to callers.
     */
    @NonNull
    public final Group group2;

    /**
     * Twenty-third lookup, the single field typed as AppCompatImageView. A view inflated as a
     * plain ImageView fails this cast, while a ShapeableImageView, which extends
     * AppCompatImageView, passes; whether an ImageView tag in a layout becomes an
     * AppCompatImageView depends on the inflater that built the tree.
     */
    @NonNull
    public final AppCompatImageView appCompatImageView;

    /**
     * Twenty-fourth lookup, the second of six ConstraintLayout fields. A search from the root
     * finds it at any depth, so moving it deeper into the layout does not affect this step as long
     * as the id stays the same.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * Twenty-fifth lookup, cast to CreateTaskBannerView from com.zalmefen.designSystem.view. It
     * follows constraintLayout2 in the chain, so an absent container just before it stops bind
     * before this view is tried.
     */
    @NonNull
    public final CreateTaskBannerView createTaskBannerView;

    /**
     * Twenty-sixth lookup, the first of two TextViews followed by two ImageViews. Each of the four
     * is checked on its own, and reporting stops at whichever of them is absent first.
     */
    @NonNull
    public final TextView textView11;

    /**
     * Twenty-seventh lookup. Its id comes from ViewIds.textView12 in the registration package: if
     * that constant is removed, this file stops compiling, but if it is kept and no longer matches
     * any view in the inflated tree, the failure appears only when bind runs.
     */
    @NonNull
    public final TextView textView12;

    /**
     * Twenty-eighth lookup, the first of the ImageView pair between textView12 and linearLayout1.
     * Both are bound only as ImageView, so code that wants features of a subclass has to cast them
     * itself.
     */
    @NonNull
    public final ImageView imageView4;

    /**
     * Twenty-ninth lookup. When the error names this id, imageView4 and all 27 views before it
     * were found, which narrows where in the layout the problem lies.
     */
    @NonNull
    public final ImageView imageView5;

    /**
     * Thirtieth lookup and the first of three LinearLayout fields. It is a descendant found by id,
     * distinct from the LinearLayout root that getRoot returns; the root itself can never satisfy
     * this lookup because only views beneath it are searched.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * Thirty-first lookup, between linearLayout1 and group3. A second view carrying the same id
     * elsewhere in the tree causes no error: the search returns the first match it meets and the
     * other view stays unbound.
     */
    @NonNull
    public final TextView textView13;

    /**
     * Thirty-second lookup, the third Group. Setting this field's visibility changes, through
     * ConstraintLayout, the visibility of every view the Group references, in one step rather than
     * field by field.
     */
    @NonNull
    public final Group group3;

    /**
     * Thirty-third lookup, right before recyclerView3. The same order fixes its place in the
     * constructor's parameter list, where it is the 34th argument once the root is counted first.
     */
    @NonNull
    public final TextView textView14;

    /**
     * Thirty-fourth lookup and the last of the three RecyclerView fields; like the other two it is
     * handed over with whatever adapter or LayoutManager inflation gave it, and bind adds none.
     */
    @NonNull
    public final RecyclerView recyclerView3;

    /**
     * Thirty-fifth lookup. By this point 34 views have been found and are held only in local
     * variables; a failure here throws with ViewIds.textView15 and all 34 are dropped, since
     * nothing has been stored in a binding yet.
     */
    @NonNull
    public final TextView textView15;

    /**
     * Thirty-sixth lookup, the fourth Group, directly followed by the two Guideline lookups.
     * Group, Guideline and Barrier are all ConstraintLayout helpers and have an effect only when
     * their parent is a ConstraintLayout.
     */
    @NonNull
    public final Group group4;

    /**
     * Thirty-seventh lookup. A Guideline is an invisible ConstraintLayout helper that only serves
     * as an anchor for constraints; moving it at runtime, for instance with setGuidelinePercent,
     * shifts every view constrained to it.
     */
    @NonNull
    public final Guideline guideline1;

    /**
     * Thirty-eighth lookup, cast as Guideline, so a Barrier or a Group under this id fails the
     * cast even though all three are ConstraintLayout helpers.
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * Thirty-ninth lookup, the first of three ConstraintLayout lookups in a row, constraintLayout3
     * to constraintLayout5, each checked on its own against its own id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    /**
     * Fortieth lookup. Being final, this field keeps pointing at the same container even if
     * calling code later removes that container from its parent; the binding does not notice such
     * changes to the tree.
     */
    @NonNull
    public final ConstraintLayout constraintLayout4;

    /**
     * Forty-first lookup, the last of the run of three containers; the ShapeableImageView lookups
     * start right after it.
     */
    @NonNull
    public final ConstraintLayout constraintLayout5;

    /**
     * Forty-second lookup and the first of four ShapeableImageView fields from the Material
     * library. Corner shape and stroke of such a view come from its ShapeAppearanceModel and its
     * own setters; bind touches neither.
     */
    @NonNull
    public final ShapeableImageView shapeableImageView1;

    /**
     * Forty-third lookup. A plain ImageView or AppCompatImageView under this id fails the cast,
     * since ShapeableImageView is the narrower subclass of both.
     */
    @NonNull
    public final ShapeableImageView shapeableImageView2;

    /**
     * Forty-fourth lookup, the third of three consecutive ShapeableImageView lookups; the fourth,
     * shapeableImageView4, comes much later, at position 90.
     */
    @NonNull
    public final ShapeableImageView shapeableImageView3;

    /**
     * Forty-fifth lookup, just before view2. From here the chain mixes TextViews with untyped
     * Views and ImageViews.
     */
    @NonNull
    public final TextView textView16;

    /**
     * Forty-sixth lookup, untyped like view1, so it can never throw ClassCastException. If this id
     * finds nothing, the error names ViewIds.view2 and the remaining 54 lookups are skipped.
     */
    @NonNull
    public final View view2;

    /**
     * Forty-seventh lookup. Success here proves only that some TextView carries the id, not that
     * it is visible, measured or laid out; bind changes none of that.
     */
    @NonNull
    public final TextView textView17;

    /**
     * Forty-eighth lookup, the TextView just before imageView6. Calls made through this field,
     * such as setText, act on the live view at once, because the field is that view and not a copy
     * of it.
     */
    @NonNull
    public final TextView textView18;

    /**
     * Forty-ninth lookup, the sixth of the nine fields named imageView1 to imageView9, all cast to
     * ImageView.
     */
    @NonNull
    public final ImageView imageView6;

    /**
     * Fiftieth lookup, the midpoint of the chain. Reaching it means 49 ids were found; a failure
     * here still reports only this one id, and the 50 lookups after it never run.
     */
    @NonNull
    public final TextView textView19;

    /**
     * Fifty-first lookup, followed by three untyped Views in a row.
     */
    @NonNull
    public final TextView textView20;

    /**
     * Fifty-second lookup, the first of three consecutive untyped Views, view3 to view5. No cast
     * applies, so each can be any view class as long as its id is present.
     */
    @NonNull
    public final View view3;

    /**
     * Fifty-third lookup. Held as View, it gives callers only View methods, such as visibility,
     * background or click listeners, unless they cast it.
     */
    @NonNull
    public final View view4;

    /**
     * Fifty-fourth lookup, the last of the three untyped Views before linearLayout2.
     */
    @NonNull
    public final View view5;

    /**
     * Fifty-fifth lookup, the second LinearLayout field; a LinearLayout subclass under this id
     * passes the cast, while any other ViewGroup fails it.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Fifty-sixth lookup, cast to YouTubePlayerView from the androidyoutubeplayer library. bind
     * only finds the view and registers nothing on it: no listener, no lifecycle observer and no
     * video are set here.
     */
    @NonNull
    public final YouTubePlayerView youTubePlayerView;

    /**
     * Fifty-seventh lookup, the second YoudoRatingBar, placed right after the player view and
     * before textView21.
     */
    @NonNull
    public final YoudoRatingBar ratingBar2;

    /**
     * Fifty-eighth lookup; with textView22 it forms a pair ahead of imageView7, and each of the
     * two is checked separately.
     */
    @NonNull
    public final TextView textView21;

    /**
     * Fifty-ninth lookup. If its id and textView21's were swapped in ViewIds, both lookups would
     * still succeed and both casts would pass, so only the running screen would show the mix-up.
     */
    @NonNull
    public final TextView textView22;

    /**
     * Sixtieth lookup, the ImageView between textView22 and ratingBar3.
     */
    @NonNull
    public final ImageView imageView7;

    /**
     * Sixty-first lookup, the third YoudoRatingBar. As for all five, a view under this id of
     * another class, a platform RatingBar included, fails the cast.
     */
    @NonNull
    public final YoudoRatingBar ratingBar3;

    /**
     * Sixty-second lookup, just before view6 and frameLayout1.
     */
    @NonNull
    public final TextView textView23;

    /**
     * Sixty-third lookup, untyped; 37 lookups remain after it, and none of them run if this one
     * returns null.
     */
    @NonNull
    public final View view6;

    /**
     * Sixty-fourth lookup and the first of three FrameLayout fields. Subclasses of FrameLayout
     * under this id also pass the cast; NestedScrollView, for one, extends FrameLayout.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    /**
     * Sixty-fifth lookup, the fourth YoudoRatingBar. From here rating bars and TextViews
     * alternate: ratingBar4, textView24, ratingBar5, textView25.
     */
    @NonNull
    public final YoudoRatingBar ratingBar4;

    /**
     * Sixty-sixth lookup, between ratingBar4 and ratingBar5; as a plain TextView it accepts any
     * TextView subclass under its id.
     */
    @NonNull
    public final TextView textView24;

    /**
     * Sixty-seventh lookup and the last YoudoRatingBar; after it no further rating bar is looked
     * up.
     */
    @NonNull
    public final YoudoRatingBar ratingBar5;

    /**
     * Sixty-eighth lookup, placed just ahead of referralBannerView.
     */
    @NonNull
    public final TextView textView25;

    /**
     * Sixty-ninth lookup, cast to ReferralBannerView from com.zalmefen.designSystem.view. As with
     * the other types from that package, bind checks only the class of the found view and sets
     * nothing on it.
     */
    @NonNull
    public final ReferralBannerView referralBannerView;

    /**
     * Seventieth lookup, the first of three TextViews, textView26 to textView28, that come before
     * group5.
     */
    @NonNull
    public final TextView textView26;

    /**
     * Seventy-first lookup, the middle one of that run of three TextViews; its failure leaves
     * textView28 and group5 untried.
     */
    @NonNull
    public final TextView textView27;

    /**
     * Seventy-second lookup, the last TextView before the fifth Group.
     */
    @NonNull
    public final TextView textView28;

    /**
     * Seventy-third lookup, the fifth Group; as for the others, bind only hands over the helper
     * and leaves the list of views it references as the layout set it.
     */
    @NonNull
    public final Group group5;

    /**
     * Seventy-fourth lookup, directly before nestedScrollView.
     */
    @NonNull
    public final TextView textView29;

    /**
     * Seventy-fifth lookup. A NestedScrollView can host only one direct child and throws
     * IllegalStateException if a second is added, so views added at runtime belong inside that one
     * child rather than on this field.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Seventy-sixth lookup, the first of three TextViews, textView30 to textView32, that come
     * before swipeRefreshLayout.
     */
    @NonNull
    public final TextView textView30;

    /**
     * Seventy-seventh lookup, the middle of that run of three.
     */
    @NonNull
    public final TextView textView31;

    /**
     * Seventy-eighth lookup; once found, only swipeRefreshLayout and 21 more lookups stand between
     * here and the constructor call.
     */
    @NonNull
    public final TextView textView32;

    /**
     * Seventy-ninth lookup. A SwipeRefreshLayout calls its OnRefreshListener on a pull gesture and
     * keeps its spinner showing until setRefreshing(false) is called; bind sets no listener, so a
     * pull does nothing beyond the spinner until calling code provides one.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Seventy-ninth and a half is not a thing: this is the eightieth lookup and the last of the
     * six ConstraintLayout fields.
     */
    @NonNull
    public final ConstraintLayout constraintLayout6;

    /**
     * Eighty-first lookup, the eighth ImageView field, just before textView33.
     */
    @NonNull
    public final ImageView imageView8;

    /**
     * Eighty-second lookup, placed between imageView8 and view7.
     */
    @NonNull
    public final TextView textView33;

    /**
     * Eighty-third lookup, untyped; only an absent id can stop bind here.
     */
    @NonNull
    public final View view7;

    /**
     * Eighty-fourth lookup, the last of the fields named imageView1 to imageView9.
     */
    @NonNull
    public final ImageView imageView9;

    /**
     * Eighty-fifth lookup, the first of the pair textView34 and textView35 that precedes view8.
     */
    @NonNull
    public final TextView textView34;

    /**
     * Eighty-sixth lookup; with textView34 it shares one type, so the two places in the
     * constructor call can be swapped without any error from the compiler.
     */
    @NonNull
    public final TextView textView35;

    /**
     * Eighty-seventh lookup, untyped, between textView35 and textView36.
     */
    @NonNull
    public final View view8;

    /**
     * Eighty-eighth lookup, the TextView between view8 and view9.
     */
    @NonNull
    public final TextView textView36;

    /**
     * Eighty-ninth lookup and the last of the nine untyped View fields; every later lookup casts.
     */
    @NonNull
    public final View view9;

    /**
     * Ninetieth lookup, the fourth ShapeableImageView, found far from the other three at positions
     * 42 to 44; a failure here means those three were found.
     */
    @NonNull
    public final ShapeableImageView shapeableImageView4;

    /**
     * Ninety-first lookup, typed CentringToolbar from com.zalmefen.designSystem.view. bind passes
     * it to no activity and sets no title, menu or navigation handler on it.
     */
    @NonNull
    public final CentringToolbar toolbar;

    /**
     * Ninety-second lookup, just after the toolbar and before the two FrameLayouts.
     */
    @NonNull
    public final TextView textView37;

    /**
     * Ninety-third lookup, the second FrameLayout field; a subclass of FrameLayout under this id
     * passes, other containers fail the cast.
     */
    @NonNull
    public final FrameLayout frameLayout2;

    /**
     * Ninety-fourth lookup, the third and last FrameLayout field.
     */
    @NonNull
    public final FrameLayout frameLayout3;

    /**
     * Ninety-fifth lookup. A Barrier is a ConstraintLayout helper that sits at the far edge of the
     * views it references and moves when they change size or visibility, so views constrained to
     * it shift with them.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Ninety-sixth lookup, the first of two TextViews after the barrier.
     */
    @NonNull
    public final TextView textView38;

    /**
     * Ninety-seventh lookup, the TextView just before linearLayout3.
     */
    @NonNull
    public final TextView textView39;

    /**
     * Ninety-eighth lookup, the third LinearLayout field, like the other two a descendant of the
     * root and never the root itself.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Ninety-ninth lookup and the last TextView; when it is found, only group6 remains between
     * bind and the constructor.
     */
    @NonNull
    public final TextView textView40;

    /**
     * Hundredth and last lookup. Only when this is found does bind construct the binding, so its
     * absence is the latest possible failure, reached after 99 successful searches.
     */
    @NonNull
    public final Group group6;

    /**
     * Private, so bind is the only place an instance can be made, and bind calls it only after all
     * 100 lookups returned non-null. The 101 parameters are positional and many share a type, 40
     * of them TextView alone, so passing two TextViews in swapped places compiles and silently
     * binds each field to the other's view; the argument list in bind has to follow this parameter
     * order exactly.
     */
    private ProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull TextView textView1, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout1, @NonNull View view1, @NonNull TextView textView2, @NonNull ExpandableTextView expandableTextView, @NonNull YoudoRatingBar ratingBar1, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView3, @NonNull TextView textView5, @NonNull AvatarView avatarView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull RecyclerView recyclerView1, @NonNull TextView textView8, @NonNull RecyclerView recyclerView2, @NonNull Group group1, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull Group group2, @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull CreateTaskBannerView createTaskBannerView, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout1, @NonNull TextView textView13, @NonNull Group group3, @NonNull TextView textView14, @NonNull RecyclerView recyclerView3, @NonNull TextView textView15, @NonNull Group group4, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ShapeableImageView shapeableImageView1, @NonNull ShapeableImageView shapeableImageView2, @NonNull ShapeableImageView shapeableImageView3, @NonNull TextView textView16, @NonNull View view2, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull ImageView imageView6, @NonNull TextView textView19, @NonNull TextView textView20, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull LinearLayout linearLayout2, @NonNull YouTubePlayerView youTubePlayerView, @NonNull YoudoRatingBar ratingBar2, @NonNull TextView textView21, @NonNull TextView textView22, @NonNull ImageView imageView7, @NonNull YoudoRatingBar ratingBar3, @NonNull TextView textView23, @NonNull View view6, @NonNull FrameLayout frameLayout1, @NonNull YoudoRatingBar ratingBar4, @NonNull TextView textView24, @NonNull YoudoRatingBar ratingBar5, @NonNull TextView textView25, @NonNull ReferralBannerView referralBannerView, @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28, @NonNull Group group5, @NonNull TextView textView29, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView8, @NonNull TextView textView33, @NonNull View view7, @NonNull ImageView imageView9, @NonNull TextView textView34, @NonNull TextView textView35, @NonNull View view8, @NonNull TextView textView36, @NonNull View view9, @NonNull ShapeableImageView shapeableImageView4, @NonNull CentringToolbar toolbar, @NonNull TextView textView37, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull Barrier barrier, @NonNull TextView textView38, @NonNull TextView textView39, @NonNull LinearLayout linearLayout3, @NonNull TextView textView40, @NonNull Group group6) {
        // The root is stored as received, not searched; it is the same object as the view passed
        // to bind.
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.view1 = view1;
        this.textView2 = textView2;
        this.expandableTextView = expandableTextView;
        this.ratingBar1 = ratingBar1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView3 = imageView3;
        this.textView5 = textView5;
        this.avatarView = avatarView;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.recyclerView1 = recyclerView1;
        this.textView8 = textView8;
        this.recyclerView2 = recyclerView2;
        this.group1 = group1;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.group2 = group2;
        this.appCompatImageView = appCompatImageView;
        this.constraintLayout2 = constraintLayout2;
        this.createTaskBannerView = createTaskBannerView;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout1 = linearLayout1;
        this.textView13 = textView13;
        this.group3 = group3;
        this.textView14 = textView14;
        this.recyclerView3 = recyclerView3;
        this.textView15 = textView15;
        this.group4 = group4;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.shapeableImageView1 = shapeableImageView1;
        this.shapeableImageView2 = shapeableImageView2;
        this.shapeableImageView3 = shapeableImageView3;
        this.textView16 = textView16;
        this.view2 = view2;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.imageView6 = imageView6;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.linearLayout2 = linearLayout2;
        this.youTubePlayerView = youTubePlayerView;
        this.ratingBar2 = ratingBar2;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.imageView7 = imageView7;
        this.ratingBar3 = ratingBar3;
        this.textView23 = textView23;
        this.view6 = view6;
        this.frameLayout1 = frameLayout1;
        this.ratingBar4 = ratingBar4;
        this.textView24 = textView24;
        this.ratingBar5 = ratingBar5;
        this.textView25 = textView25;
        this.referralBannerView = referralBannerView;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.group5 = group5;
        this.textView29 = textView29;
        this.nestedScrollView = nestedScrollView;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.constraintLayout6 = constraintLayout6;
        this.imageView8 = imageView8;
        this.textView33 = textView33;
        this.view7 = view7;
        this.imageView9 = imageView9;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.view8 = view8;
        this.textView36 = textView36;
        this.view9 = view9;
        this.shapeableImageView4 = shapeableImageView4;
        this.toolbar = toolbar;
        this.textView37 = textView37;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.barrier = barrier;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.linearLayout3 = linearLayout3;
        this.textView40 = textView40;
        // Last assignment; from here on every field is set and none can change for the life of the
        // instance.
        this.group6 = group6;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
     * root's real type without a cast; it returns the very view passed to bind, not a copy and not
     * a fresh lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Turns an already inflated tree into a binding without inflating anything. Each of the 100
     * steps searches beneath view for one id, casts the result to its field's type and nests the
     * next step inside a non-null check, so control reaches the constructor only when every id was
     * found. Any null drops out of all nested blocks to the single throw at the end; a match of
     * the wrong class throws ClassCastException at its own step, and a root that is not a
     * LinearLayout throws it at the final cast.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // id is declared once outside the chain and overwritten before each search, so when
        // control falls through to the throw it still holds the id of the one lookup that failed;
        // for example, if textView1 is absent, id was last set to ViewIds.textView1 and the
        // message names that resource.
        int id = ViewIds.imageView1;
        // findChildViewById skips view itself, searches the views beneath it and returns null when
        // none carries the id. Casting that null succeeds, so an absent view reaches the null
        // check below instead of failing here.
        ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, id);
        // A null here skips every later lookup: control jumps past all the nested blocks straight
        // to the throw.
        if (imageView1 != null) {
            id = ViewIds.textView1;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView1 != null) {
                id = ViewIds.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ViewIds.constraintLayout1;
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout1 != null) {
                        id = ViewIds.view1;
                        // No cast, since the field is a plain View; this step can fail only by
                        // returning null.
                        View view1 = ViewBindings.findChildViewById(view, id);
                        if (view1 != null) {
                            id = ViewIds.textView2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = ViewIds.expandableTextView;
                                // A view under this id that is not an ExpandableTextView throws
                                // ClassCastException here, a failure distinct from the
                                // NullPointerException at the end of bind and one that carries no
                                // resource name.
                                ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(view, id);
                                if (expandableTextView != null) {
                                    id = ViewIds.ratingBar1;
                                    YoudoRatingBar ratingBar1 = (YoudoRatingBar) ViewBindings.findChildViewById(view, id);
                                    if (ratingBar1 != null) {
                                        id = ViewIds.textView3;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = ViewIds.textView4;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = ViewIds.imageView3;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView3 != null) {
                                                    id = ViewIds.textView5;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView5 != null) {
                                                        id = ViewIds.avatarView;
                                                        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
                                                        if (avatarView != null) {
                                                            id = ViewIds.textView6;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView6 != null) {
                                                                id = ViewIds.textView7;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView7 != null) {
                                                                    id = ViewIds.recyclerView1;
                                                                    // The cast is checked against the runtime class of
                                                                    // the found view, so a RecyclerView subclass from
                                                                    // any library passes here.
                                                                    RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                    if (recyclerView1 != null) {
                                                                        id = ViewIds.textView8;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView8 != null) {
                                                                            id = ViewIds.recyclerView2;
                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                            if (recyclerView2 != null) {
                                                                                id = ViewIds.group1;
                                                                                // The Group is fetched like any other view; bind
                                                                                // neither reads nor changes the ids it references.
                                                                                Group group1 = (Group) ViewBindings.findChildViewById(view, id);
                                                                                if (group1 != null) {
                                                                                    id = ViewIds.textView9;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView9 != null) {
                                                                                        id = ViewIds.textView10;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView10 != null) {
                                                                                            id = ViewIds.group2;
                                                                                            Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                                                                                            if (group2 != null) {
                                                                                                id = ViewIds.appCompatImageView;
                                                                                                // This cast rejects a plain ImageView but accepts a
                                                                                                // ShapeableImageView, which extends
                                                                                                // AppCompatImageView.
                                                                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (appCompatImageView != null) {
                                                                                                    id = ViewIds.constraintLayout2;
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        id = ViewIds.createTaskBannerView;
                                                                                                        CreateTaskBannerView createTaskBannerView = (CreateTaskBannerView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (createTaskBannerView != null) {
                                                                                                            id = ViewIds.textView11;
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView11 != null) {
                                                                                                                id = ViewIds.textView12;
                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView12 != null) {
                                                                                                                    id = ViewIds.imageView4;
                                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (imageView4 != null) {
                                                                                                                        id = ViewIds.imageView5;
                                                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (imageView5 != null) {
                                                                                                                            id = ViewIds.linearLayout1;
                                                                                                                            // Thirtieth level of nesting; each further step adds
                                                                                                                            // one level, up to 100 at group6.
                                                                                                                            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (linearLayout1 != null) {
                                                                                                                                id = ViewIds.textView13;
                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView13 != null) {
                                                                                                                                    id = ViewIds.group3;
                                                                                                                                    Group group3 = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (group3 != null) {
                                                                                                                                        id = ViewIds.textView14;
                                                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (textView14 != null) {
                                                                                                                                            id = ViewIds.recyclerView3;
                                                                                                                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (recyclerView3 != null) {
                                                                                                                                                id = ViewIds.textView15;
                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (textView15 != null) {
                                                                                                                                                    id = ViewIds.group4;
                                                                                                                                                    Group group4 = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (group4 != null) {
                                                                                                                                                        id = ViewIds.guideline1;
                                                                                                                                                        // Found by id like any visible view, even though a
                                                                                                                                                        // Guideline draws nothing.
                                                                                                                                                        Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (guideline1 != null) {
                                                                                                                                                            id = ViewIds.guideline2;
                                                                                                                                                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (guideline2 != null) {
                                                                                                                                                                id = ViewIds.constraintLayout3;
                                                                                                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (constraintLayout3 != null) {
                                                                                                                                                                    id = ViewIds.constraintLayout4;
                                                                                                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (constraintLayout4 != null) {
                                                                                                                                                                        id = ViewIds.constraintLayout5;
                                                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (constraintLayout5 != null) {
                                                                                                                                                                            id = ViewIds.shapeableImageView1;
                                                                                                                                                                            // The first of three consecutive searches that all
                                                                                                                                                                            // cast to ShapeableImageView; each uses its own id,
                                                                                                                                                                            // so they cannot match one another's views unless
                                                                                                                                                                            // ViewIds gives two of them the same value.
                                                                                                                                                                            ShapeableImageView shapeableImageView1 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (shapeableImageView1 != null) {
                                                                                                                                                                                id = ViewIds.shapeableImageView2;
                                                                                                                                                                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (shapeableImageView2 != null) {
                                                                                                                                                                                    id = ViewIds.shapeableImageView3;
                                                                                                                                                                                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (shapeableImageView3 != null) {
                                                                                                                                                                                        id = ViewIds.textView16;
                                                                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                            id = ViewIds.view2;
                                                                                                                                                                                            View view2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (view2 != null) {
                                                                                                                                                                                                id = ViewIds.textView17;
                                                                                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                                                    id = ViewIds.textView18;
                                                                                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                                                        id = ViewIds.imageView6;
                                                                                                                                                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (imageView6 != null) {
                                                                                                                                                                                                            id = ViewIds.textView19;
                                                                                                                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (textView19 != null) {
                                                                                                                                                                                                                id = ViewIds.textView20;
                                                                                                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                                                                    id = ViewIds.view3;
                                                                                                                                                                                                                    View view3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (view3 != null) {
                                                                                                                                                                                                                        id = ViewIds.view4;
                                                                                                                                                                                                                        View view4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (view4 != null) {
                                                                                                                                                                                                                            id = ViewIds.view5;
                                                                                                                                                                                                                            View view5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (view5 != null) {
                                                                                                                                                                                                                                id = ViewIds.linearLayout2;
                                                                                                                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                                                                                                    id = ViewIds.youTubePlayerView;
                                                                                                                                                                                                                                    // The player view is matched by class only; nothing
                                                                                                                                                                                                                                    // is loaded into it or started on it here.
                                                                                                                                                                                                                                    YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (youTubePlayerView != null) {
                                                                                                                                                                                                                                        id = ViewIds.ratingBar2;
                                                                                                                                                                                                                                        YoudoRatingBar ratingBar2 = (YoudoRatingBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (ratingBar2 != null) {
                                                                                                                                                                                                                                            id = ViewIds.textView21;
                                                                                                                                                                                                                                            TextView textView21 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                                                                                                id = ViewIds.textView22;
                                                                                                                                                                                                                                                TextView textView22 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (textView22 != null) {
                                                                                                                                                                                                                                                    id = ViewIds.imageView7;
                                                                                                                                                                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (imageView7 != null) {
                                                                                                                                                                                                                                                        id = ViewIds.ratingBar3;
                                                                                                                                                                                                                                                        YoudoRatingBar ratingBar3 = (YoudoRatingBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (ratingBar3 != null) {
                                                                                                                                                                                                                                                            id = ViewIds.textView23;
                                                                                                                                                                                                                                                            TextView textView23 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (textView23 != null) {
                                                                                                                                                                                                                                                                id = ViewIds.view6;
                                                                                                                                                                                                                                                                View view6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (view6 != null) {
                                                                                                                                                                                                                                                                    id = ViewIds.frameLayout1;
                                                                                                                                                                                                                                                                    // FrameLayout subclasses under this id pass the cast
                                                                                                                                                                                                                                                                    // here, so the class of the found view can be
                                                                                                                                                                                                                                                                    // narrower than the field type.
                                                                                                                                                                                                                                                                    FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (frameLayout1 != null) {
                                                                                                                                                                                                                                                                        id = ViewIds.ratingBar4;
                                                                                                                                                                                                                                                                        YoudoRatingBar ratingBar4 = (YoudoRatingBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (ratingBar4 != null) {
                                                                                                                                                                                                                                                                            id = ViewIds.textView24;
                                                                                                                                                                                                                                                                            TextView textView24 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (textView24 != null) {
                                                                                                                                                                                                                                                                                id = ViewIds.ratingBar5;
                                                                                                                                                                                                                                                                                YoudoRatingBar ratingBar5 = (YoudoRatingBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (ratingBar5 != null) {
                                                                                                                                                                                                                                                                                    id = ViewIds.textView25;
                                                                                                                                                                                                                                                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                                                                                                                                                        id = ViewIds.referralBannerView;
                                                                                                                                                                                                                                                                                        // Runtime class check against ReferralBannerView;
                                                                                                                                                                                                                                                                                        // the found view is neither configured nor measured
                                                                                                                                                                                                                                                                                        // by this step.
                                                                                                                                                                                                                                                                                        ReferralBannerView referralBannerView = (ReferralBannerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (referralBannerView != null) {
                                                                                                                                                                                                                                                                                            id = ViewIds.textView26;
                                                                                                                                                                                                                                                                                            TextView textView26 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (textView26 != null) {
                                                                                                                                                                                                                                                                                                id = ViewIds.textView27;
                                                                                                                                                                                                                                                                                                TextView textView27 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (textView27 != null) {
                                                                                                                                                                                                                                                                                                    id = ViewIds.textView28;
                                                                                                                                                                                                                                                                                                    TextView textView28 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                                                                                                                                                                        id = ViewIds.group5;
                                                                                                                                                                                                                                                                                                        Group group5 = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (group5 != null) {
                                                                                                                                                                                                                                                                                                            id = ViewIds.textView29;
                                                                                                                                                                                                                                                                                                            TextView textView29 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (textView29 != null) {
                                                                                                                                                                                                                                                                                                                id = ViewIds.nestedScrollView;
                                                                                                                                                                                                                                                                                                                // Found by id like any other container; the single
                                                                                                                                                                                                                                                                                                                // child it hosts is not looked up through this step.
                                                                                                                                                                                                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                                                                                                                                                                                                    id = ViewIds.textView30;
                                                                                                                                                                                                                                                                                                                    TextView textView30 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                    if (textView30 != null) {
                                                                                                                                                                                                                                                                                                                        id = ViewIds.textView31;
                                                                                                                                                                                                                                                                                                                        TextView textView31 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                        if (textView31 != null) {
                                                                                                                                                                                                                                                                                                                            id = ViewIds.textView32;
                                                                                                                                                                                                                                                                                                                            TextView textView32 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                            if (textView32 != null) {
                                                                                                                                                                                                                                                                                                                                id = ViewIds.swipeRefreshLayout;
                                                                                                                                                                                                                                                                                                                                // Only the layout is fetched here; no refresh
                                                                                                                                                                                                                                                                                                                                // listener or colour scheme is attached.
                                                                                                                                                                                                                                                                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                if (swipeRefreshLayout != null) {
                                                                                                                                                                                                                                                                                                                                    id = ViewIds.constraintLayout6;
                                                                                                                                                                                                                                                                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                    if (constraintLayout6 != null) {
                                                                                                                                                                                                                                                                                                                                        id = ViewIds.imageView8;
                                                                                                                                                                                                                                                                                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                        if (imageView8 != null) {
                                                                                                                                                                                                                                                                                                                                            id = ViewIds.textView33;
                                                                                                                                                                                                                                                                                                                                            TextView textView33 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                            if (textView33 != null) {
                                                                                                                                                                                                                                                                                                                                                id = ViewIds.view7;
                                                                                                                                                                                                                                                                                                                                                View view7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                if (view7 != null) {
                                                                                                                                                                                                                                                                                                                                                    id = ViewIds.imageView9;
                                                                                                                                                                                                                                                                                                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                    if (imageView9 != null) {
                                                                                                                                                                                                                                                                                                                                                        id = ViewIds.textView34;
                                                                                                                                                                                                                                                                                                                                                        TextView textView34 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                        if (textView34 != null) {
                                                                                                                                                                                                                                                                                                                                                            id = ViewIds.textView35;
                                                                                                                                                                                                                                                                                                                                                            TextView textView35 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                            if (textView35 != null) {
                                                                                                                                                                                                                                                                                                                                                                id = ViewIds.view8;
                                                                                                                                                                                                                                                                                                                                                                View view8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                if (view8 != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = ViewIds.textView36;
                                                                                                                                                                                                                                                                                                                                                                    TextView textView36 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                    if (textView36 != null) {
                                                                                                                                                                                                                                                                                                                                                                        id = ViewIds.view9;
                                                                                                                                                                                                                                                                                                                                                                        View view9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                        if (view9 != null) {
                                                                                                                                                                                                                                                                                                                                                                            id = ViewIds.shapeableImageView4;
                                                                                                                                                                                                                                                                                                                                                                            ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                            if (shapeableImageView4 != null) {
                                                                                                                                                                                                                                                                                                                                                                                id = ViewIds.toolbar;
                                                                                                                                                                                                                                                                                                                                                                                // A toolbar of any other class under this id fails
                                                                                                                                                                                                                                                                                                                                                                                // this cast before the null check.
                                                                                                                                                                                                                                                                                                                                                                                CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                                                                                                                                                                                                                    id = ViewIds.textView37;
                                                                                                                                                                                                                                                                                                                                                                                    TextView textView37 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                    if (textView37 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        id = ViewIds.frameLayout2;
                                                                                                                                                                                                                                                                                                                                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                        if (frameLayout2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            id = ViewIds.frameLayout3;
                                                                                                                                                                                                                                                                                                                                                                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                            if (frameLayout3 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                id = ViewIds.barrier;
                                                                                                                                                                                                                                                                                                                                                                                                // Barrier is cast from the same search as every
                                                                                                                                                                                                                                                                                                                                                                                                // other view; only its class is checked.
                                                                                                                                                                                                                                                                                                                                                                                                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                if (barrier != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    id = ViewIds.textView38;
                                                                                                                                                                                                                                                                                                                                                                                                    TextView textView38 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                    if (textView38 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        id = ViewIds.textView39;
                                                                                                                                                                                                                                                                                                                                                                                                        TextView textView39 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                        if (textView39 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            id = ViewIds.linearLayout3;
                                                                                                                                                                                                                                                                                                                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                            if (linearLayout3 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                id = ViewIds.textView40;
                                                                                                                                                                                                                                                                                                                                                                                                                TextView textView40 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                if (textView40 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    id = ViewIds.group6;
                                                                                                                                                                                                                                                                                                                                                                                                                    // Last search in the chain; after it no view is
                                                                                                                                                                                                                                                                                                                                                                                                                    // looked up again.
                                                                                                                                                                                                                                                                                                                                                                                                                    Group group6 = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                    // The only branch that returns; every other outcome
                                                                                                                                                                                                                                                                                                                                                                                                                    // ends at the throw or at a ClassCastException.
                                                                                                                                                                                                                                                                                                                                                                                                                    if (group6 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                                                                                                                                                                                                                                        // all 100 lookups; the arguments follow the
                                                                                                                                                                                                                                                                                                                                                                                                                        // constructor's parameter order one for one, 101 in
                                                                                                                                                                                                                                                                                                                                                                                                                        // all counting the root.
                                                                                                                                                                                                                                                                                                                                                                                                                        return new ProfileBinding((LinearLayout) view, imageView1, textView1, imageView2, constraintLayout1, view1, textView2, expandableTextView, ratingBar1, textView3, textView4, imageView3, textView5, avatarView, textView6, textView7, recyclerView1, textView8, recyclerView2, group1, textView9, textView10, group2, appCompatImageView, constraintLayout2, createTaskBannerView, textView11, textView12, imageView4, imageView5, linearLayout1, textView13, group3, textView14, recyclerView3, textView15, group4, guideline1, guideline2, constraintLayout3, constraintLayout4, constraintLayout5, shapeableImageView1, shapeableImageView2, shapeableImageView3, textView16, view2, textView17, textView18, imageView6, textView19, textView20, view3, view4, view5, linearLayout2, youTubePlayerView, ratingBar2, textView21, textView22, imageView7, ratingBar3, textView23, view6, frameLayout1, ratingBar4, textView24, ratingBar5, textView25, referralBannerView, textView26, textView27, textView28, group5, textView29, nestedScrollView, textView30, textView31, textView32, swipeRefreshLayout, constraintLayout6, imageView8, textView33, view7, imageView9, textView34, textView35, view8, textView36, view9, shapeableImageView4, toolbar, textView37, frameLayout2, frameLayout3, barrier, textView38, textView39, linearLayout3, textView40, group6);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name for the message; if that id has no resource name,
        // Resources.NotFoundException escapes instead and the NullPointerException is never
        // thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
