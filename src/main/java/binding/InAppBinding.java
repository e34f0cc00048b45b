/*
 * Binds the activity_in_app2 layout. The constructor looks up every view by id through find, which
 * throws on the first absent one, so a binding exists only when all views are present. inflate is
 * the only way to build one; it inflates without a parent and passes the root straight to the
 * constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.romainpiel.shimmer.ShimmerButton;

import androidx.annotation.NonNull;

import com.miravel.pdf.maker.R;

/**
 * Views of R.layout.activity_in_app2, the InAppActivity2 paywall.
 */
public final class InAppBinding {
    /**
     * Private and reached through getRoot. The constructor casts the inflated root to ScrollView,
     * so a layout with another root type fails there.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout crownBackground;

    @NonNull
    public final RelativeLayout premiumBackground;

    /**
     * From here, each of the four plan rows is a LinearLayout followed by its price text, buy text
     * and activated-badge ImageView.
     */
    @NonNull
    public final LinearLayout oneWeekPrimaryButton;

    @NonNull
    public final TextView oneWeekPrice;

    @NonNull
    public final TextView oneWeekBuyButton;

    @NonNull
    public final ImageView oneWeekActivatedBadge;

    @NonNull
    public final LinearLayout oneMonthPrimaryButton;

    @NonNull
    public final TextView oneMonthPrice;

    @NonNull
    public final TextView oneMonthBuyButton;

    @NonNull
    public final ImageView oneMonthActivatedBadge;

    @NonNull
    public final LinearLayout threeMonthPrimaryButton;

    @NonNull
    public final TextView threeMonthPrice;

    @NonNull
    public final TextView threeMonthBuyButton;

    @NonNull
    public final ImageView threeMonthActivatedBadge;

    /**
     * The rows from here follow the same pattern. The LinearLayout bound just before each price,
     * buy text and badge trio covers the six-month, one-year and lifetime slots.
     */
    @NonNull
    public final LinearLayout scanButton;

    @NonNull
    public final TextView sixMonthPrice;

    @NonNull
    public final TextView sixMonthBuyButton;

    @NonNull
    public final ImageView sixMonthActivatedBadge;

    @NonNull
    public final LinearLayout oneWeekSecondaryButton;

    @NonNull
    public final TextView oneYearPrice;

    @NonNull
    public final TextView oneYearBuyButton;

    @NonNull
    public final ImageView oneYearActivatedBadge;

    @NonNull
    public final LinearLayout oneMonthSecondaryButton;

    @NonNull
    public final TextView lifetimePrice;

    @NonNull
    public final TextView lifetimeBuyButton;

    @NonNull
    public final ImageView lifetimeActivatedBadge;

    @NonNull
    public final TextView launchPriceText;

    /**
     * Eight price texts, bound from subs_price_a through subs_price_h in letter order. Nothing in
     * this class sets their text.
     */
    @NonNull
    public final TextView subsPriceA;

    @NonNull
    public final TextView subsPriceB;

    @NonNull
    public final TextView subsPriceC;

    @NonNull
    public final TextView subsPriceD;

    @NonNull
    public final TextView subsPriceE;

    @NonNull
    public final TextView subsPriceF;

    @NonNull
    public final TextView subsPriceG;

    @NonNull
    public final TextView subsPriceH;

    @NonNull
    public final TextView inAppPriceText;

    @NonNull
    public final TextView weekPriceText;

    @NonNull
    public final TextView pendingPriceText;

    /**
     * A ShimmerButton from the shimmer library; a view of any other type under this id fails in
     * the constructor.
     */
    @NonNull
    public final ShimmerButton purchaseButton;

    /**
     * Lookups run in field order, so the first absent id in that order is the one named in the
     * exception.
     */
    private InAppBinding(@NonNull View root) {
        this.rootView = (ScrollView) root;
        this.closeButton = find(root, R.id.close_button);
        this.crownBackground = find(root, R.id.crown_background);
        this.premiumBackground = find(root, R.id.premium_background);
        this.oneWeekPrimaryButton = find(root, R.id.one_week_primary_button);
        this.oneWeekPrice = find(root, R.id.one_week_price);
        this.oneWeekBuyButton = find(root, R.id.one_week_buy_button);
        this.oneWeekActivatedBadge = find(root, R.id.one_week_activated_badge);
        this.oneMonthPrimaryButton = find(root, R.id.one_month_primary_button);
        this.oneMonthPrice = find(root, R.id.one_month_price);
        this.oneMonthBuyButton = find(root, R.id.one_month_buy_button);
        this.oneMonthActivatedBadge = find(root, R.id.one_month_activated_badge);
        this.threeMonthPrimaryButton = find(root, R.id.three_month_primary_button);
        this.threeMonthPrice = find(root, R.id.three_month_price);
        this.threeMonthBuyButton = find(root, R.id.three_month_buy_button);
        this.threeMonthActivatedBadge = find(root, R.id.three_month_activated_badge);
        this.scanButton = find(root, R.id.scan_button);
        this.sixMonthPrice = find(root, R.id.six_month_price);
        this.sixMonthBuyButton = find(root, R.id.six_month_buy_button);
        this.sixMonthActivatedBadge = find(root, R.id.six_month_activated_badge);
        this.oneWeekSecondaryButton = find(root, R.id.one_week_secondary_button);
        this.oneYearPrice = find(root, R.id.one_year_price);
        this.oneYearBuyButton = find(root, R.id.one_year_buy_button);
        this.oneYearActivatedBadge = find(root, R.id.one_year_activated_badge);
        this.oneMonthSecondaryButton = find(root, R.id.one_month_secondary_button);
        this.lifetimePrice = find(root, R.id.lifetime_price);
        this.lifetimeBuyButton = find(root, R.id.lifetime_buy_button);
        this.lifetimeActivatedBadge = find(root, R.id.lifetime_activated_badge);
        this.launchPriceText = find(root, R.id.launch_price_text);
        this.subsPriceA = find(root, R.id.subs_price_a);
        this.subsPriceB = find(root, R.id.subs_price_b);
        this.subsPriceC = find(root, R.id.subs_price_c);
        this.subsPriceD = find(root, R.id.subs_price_d);
        this.subsPriceE = find(root, R.id.subs_price_e);
        this.subsPriceF = find(root, R.id.subs_price_f);
        this.subsPriceG = find(root, R.id.subs_price_g);
        this.subsPriceH = find(root, R.id.subs_price_h);
        this.inAppPriceText = find(root, R.id.in_app_price_text);
        this.weekPriceText = find(root, R.id.week_price_text);
        this.pendingPriceText = find(root, R.id.pending_price_text);
        this.purchaseButton = find(root, R.id.purchase_button);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied; the root is meant to
        // be passed to setContentView.
        return new InAppBinding(inflater.inflate(R.layout.activity_in_app2, null, false));
    }

    /** Throws naming the id when the layout lacks a view the screen needs. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById checks root itself as well as all of its descendants, unlike the
        // ViewBindings.findChildViewById used by the other bindings here.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because T is erased. The real type check happens when the result
        // is stored in a typed field, which throws ClassCastException for a view of the wrong
        // class.
        return (T) view;
    }
}
