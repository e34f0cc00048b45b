/*
 * Inflates native_ad_normal_layout and binds the small and large ad containers plus ten asset
 * views: headline, body, call to action, media, attribution, icon, rating, store, price and
 * advertiser. inflate casts the inflated root to NativeAdView before any child lookup. The private
 * constructor then resolves each id through find in field order and exposes the results as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miravel.pdf.maker.R;

/**
 * Views of R.layout.native_ad_normal_layout, the AdMob native ad of NativeAdHelper: a small layout
 * (shown) and a large one with the media view (gone), inside a NativeAdView root.
 */
public final class NativeAdNormalLayoutBinding {
    /**
     * Private and reached through getRoot, which is typed as NativeAdView so the caller gets the
     * ad container without a cast.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final LinearLayout smallAdLayout;
    @NonNull
    public final FrameLayout largeAdLayout;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final AppCompatButton callToActionButton;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final TextView adAttribution;
    @NonNull
    public final ImageView appIconImage;
    @NonNull
    public final RatingBar starsRating;
    @NonNull
    public final TextView storeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView advertiserText;

    /**
     * The first absent id aborts construction with its name in the message; ids after it are never
     * looked up.
     */
    private NativeAdNormalLayoutBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
        smallAdLayout = find(rootView, R.id.smallAdLayout);
        largeAdLayout = find(rootView, R.id.largeAdLayout);
        headlineText = find(rootView, R.id.headlineText);
        bodyText = find(rootView, R.id.bodyText);
        callToActionButton = find(rootView, R.id.callToActionButton);
        mediaView = find(rootView, R.id.mediaView);
        adAttribution = find(rootView, R.id.adAttribution);
        appIconImage = find(rootView, R.id.appIconImage);
        starsRating = find(rootView, R.id.starsRating);
        storeText = find(rootView, R.id.storeText);
        priceText = find(rootView, R.id.priceText);
        advertiserText = find(rootView, R.id.advertiserText);
    }

    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    /** Inflated without a parent; the caller adds the root to its container. */
    @NonNull
    public static NativeAdNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A root of any other type throws ClassCastException here, before the missing-view checks
        // run. With no parent, the root also carries no layout params until it is added.
        return new NativeAdNormalLayoutBinding((NativeAdView) inflater.inflate(R.layout.native_ad_normal_layout, null, false));
    }

    /** Throws NullPointerException naming the missing id, as NativeAdBinding.inflate does. */
    private static <T extends View> T find(View root, int id) {
        // T comes from the field being assigned, so a view of the wrong type fails with
        // ClassCastException at that assignment, not inside this method.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
