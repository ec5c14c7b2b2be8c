/*
 * Binds an inflated root to public typed fields for an image, two text views and a HackyViewPager.
 * bind passes each id with the root to k8.b_2.a in a fixed order, casts the result and stops at
 * the first null.
 */
package app.photoPager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.init.AppResourceIds;
import com.zalmefen.designSystem.view.HackyViewPager;

public final class PhotoPagerBinding implements k8.a_2 {
    private final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final HackyViewPager pager;

    private PhotoPagerBinding(LinearLayout rootView, ImageView imageView,
            TextView titleView, TextView subtitleView,
            HackyViewPager pager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = pager;
    }

    public static PhotoPagerBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it still holds the id whose lookup
        // gave null; for example, if the title lookup gives null, id is title_view and the pager
        // is never tried.
        missingId: {
            id = AppResourceIds.image_view;
            ImageView imageView = (ImageView) k8.b_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResourceIds.title_view;
            TextView titleView = (TextView) k8.b_2.a(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResourceIds.subtitle_view;
            TextView subtitleView = (TextView) k8.b_2.a(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = AppResourceIds.pager;
            HackyViewPager pager = (HackyViewPager) k8.b_2.a(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // four children were found.
            return new PhotoPagerBinding((LinearLayout) rootView, imageView, titleView,
                    subtitleView, pager);
        }
        // getResourceName yields the full package:type/entry name, which ends up in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
