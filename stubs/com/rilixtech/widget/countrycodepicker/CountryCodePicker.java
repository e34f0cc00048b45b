// Stand-in for CountryCodePicker (com.rilixtech.widget.countrycodepicker, JitPack, not served
// here): a TextView showing "+<code>" of the selected country, with a small built-in country
// list chosen from a dialog on click, that joins the code to a registered phone number field.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import java.util.Locale;

public class CountryCodePicker extends TextView {

    /** name code, phone code, name */
    private static final String[][] COUNTRIES = {
            {"AE", "971", "United Arab Emirates"},
            {"BD", "880", "Bangladesh"},
            {"BR", "55", "Brazil"},
            {"DE", "49", "Germany"},
            {"EG", "20", "Egypt"},
            {"ES", "34", "Spain"},
            {"FR", "33", "France"},
            {"GB", "44", "United Kingdom"},
            {"ID", "62", "Indonesia"},
            {"IN", "91", "India"},
            {"IT", "39", "Italy"},
            {"MX", "52", "Mexico"},
            {"MY", "60", "Malaysia"},
            {"NG", "234", "Nigeria"},
            {"PK", "92", "Pakistan"},
            {"PT", "351", "Portugal"},
            {"RU", "7", "Russia"},
            {"SA", "966", "Saudi Arabia"},
            {"TR", "90", "Turkey"},
            {"US", "1", "United States"},
    };

    private int selected;
    private TextView phoneNumberView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selected = indexOf(Locale.getDefault().getCountry());
        if (selected < 0) {
            selected = indexOf("US");
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(v -> showPicker());
        showSelection();
    }

    /** The field whose digits getFullNumberWithPlus joins to the selected code. */
    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberView = textView;
    }

    /** The selected country code with a plus sign, e.g. "+91". */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + COUNTRIES[selected][1];
    }

    /**
     * "+<code><number>": the registered field's digits (spaces, dashes and other signs dropped,
     * and a leading national 0 removed) after the selected code; just "+<code>" without a field.
     */
    public String getFullNumberWithPlus() {
        String number = "";
        if (phoneNumberView != null) {
            number = phoneNumberView.getText().toString().replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        }
        return getSelectedCountryCodeWithPlus() + number;
    }

    private void showPicker() {
        String[] items = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = COUNTRIES[i][2] + " (" + COUNTRIES[i][0] + ") +" + COUNTRIES[i][1];
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> {
                    selected = which;
                    showSelection();
                })
                .show();
    }

    private void showSelection() {
        setText(getSelectedCountryCodeWithPlus());
    }

    private static int indexOf(String nameCode) {
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(nameCode)) {
                return i;
            }
        }
        return -1;
    }
}
