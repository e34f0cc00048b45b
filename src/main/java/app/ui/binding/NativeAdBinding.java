/*
 * Inflates the native_admob_style_1 layout and gathers its ad asset views into one object whose
 * root is the Mobile Ads SDK's NativeAdView. Those views are the headline, body, call-to-action
 * button, media, attribution text, app icon, star rating, store, price and advertiser. The static
 * inflate method checks each asset id, throws on the first one missing, and passes the views to
 * the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.native_admob_style_1 (its ad_notification_view
 * is the attribution), or to the same asset views of another native layout (NativeAdHelper). The
 * root is the NativeAdView itself, so the layout's top element must be one. Every field is
 * non-null once an instance exists.
 */
public final class NativeAdBinding {
    @NonNull
    public final NativeAdView adView;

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
     * Parameter order follows the field order, not the order inflate looks views up. Six
     * parameters are TextViews, so swapping a pair such as storeText and priceText compiles and
     * silently binds the wrong view.
     */
    public NativeAdBinding(@NonNull NativeAdView adView, @NonNull TextView headlineText, @NonNull TextView bodyText,
            @NonNull AppCompatButton callToActionButton, @NonNull MediaView mediaView, @NonNull TextView adAttribution,
            @NonNull ImageView appIconImage, @NonNull RatingBar starsRating, @NonNull TextView storeText,
            @NonNull TextView priceText, @NonNull TextView advertiserText) {
        this.adView = adView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionButton = callToActionButton;
        this.mediaView = mediaView;
        this.adAttribution = adAttribution;
        this.appIconImage = appIconImage;
        this.starsRating = starsRating;
        this.storeText = storeText;
        this.priceText = priceText;
        this.advertiserText = advertiserText;
    }

    /**
     * Inflates with no parent and resolves ids in alphabetical order, ad_advertiser first and
     * ad_store last, using findChildViewById, which searches below the root. The first absent id
     * ends the method with a NullPointerException naming it. For example, a layout without
     * ad_price fails with Missing required view with ID: package:id/ad_price, after the earlier
     * ids have passed.
     */
    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        final var root = inflater.inflate(R.layout.native_admob_style_1, null, false);
        final var adAdvertiser = (TextView)ViewBindings.findChildViewById(root, R.id.ad_advertiser);
        if (adAdvertiser == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_advertiser);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adAppIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.ad_app_icon);
        if (adAppIcon == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_app_icon);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adBody = (TextView)ViewBindings.findChildViewById(root, R.id.ad_body);
        if (adBody == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_body);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The element with id ad_call_to_action must be an AppCompatButton or a subclass of it; a
        // plain Button there would throw ClassCastException at this cast.
        final var adCallToAction = (AppCompatButton)ViewBindings.findChildViewById(root, R.id.ad_call_to_action);
        if (adCallToAction == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_call_to_action);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adHeadline = (TextView)ViewBindings.findChildViewById(root, R.id.ad_headline);
        if (adHeadline == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_headline);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The element with id ad_media must be the SDK's MediaView class, or this cast throws
        // ClassCastException before the null check runs.
        final var adMedia = (MediaView)ViewBindings.findChildViewById(root, R.id.ad_media);
        if (adMedia == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_media);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adNotificationView = (TextView)ViewBindings.findChildViewById(root, R.id.ad_notification_view);
        if (adNotificationView == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_notification_view);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adPrice = (TextView)ViewBindings.findChildViewById(root, R.id.ad_price);
        if (adPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adStars = (RatingBar)ViewBindings.findChildViewById(root, R.id.ad_stars);
        if (adStars == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_stars);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var adStore = (TextView)ViewBindings.findChildViewById(root, R.id.ad_store);
        if (adStore == null) {
            final String missingId = root.getResources().getResourceName(R.id.ad_store);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Reorders the looked-up locals into constructor order: adHeadline goes first to
        // headlineText, and adAdvertiser, found first, goes last to advertiserText. The cast of
        // root succeeds only when the inflated top element is a NativeAdView.
        return new NativeAdBinding((NativeAdView)root, adHeadline, adBody, adCallToAction, adMedia, adNotificationView,
                adAppIcon, adStars, adStore, adPrice, adAdvertiser);
    }
}
