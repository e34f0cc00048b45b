/*
 * Inflates activity_in_app3 and binds all thirty-five of its named children in the private
 * constructor, using the same find pattern as the other paywall binding. Four header views come
 * first. Six groups of four views follow, each a row layout, a price text, a discount text and a
 * badge image. After them come six standalone price texts, with purchaseButton bound last. Any
 * absent id throws a NullPointerException naming it, so inflate either returns every field set or
 * nothing.
 */
package app.ui.binding;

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
 * Views of R.layout.activity_in_app3, the InAppActivity3 paywall.
 */
public final class InAppBinding2 {
    /**
     * Private and reached through getRoot. The constructor casts the root to ScrollView before any
     * lookup, so a wrong root type fails first.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView slotOne;

    @NonNull
    public final ImageView slotTwo;

    @NonNull
    public final RelativeLayout crownView;

    @NonNull
    public final RelativeLayout upgradeView;

    /**
     * The one-week group's price text is launchPrice. The next five groups take subsPriceA to
     * subsPriceE in that order, each declared right after its row layout.
     */
    @NonNull
    public final LinearLayout oneWeekButton;

    @NonNull
    public final TextView launchPrice;

    @NonNull
    public final TextView oneWeekDiscount;

    @NonNull
    public final ImageView oneWeekBadge;

    @NonNull
    public final LinearLayout oneMonthButton;

    @NonNull
    public final TextView subsPriceA;

    @NonNull
    public final TextView oneMonthDiscount;

    @NonNull
    public final ImageView oneMonthBadge;

    @NonNull
    public final LinearLayout fourMonthsButton;

    @NonNull
    public final TextView subsPriceB;

    @NonNull
    public final TextView threeMonthDiscount;

    @NonNull
    public final ImageView fourMonthsBadge;

    @NonNull
    public final LinearLayout sixMonthsButton;

    @NonNull
    public final TextView subsPriceC;

    @NonNull
    public final TextView sixMonthDiscount;

    @NonNull
    public final ImageView sixMonthsBadge;

    @NonNull
    public final LinearLayout oneWeekAltButton;

    @NonNull
    public final TextView subsPriceD;

    @NonNull
    public final TextView oneYearDiscount;

    @NonNull
    public final ImageView oneYearBadge;

    @NonNull
    public final LinearLayout oneMonthAltButton;

    @NonNull
    public final TextView subsPriceE;

    @NonNull
    public final TextView lifetimeDiscount;

    @NonNull
    public final ImageView lifetimeBadge;

    /**
     * This field and the five after it are price texts tied to no row layout; they are bound after
     * the six groups and before purchaseButton.
     */
    @NonNull
    public final TextView subsPriceF;

    @NonNull
    public final TextView subsPriceG;

    @NonNull
    public final TextView subsPriceH;

    @NonNull
    public final TextView inAppPrice;

    @NonNull
    public final TextView weekSubPrice;

    @NonNull
    public final TextView pendingPrice;

    @NonNull
    public final ShimmerButton purchaseButton;

    /**
     * Lookups run in declaration order and stop at the first absent id, which is the one the
     * message names.
     */
    private InAppBinding2(@NonNull View root) {
        this.rootView = (ScrollView) root;
        this.slotOne = find(root, R.id.slot_one);
        this.slotTwo = find(root, R.id.slot_two);
        this.crownView = find(root, R.id.crown_view);
        this.upgradeView = find(root, R.id.upgrade_view);
        this.oneWeekButton = find(root, R.id.one_week_button);
        this.launchPrice = find(root, R.id.launch_price);
        this.oneWeekDiscount = find(root, R.id.one_week_discount);
        this.oneWeekBadge = find(root, R.id.one_week_badge);
        this.oneMonthButton = find(root, R.id.one_month_button);
        this.subsPriceA = find(root, R.id.subs_price_a);
        this.oneMonthDiscount = find(root, R.id.one_month_discount);
        this.oneMonthBadge = find(root, R.id.one_month_badge);
        this.fourMonthsButton = find(root, R.id.four_months_button);
        this.subsPriceB = find(root, R.id.subs_price_b);
        this.threeMonthDiscount = find(root, R.id.three_month_discount);
        this.fourMonthsBadge = find(root, R.id.four_months_badge);
        this.sixMonthsButton = find(root, R.id.six_months_button);
        this.subsPriceC = find(root, R.id.subs_price_c);
        this.sixMonthDiscount = find(root, R.id.six_month_discount);
        this.sixMonthsBadge = find(root, R.id.six_months_badge);
        this.oneWeekAltButton = find(root, R.id.one_week_alt_button);
        this.subsPriceD = find(root, R.id.subs_price_d);
        this.oneYearDiscount = find(root, R.id.one_year_discount);
        this.oneYearBadge = find(root, R.id.one_year_badge);
        this.oneMonthAltButton = find(root, R.id.one_month_alt_button);
        this.subsPriceE = find(root, R.id.subs_price_e);
        this.lifetimeDiscount = find(root, R.id.lifetime_discount);
        this.lifetimeBadge = find(root, R.id.lifetime_badge);
        this.subsPriceF = find(root, R.id.subs_price_f);
        this.subsPriceG = find(root, R.id.subs_price_g);
        this.subsPriceH = find(root, R.id.subs_price_h);
        this.inAppPrice = find(root, R.id.in_app_price);
        this.weekSubPrice = find(root, R.id.week_sub_price);
        this.pendingPrice = find(root, R.id.pending_price);
        this.purchaseButton = find(root, R.id.purchase_button);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given layout params by the inflater; the
        // caller places it.
        return new InAppBinding2(inflater.inflate(R.layout.activity_in_app3, null, false));
    }

    /** Throws naming the id when the layout lacks a view the screen needs. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // View.findViewById also checks root itself, so an id on the ScrollView would match too.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // T is erased to View here, so a view of the wrong type surfaces as a ClassCastException
        // at the field assignment in the constructor.
        return (T) view;
    }
}
