/*
 * Inflates activity_in_app and resolves every view of the plan picker in the private constructor,
 * so an instance exists only once all thirty-seven children have been found. Each of the six plans
 * gets a row layout, a discount text, a price text and an active layout, and all but the lifetime
 * plan also get a price layout and a billed text. inflate is the entry point; the constructor
 * assigns fields in declaration order through find, which turns a missing id into a
 * NullPointerException naming it.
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
 * Views of R.layout.activity_in_app, the InAppActivity paywall.
 */
public final class InAppActivityBinding {
    /**
     * Kept private and reached through getRoot. The constructor casts the inflated root to
     * ScrollView first, so a different root type fails before any child lookup.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout upgradeHeader;

    /**
     * The one-week group is a row, discount text, price layout, price text, active layout and
     * billed text, bound from one_week_* ids; the four groups after it repeat this shape with
     * their own ids.
     */
    @NonNull
    public final LinearLayout oneWeekPlan;

    @NonNull
    public final TextView oneWeekDiscountText;

    @NonNull
    public final LinearLayout oneWeekPriceLayout;

    @NonNull
    public final TextView oneWeekPriceText;

    @NonNull
    public final LinearLayout oneWeekActiveLayout;

    @NonNull
    public final TextView oneWeekBilledText;

    @NonNull
    public final LinearLayout oneMonthPlan;

    @NonNull
    public final TextView oneMonthDiscountText;

    @NonNull
    public final LinearLayout oneMonthPriceLayout;

    @NonNull
    public final TextView oneMonthPriceText;

    @NonNull
    public final LinearLayout oneMonthActiveLayout;

    @NonNull
    public final TextView oneMonthBilledText;

    @NonNull
    public final LinearLayout fourMonthPlan;

    @NonNull
    public final TextView threeMonthDiscountText;

    @NonNull
    public final LinearLayout fourMonthPriceLayout;

    @NonNull
    public final TextView fourMonthPriceText;

    @NonNull
    public final LinearLayout fourMonthActiveLayout;

    @NonNull
    public final TextView fourMonthBilledText;

    @NonNull
    public final LinearLayout sixMonthPlan;

    @NonNull
    public final TextView sixMonthDiscountText;

    @NonNull
    public final LinearLayout sixMonthPriceLayout;

    @NonNull
    public final TextView sixMonthPriceText;

    @NonNull
    public final LinearLayout sixMonthActiveLayout;

    @NonNull
    public final TextView sixMonthBilledText;

    @NonNull
    public final LinearLayout oneYearPlan;

    @NonNull
    public final TextView oneYearDiscountText;

    @NonNull
    public final LinearLayout oneYearPriceLayout;

    @NonNull
    public final TextView oneYearPriceText;

    @NonNull
    public final LinearLayout oneYearActiveLayout;

    @NonNull
    public final TextView oneYearBilledText;

    @NonNull
    public final LinearLayout lifetimePlan;

    @NonNull
    public final TextView lifetimeDiscountText;

    @NonNull
    public final TextView lifetimePriceText;

    @NonNull
    public final LinearLayout lifetimeActiveLayout;

    /**
     * Bound last, so it is looked up only after every plan view has been found.
     */
    @NonNull
    public final ShimmerButton purchaseButton;

    /**
     * Lookups run in field order. The first absent id throws and later ids are never searched, so
     * the message names the earliest missing view in this list.
     */
    private InAppActivityBinding(@NonNull View root) {
        this.rootView = (ScrollView) root;
        this.closeButton = find(root, R.id.close_button);
        this.upgradeHeader = find(root, R.id.upgrade_header);
        this.oneWeekPlan = find(root, R.id.one_week_plan);
        this.oneWeekDiscountText = find(root, R.id.one_week_discount_text);
        this.oneWeekPriceLayout = find(root, R.id.one_week_price_layout);
        this.oneWeekPriceText = find(root, R.id.one_week_price_text);
        this.oneWeekActiveLayout = find(root, R.id.one_week_active_layout);
        this.oneWeekBilledText = find(root, R.id.one_week_billed_text);
        this.oneMonthPlan = find(root, R.id.one_month_plan);
        this.oneMonthDiscountText = find(root, R.id.one_month_discount_text);
        this.oneMonthPriceLayout = find(root, R.id.one_month_price_layout);
        this.oneMonthPriceText = find(root, R.id.one_month_price_text);
        this.oneMonthActiveLayout = find(root, R.id.one_month_active_layout);
        this.oneMonthBilledText = find(root, R.id.one_month_billed_text);
        this.fourMonthPlan = find(root, R.id.four_month_plan);
        this.threeMonthDiscountText = find(root, R.id.three_month_discount_text);
        this.fourMonthPriceLayout = find(root, R.id.four_month_price_layout);
        this.fourMonthPriceText = find(root, R.id.four_month_price_text);
        this.fourMonthActiveLayout = find(root, R.id.four_month_active_layout);
        this.fourMonthBilledText = find(root, R.id.four_month_billed_text);
        this.sixMonthPlan = find(root, R.id.six_month_plan);
        this.sixMonthDiscountText = find(root, R.id.six_month_discount_text);
        this.sixMonthPriceLayout = find(root, R.id.six_month_price_layout);
        this.sixMonthPriceText = find(root, R.id.six_month_price_text);
        this.sixMonthActiveLayout = find(root, R.id.six_month_active_layout);
        this.sixMonthBilledText = find(root, R.id.six_month_billed_text);
        this.oneYearPlan = find(root, R.id.one_year_plan);
        this.oneYearDiscountText = find(root, R.id.one_year_discount_text);
        this.oneYearPriceLayout = find(root, R.id.one_year_price_layout);
        this.oneYearPriceText = find(root, R.id.one_year_price_text);
        this.oneYearActiveLayout = find(root, R.id.one_year_active_layout);
        this.oneYearBilledText = find(root, R.id.one_year_billed_text);
        this.lifetimePlan = find(root, R.id.lifetime_plan);
        this.lifetimeDiscountText = find(root, R.id.lifetime_discount_text);
        this.lifetimePriceText = find(root, R.id.lifetime_price_text);
        this.lifetimeActiveLayout = find(root, R.id.lifetime_active_layout);
        this.purchaseButton = find(root, R.id.purchase_button);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from the inflater and is not
        // attached; the caller places it.
        return new InAppActivityBinding(inflater.inflate(R.layout.activity_in_app, null, false));
    }

    /** Throws naming the id when the layout lacks a view the screen needs. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // View.findViewById also checks root itself, so an id set on the ScrollView would match as
        // well.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast to T is erased to View, so a view of the wrong type is caught as a
        // ClassCastException at the field assignment in the constructor, not here.
        return (T) view;
    }
}
