/*
 * Inflates the activity_inapp4 layout and collects typed references to its views so callers use
 * fields instead of repeated lookups: a close image, a continue button, two ConstraintLayouts, and
 * RelativeLayouts and TextViews grouped under the name prefixes inappLifetime, monthlyInapp,
 * oneYear, sixMonth, threeMonth, weeklyInapp and oneweek. The static inflate method is the entry
 * point. It inflates the layout without a parent, checks its ids in a fixed order, throws at the
 * first one that is absent, and only then calls the constructor. The resulting object holds final
 * references and does no work of its own; the caller attaches rootLayout and reads or changes the
 * views through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miravel.pdf.maker.R;
import com.romainpiel.shimmer.ShimmerButton;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, and the class keeps no other state. A
 * binding made by inflate refers only to the tree that call created, and each further inflate call
 * yields a new tree and a separate binding.
 */
public final class InappBinding {
    /**
     * Filled from the view with id close_inapp, so the field name and the layout id differ; search
     * the layout for close_inapp, not closeImage, when changing this view.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * Filled from id continue_buttom, whose spelling differs from the field name. The layout
     * element must be a ShimmerButton from the shimmer library, or a subclass of it, for the cast
     * in inflate to succeed.
     */
    @NonNull
    public final ShimmerButton continueButton;

    /**
     * This field and the next are found by the ids inapp2_permium_img and inapp2_title_img. Both
     * elements must be declared as ConstraintLayout or a subclass, because inflate casts them to
     * that type.
     */
    @NonNull
    public final ConstraintLayout inapp2PermiumImg;

    @NonNull
    public final ConstraintLayout inapp2TitleImg;

    /**
     * The inappLifetime group has five views: Dics (TextView), DicsRela and Rela (RelativeLayout),
     * and the OffPrice and OnPrice TextViews. The monthlyInapp, oneYear, sixMonth and threeMonth
     * groups below repeat the same five suffixes with the same types, so code written for one
     * group carries over by changing the prefix.
     */
    @NonNull
    public final TextView inappLifetimeDics;

    @NonNull
    public final RelativeLayout inappLifetimeDicsRela;

    @NonNull
    public final RelativeLayout inappLifetimeRela;

    @NonNull
    public final TextView inappLifetimeTextViewOffPrice;

    @NonNull
    public final TextView inappLifetimeTextViewOnPrice;

    @NonNull
    public final TextView monthlyInappDics;

    @NonNull
    public final RelativeLayout monthlyInappDicsRela;

    @NonNull
    public final RelativeLayout monthlyInappRela;

    @NonNull
    public final TextView monthlyInappTextViewOffPrice;

    @NonNull
    public final TextView monthlyInappTextViewOnPrice;

    @NonNull
    public final TextView oneYearDics;

    @NonNull
    public final RelativeLayout oneYearDicsRela;

    @NonNull
    public final RelativeLayout oneYearRela;

    @NonNull
    public final TextView oneYearTextViewOffPrice;

    @NonNull
    public final TextView oneYearTextViewOnPrice;

    /**
     * Unlike the other prefixes, oneweek has only the OffPrice and OnPrice TextViews, while
     * weeklyInapp further down has only Dics, DicsRela and Rela, so no single prefix here carries
     * all five suffixes.
     */
    @NonNull
    public final TextView oneweekTextViewOffPrice;

    @NonNull
    public final TextView oneweekTextViewOnPrice;

    @NonNull
    public final TextView sixMonthDics;

    @NonNull
    public final RelativeLayout sixMonthDicsRela;

    @NonNull
    public final RelativeLayout sixMonthRela;

    @NonNull
    public final TextView sixMonthTextViewOffPrice;

    @NonNull
    public final TextView sixMonthTextViewOnPrice;

    @NonNull
    public final TextView threeMonthDics;

    @NonNull
    public final RelativeLayout threeMonthDicsRela;

    @NonNull
    public final RelativeLayout threeMonthRela;

    @NonNull
    public final TextView threeMonthTextViewOffPrice;

    @NonNull
    public final TextView threeMonthTextViewOnPrice;

    @NonNull
    public final TextView weeklyInappDics;

    @NonNull
    public final RelativeLayout weeklyInappDicsRela;

    @NonNull
    public final RelativeLayout weeklyInappRela;

    /**
     * The inflated root itself, cast to RelativeLayout in inflate. It is declared last but is the
     * constructor's first parameter. Because inflate does not attach it, this is the view a caller
     * adds to a window or container.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public InappBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeImage,
            @NonNull ShimmerButton continueButton, @NonNull ConstraintLayout inapp2PermiumImg,
            @NonNull ConstraintLayout inapp2TitleImg, @NonNull TextView inappLifetimeDics,
            @NonNull RelativeLayout inappLifetimeDicsRela, @NonNull RelativeLayout inappLifetimeRela,
            @NonNull TextView inappLifetimeTextViewOffPrice, @NonNull TextView inappLifetimeTextViewOnPrice,
            @NonNull TextView monthlyInappDics, @NonNull RelativeLayout monthlyInappDicsRela,
            @NonNull RelativeLayout monthlyInappRela, @NonNull TextView monthlyInappTextViewOffPrice,
            @NonNull TextView monthlyInappTextViewOnPrice, @NonNull TextView oneYearDics,
            @NonNull RelativeLayout oneYearDicsRela, @NonNull RelativeLayout oneYearRela,
            @NonNull TextView oneYearTextViewOffPrice, @NonNull TextView oneYearTextViewOnPrice,
            @NonNull TextView oneweekTextViewOffPrice, @NonNull TextView oneweekTextViewOnPrice,
            @NonNull TextView sixMonthDics, @NonNull RelativeLayout sixMonthDicsRela,
            @NonNull RelativeLayout sixMonthRela, @NonNull TextView sixMonthTextViewOffPrice,
            @NonNull TextView sixMonthTextViewOnPrice, @NonNull TextView threeMonthDics,
            @NonNull RelativeLayout threeMonthDicsRela, @NonNull RelativeLayout threeMonthRela,
            @NonNull TextView threeMonthTextViewOffPrice, @NonNull TextView threeMonthTextViewOnPrice,
            @NonNull TextView weeklyInappDics, @NonNull RelativeLayout weeklyInappDicsRela,
            @NonNull RelativeLayout weeklyInappRela) {
        // The order of these assignments has no effect. The compiler requires each final field to
        // be assigned exactly once in this constructor, so a field added without a matching
        // assignment fails to build.
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.continueButton = continueButton;
        this.inapp2PermiumImg = inapp2PermiumImg;
        this.inapp2TitleImg = inapp2TitleImg;
        this.inappLifetimeDics = inappLifetimeDics;
        this.inappLifetimeDicsRela = inappLifetimeDicsRela;
        this.inappLifetimeRela = inappLifetimeRela;
        this.inappLifetimeTextViewOffPrice = inappLifetimeTextViewOffPrice;
        this.inappLifetimeTextViewOnPrice = inappLifetimeTextViewOnPrice;
        this.monthlyInappDics = monthlyInappDics;
        this.monthlyInappDicsRela = monthlyInappDicsRela;
        this.monthlyInappRela = monthlyInappRela;
        this.monthlyInappTextViewOffPrice = monthlyInappTextViewOffPrice;
        this.monthlyInappTextViewOnPrice = monthlyInappTextViewOnPrice;
        this.oneYearDics = oneYearDics;
        this.oneYearDicsRela = oneYearDicsRela;
        this.oneYearRela = oneYearRela;
        this.oneYearTextViewOffPrice = oneYearTextViewOffPrice;
        this.oneYearTextViewOnPrice = oneYearTextViewOnPrice;
        this.oneweekTextViewOffPrice = oneweekTextViewOffPrice;
        this.oneweekTextViewOnPrice = oneweekTextViewOnPrice;
        this.sixMonthDics = sixMonthDics;
        this.sixMonthDicsRela = sixMonthDicsRela;
        this.sixMonthRela = sixMonthRela;
        this.sixMonthTextViewOffPrice = sixMonthTextViewOffPrice;
        this.sixMonthTextViewOnPrice = sixMonthTextViewOnPrice;
        this.threeMonthDics = threeMonthDics;
        this.threeMonthDicsRela = threeMonthDicsRela;
        this.threeMonthRela = threeMonthRela;
        this.threeMonthTextViewOffPrice = threeMonthTextViewOffPrice;
        this.threeMonthTextViewOnPrice = threeMonthTextViewOnPrice;
        this.weeklyInappDics = weeklyInappDics;
        this.weeklyInappDicsRela = weeklyInappDicsRela;
        this.weeklyInappRela = weeklyInappRela;
    }

    /**
     * Builds a binding from a new view tree. Each lookup calls ViewBindings.findChildViewById on
     * the root, which searches the root's descendants, not the root itself, and returns null when
     * none has the id. The null check then throws NullPointerException naming the resource. For
     * example, a layout lacking monthly_inapp_rela passes every earlier check and fails with the
     * message Missing required view with ID: followed by a name of the form
     * package:id/monthly_inapp_rela. Only the first missing id is reported, because the method
     * stops there.
     */
    @NonNull
    public static InappBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent with attachToRoot false returns the layout's own root view,
        // unattached. Without a parent, the root's layout_width and layout_height attributes are
        // not turned into LayoutParams here, so whoever adds rootLayout to a container decides its
        // size.
        final var root = inflater.inflate(R.layout.activity_inapp4, null, false);
        // Lookups run in alphabetical order of id (close_inapp first, weekly_inapp_rela last), not
        // in field order. When a check fails, every id that sorts before it has already been
        // found.
        final var closeInapp = (ImageView)ViewBindings.findChildViewById(root, R.id.close_inapp);
        if (closeInapp == null) {
            // getResourceName turns the numeric id into its package:type/name string, so the
            // exception names the view readably instead of showing an integer.
            final String missingId = root.getResources().getResourceName(R.id.close_inapp);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The local variable keeps the id's spelling continue_buttom while the field is
        // continueButton; both refer to the same view.
        final var continueButtom = (ShimmerButton)ViewBindings.findChildViewById(root, R.id.continue_buttom);
        if (continueButtom == null) {
            final String missingId = root.getResources().getResourceName(R.id.continue_buttom);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast is checked only at run time. If an element with this id exists but is not a
        // ConstraintLayout, a ClassCastException is thrown here instead of the
        // NullPointerException below. The same holds for every other cast in this method.
        final var inapp2PermiumImg = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.inapp2_permium_img);
        if (inapp2PermiumImg == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp2_permium_img);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inapp2TitleImg = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.inapp2_title_img);
        if (inapp2TitleImg == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp2_title_img);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inappDescriptionTextview = (TextView)ViewBindings.findChildViewById(root, R.id.inapp_description_textview);
        if (inappDescriptionTextview == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_description_textview);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inappLifetimeDics = (TextView)ViewBindings.findChildViewById(root, R.id.inapp_lifetime_dics);
        if (inappLifetimeDics == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_lifetime_dics);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inappLifetimeDicsRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.inapp_lifetime_dics_rela);
        if (inappLifetimeDicsRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_lifetime_dics_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inappLifetimePriceRelative = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.inapp_lifetime_price_relative);
        if (inappLifetimePriceRelative == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_lifetime_price_relative);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inappLifetimeRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.inapp_lifetime_rela);
        if (inappLifetimeRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_lifetime_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // OffPrice and OnPrice lookups come in same-typed TextView pairs, so pointing one at the
        // other's id would pass both the null check and the cast.
        final var inappLifetimeTextViewOffPrice = (TextView)ViewBindings.findChildViewById(root, R.id.inapp_lifetime_textView_off_price);
        if (inappLifetimeTextViewOffPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_lifetime_textView_off_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var inappLifetimeTextViewOnPrice = (TextView)ViewBindings.findChildViewById(root, R.id.inapp_lifetime_textView_on_price);
        if (inappLifetimeTextViewOnPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.inapp_lifetime_textView_on_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The monthlyInapp group uses the same five suffixes and types as the inappLifetime group
        // above; only the id prefix differs.
        final var monthlyInappDics = (TextView)ViewBindings.findChildViewById(root, R.id.monthly_inapp_dics);
        if (monthlyInappDics == null) {
            final String missingId = root.getResources().getResourceName(R.id.monthly_inapp_dics);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var monthlyInappDicsRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.monthly_inapp_dics_rela);
        if (monthlyInappDicsRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.monthly_inapp_dics_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var monthlyInappPriceRelative = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.monthly_inapp_price_relative);
        if (monthlyInappPriceRelative == null) {
            final String missingId = root.getResources().getResourceName(R.id.monthly_inapp_price_relative);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var monthlyInappRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.monthly_inapp_rela);
        if (monthlyInappRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.monthly_inapp_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var monthlyInappTextViewOffPrice = (TextView)ViewBindings.findChildViewById(root, R.id.monthly_inapp_textView_off_price);
        if (monthlyInappTextViewOffPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.monthly_inapp_textView_off_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var monthlyInappTextViewOnPrice = (TextView)ViewBindings.findChildViewById(root, R.id.monthly_inapp_textView_on_price);
        if (monthlyInappTextViewOnPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.monthly_inapp_textView_on_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The one_year ids sort before the oneweek ids, which is why the two oneweek TextView
        // lookups sit between this group and six_month.
        final var oneYearDics = (TextView)ViewBindings.findChildViewById(root, R.id.one_year_dics);
        if (oneYearDics == null) {
            final String missingId = root.getResources().getResourceName(R.id.one_year_dics);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneYearDicsRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.one_year_dics_rela);
        if (oneYearDicsRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.one_year_dics_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneYearPriceRelative = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.one_year_price_relative);
        if (oneYearPriceRelative == null) {
            final String missingId = root.getResources().getResourceName(R.id.one_year_price_relative);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneYearRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.one_year_rela);
        if (oneYearRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.one_year_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneYearTextViewOffPrice = (TextView)ViewBindings.findChildViewById(root, R.id.one_year_textView_off_price);
        if (oneYearTextViewOffPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.one_year_textView_off_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneYearTextViewOnPrice = (TextView)ViewBindings.findChildViewById(root, R.id.one_year_textView_on_price);
        if (oneYearTextViewOnPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.one_year_textView_on_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneweekTextViewOffPrice = (TextView)ViewBindings.findChildViewById(root, R.id.oneweek_textView_off_price);
        if (oneweekTextViewOffPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.oneweek_textView_off_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneweekTextViewOffPriceRelative = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.oneweek_textView_off_price_relative);
        if (oneweekTextViewOffPriceRelative == null) {
            final String missingId = root.getResources().getResourceName(R.id.oneweek_textView_off_price_relative);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var oneweekTextViewOnPrice = (TextView)ViewBindings.findChildViewById(root, R.id.oneweek_textView_on_price);
        if (oneweekTextViewOnPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.oneweek_textView_on_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The sixMonth and threeMonth groups follow the same pattern: Dics, DicsRela, a
        // PriceRelative lookup, Rela, then OffPrice and OnPrice.
        final var sixMonthDics = (TextView)ViewBindings.findChildViewById(root, R.id.six_month_dics);
        if (sixMonthDics == null) {
            final String missingId = root.getResources().getResourceName(R.id.six_month_dics);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var sixMonthDicsRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.six_month_dics_rela);
        if (sixMonthDicsRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.six_month_dics_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var sixMonthPriceRelative = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.six_month_price_relative);
        if (sixMonthPriceRelative == null) {
            final String missingId = root.getResources().getResourceName(R.id.six_month_price_relative);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var sixMonthRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.six_month_rela);
        if (sixMonthRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.six_month_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var sixMonthTextViewOffPrice = (TextView)ViewBindings.findChildViewById(root, R.id.six_month_textView_off_price);
        if (sixMonthTextViewOffPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.six_month_textView_off_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var sixMonthTextViewOnPrice = (TextView)ViewBindings.findChildViewById(root, R.id.six_month_textView_on_price);
        if (sixMonthTextViewOnPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.six_month_textView_on_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var threeMonthDics = (TextView)ViewBindings.findChildViewById(root, R.id.three_month_dics);
        if (threeMonthDics == null) {
            final String missingId = root.getResources().getResourceName(R.id.three_month_dics);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var threeMonthDicsRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.three_month_dics_rela);
        if (threeMonthDicsRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.three_month_dics_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var threeMonthPriceRelative = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.three_month_price_relative);
        if (threeMonthPriceRelative == null) {
            final String missingId = root.getResources().getResourceName(R.id.three_month_price_relative);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var threeMonthRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.three_month_rela);
        if (threeMonthRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.three_month_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var threeMonthTextViewOffPrice = (TextView)ViewBindings.findChildViewById(root, R.id.three_month_textView_off_price);
        if (threeMonthTextViewOffPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.three_month_textView_off_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var threeMonthTextViewOnPrice = (TextView)ViewBindings.findChildViewById(root, R.id.three_month_textView_on_price);
        if (threeMonthTextViewOnPrice == null) {
            final String missingId = root.getResources().getResourceName(R.id.three_month_textView_on_price);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The weeklyInapp ids finish the sequence, and these three views are the weeklyInapp
        // fields.
        final var weeklyInappDics = (TextView)ViewBindings.findChildViewById(root, R.id.weekly_inapp_dics);
        if (weeklyInappDics == null) {
            final String missingId = root.getResources().getResourceName(R.id.weekly_inapp_dics);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        final var weeklyInappDicsRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.weekly_inapp_dics_rela);
        if (weeklyInappDicsRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.weekly_inapp_dics_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Last lookup. Reaching the return means every checked id was present and its cast
        // succeeded.
        final var weeklyInappRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.weekly_inapp_rela);
        if (weeklyInappRela == null) {
            final String missingId = root.getResources().getResourceName(R.id.weekly_inapp_rela);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Casts the root, so activity_inapp4's top element must be a RelativeLayout or this throws
        // ClassCastException. The arguments must follow the constructor's parameter order exactly,
        // which differs from the lookup order above: for example, closeInapp becomes closeImage
        // and continueButtom becomes continueButton.
        return new InappBinding((RelativeLayout)root, closeInapp, continueButtom, inapp2PermiumImg, inapp2TitleImg,
                inappLifetimeDics, inappLifetimeDicsRela, inappLifetimeRela, inappLifetimeTextViewOffPrice, inappLifetimeTextViewOnPrice,
                monthlyInappDics, monthlyInappDicsRela, monthlyInappRela, monthlyInappTextViewOffPrice, monthlyInappTextViewOnPrice,
                oneYearDics, oneYearDicsRela, oneYearRela, oneYearTextViewOffPrice, oneYearTextViewOnPrice,
                oneweekTextViewOffPrice, oneweekTextViewOnPrice, sixMonthDics, sixMonthDicsRela, sixMonthRela,
                sixMonthTextViewOffPrice, sixMonthTextViewOnPrice, threeMonthDics, threeMonthDicsRela, threeMonthRela,
                threeMonthTextViewOffPrice, threeMonthTextViewOnPrice, weeklyInappDics, weeklyInappDicsRela, weeklyInappRela);
    }
}
