/*
 * A card-number text field that classifies the typed digits by prefix, shows a matching brand icon
 * at the end of the field, and re-inserts hyphen separators as the user types. Every text change
 * runs updateCardType, which sets cardType, groupType and maxLength and reinstalls the input
 * filters. Then formatStandardGrouping or formatAmexGrouping rewrites the text when the separators
 * are out of place. Those formatters call setText, which fires the same watcher again, and each
 * pass stops once the layout already fits. detectCardType is a separate regex classifier that
 * reads none of this state.
 */
package com.melrivia.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppLog;
import unnamed.R;
import kotlin.text.Regex;
import unnamed.TypefaceCache;

public class CardEdittext extends EditText {
    /**
     * Cap on total text length, separators included: 19 fits 16 digits plus three hyphens, and 23
     * fits 19 digits plus four.
     */
    public int maxLength = 19;
    final String TAG = "CardEdittext";
    /**
     * 1 selects four-digit groups (4-4-4-4); any other value selects the 4-6-5 layout built by
     * formatAmexGrouping.
     */
    public int groupType = 1;
    /**
     * The watcher tests for the "UNKNOWN" value to decide whether to strip separators instead of
     * grouping.
     */
    String cardType = "UNKNOWN";
    /**
     * Used for inserting, detecting and stripping separators, but numericFilter's pattern admits
     * only a literal hyphen, so the two have to agree.
     */
    String separator = "-";
    /**
     * Kept in a field so applyLengthFilter can install it again, because each setFilters call
     * replaces the whole filter array.
     */
    private InputFilter numericFilter;

    /**
     * These anchored regexes are used only by detectCardType, and Regex.matches needs the whole
     * input to match, so text that still holds separators or spaces fails all of them.
     */
    Regex visaPattern = new Regex("^4[0-9]{12}(?:[0-9]{3})?$");
    Regex amexPrefixPattern = new Regex("^3[47][0-9]{5,}$");
    Regex masterCardPattern = new Regex("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|" +
            "27[01][0-9]|2720)[0-9]{12}$");
    Regex maestroPattern = new Regex("^(?:5[0678]\\d\\d|6304|6390|67\\d\\d)\\d{8,15}$");
    Regex amexPattern = new Regex("^3[47][0-9]{13}$");
    Regex dinersPattern = new Regex("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
    Regex discoverPattern = new Regex("^6(?:011|5[0-9]{2})[0-9]{3,}$");
    Regex jcbPattern = new Regex("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");
    Regex unionPayPattern = new Regex("^62[0-5]\\d{13,16}$");
    Regex mirPattern = new Regex("^22[0-9]{1,14}$");
    Regex hipercardPattern = new Regex("^(606282|3841)[0-9]{5,}$");
    Regex eloPattern = new Regex("^((((636368)|(438935)|(504175)|(451416)|(636297))[0-9]{0,10})|" +
            "((5067)|(4576)|(4011))[0-9]{0,12})$");

    public CardEdittext(Context context) {
        super(context);
        setup();
    }

    /**
     * Reads an optional font name from index 0 of the CustomFont attributes and applies it before
     * setup runs; the TypedArray is recycled once it has been read, as Android requires.
     */
    public CardEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFont);
            String fontName = a.getString(0);
            if (fontName != null) {
                Typeface myTypeface = TypefaceCache.getTypeface(fontName, getContext());
                setTypeface(myTypeface);
            }
            a.recycle();
        }
        setup();
    }

    public CardEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFont);
            String fontName = a.getString(0);
            if (fontName != null) {
                Typeface myTypeface = TypefaceCache.getTypeface(fontName, getContext());
                setTypeface(myTypeface);
            }
            a.recycle();
        }
        setup();
    }

    @TargetApi(21)
    public CardEdittext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFont);
            String fontName = a.getString(0);
            if (fontName != null) {
                Typeface myTypeface = TypefaceCache.getTypeface(fontName, getContext());
                setTypeface(myTypeface);
            }
            a.recycle();
        }
        setup();
    }

    /**
     * Each constructor calls this last, after any typeface is set, so the first classification
     * sees the initial text.
     */
    private void setup() {

        updateCardType();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // now figure out what kind of card we have
                updateCardType();

                if (!cardType.equals("UNKNOWN")) {
                    if (groupType==1) {
                        formatStandardGrouping(s.toString());
                    } else {
                        formatAmexGrouping(s.toString());
                    }
                } else {
                    // For an unrecognized prefix, any hyphens are removed and the caret moves to
                    // the end; the setText re-enters this watcher, which then finds no separator
                    // and stops.
                    String cardNumber = s.toString();
                    if (s.toString().contains(separator)) {
                        cardNumber = cardNumber.replace(separator, "");
                        setText(cardNumber);
                        setSelection(getText().length());
                    }
                }
            }
        });
        numericFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk if it holds any character besides a
                // digit or hyphen, so a paste with one space is rejected entirely; null keeps the
                // chunk. A deletion has start equal to end, so the loop does not run and the edit
                // is accepted.
                for (int j = start; j < end; j++) {
                    Pattern mPattern = Pattern.compile("[0-9\\-]*");
                    Matcher matcher     = mPattern.matcher(String.valueOf(source));
                    if (!matcher.matches()) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Replaces the filter array with a 19-character cap; the next text change reruns
        // updateCardType and swaps in the cap for the detected brand.
        setFilters(new InputFilter[]{numericFilter
                , new InputFilter.LengthFilter(19)});
    }

    /**
     * Classifies by prefix of the separator-free text, and the first matching branch wins, so the
     * Visa sub-prefixes must stay ahead of the bare "4" test. Empty text falls through to the
     * unknown branch. Each branch sets the end drawable, cardType, groupType and maxLength
     * together.
     */
    private void updateCardType() {
        String cardNumber = getText().toString().replace(separator, "").trim();

        if (cardNumber.startsWith("4026")
                || cardNumber.startsWith("417500")
                || cardNumber.startsWith("4508")
                || cardNumber.startsWith("4844")
                || cardNumber.startsWith("4913")
                || cardNumber.startsWith("4917")) {
            // Visa Card with its own icon
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_visa_electron, 0);
            cardType = "Visa";
            groupType = 1;
            maxLength = 19;
        } else if (cardNumber.startsWith("4")) {
            // Visa Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_visa, 0);
            cardType = "Visa";
            groupType = 1;
            maxLength = 19;
        } else if (cardNumber.startsWith("300")
                || cardNumber.startsWith("301")
                || cardNumber.startsWith("302")
                || cardNumber.startsWith("303")
                || cardNumber.startsWith("304")
                || cardNumber.startsWith("305")
                || cardNumber.startsWith("306")
                ) {

            // Diners Club
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_diners, 0);
            cardType = "Diners_Club";
            // With groupType 2, 14 digits come out as 4-6-4, e.g. "1234-567890-1234", which is
            // exactly the 16-character cap.
            groupType = 2;
            maxLength = 16;
        }
        else if (cardNumber.startsWith("35")) {
            // JCB Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_jcb, 0);
            cardType = "JCB";
            groupType = 1;
            maxLength = 19;
        }  else if (cardNumber.startsWith("34") || cardNumber.startsWith("37")) {
            // American Express Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_amex, 0);
            cardType = "American_Express";
            groupType = 2;
            // 15 digits in the 4-6-5 layout plus two hyphens give 17 characters.
            maxLength = 17;
        }
        else if (cardNumber.startsWith("637")
                || cardNumber.startsWith("638")
                || cardNumber.startsWith("639")
                ) {
            // Instapayment Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_instapayment, 0);
            cardType = "InstaPayment";
            groupType = 1;
            maxLength = 19;
        }
        else if (cardNumber.startsWith("6011")
                || cardNumber.startsWith("622")
                || cardNumber.startsWith("644")
                || cardNumber.startsWith("645")
                || cardNumber.startsWith("646")
                || cardNumber.startsWith("648")
                || cardNumber.startsWith("649")
                || cardNumber.startsWith("647")
                || cardNumber.startsWith("65")) {
            // Discover Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_discover, 0);
            cardType = "Discover";
            groupType = 1;
            maxLength = 19;
        }  else if (cardNumber.startsWith("5018")
                || cardNumber.startsWith("5020")
                || cardNumber.startsWith("5038")
                || cardNumber.startsWith("6304")
                || cardNumber.startsWith("6759")
                || cardNumber.startsWith("6761")
                || cardNumber.startsWith("6762")
                || cardNumber.startsWith("6763")) {
            // Maestro Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_maestro, 0);
            cardType = "Maestro";
            groupType = 1;
            maxLength = 23;
        }  else if (cardNumber.startsWith("6706")
                || cardNumber.startsWith("6771")
                || cardNumber.startsWith("6709")) {
            // Laser Card
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_laser, 0);
            cardType = "Laser";
            groupType = 1;
            maxLength = 23;
        } else if (cardNumber.startsWith("51")
                || cardNumber.startsWith("52")
                || cardNumber.startsWith("53")
                || cardNumber.startsWith("54")
                || cardNumber.startsWith("55")
                || cardNumber.matches("(?:222[1-9]|22[3-9]|2[3-6]|27[01]|2720).*")) {
            // MasterCard
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_mastercard, 0);
            cardType = "MASTER";
            groupType = 1;
            maxLength = 23;
        } else {
            // unknown card type
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_unknown, 0);
            cardType = "UNKNOWN";
            maxLength = 23;
            groupType = 1;
        }
        // Runs after every classification so the cap follows the brand; TextView also applies its
        // filters to setText, so the formatters' output is held to the same cap.
        applyLengthFilter();
    }

    /**
     * The new cap limits later edits only; the length filter does not truncate text that is
     * already longer than the cap.
     */
    public void applyLengthFilter() {
        // setFilters replaces the whole array, so the numeric filter is installed again alongside
        // the new length cap.
        setFilters(new InputFilter[]{numericFilter, new InputFilter.LengthFilter(this.maxLength)});
    }


    /**
     * Rebuilds the text as four-digit groups when the separators are misplaced. The parameter is
     * only logged, and the method reads the current text itself. For example, "1234567812345678"
     * becomes "1234-5678-1234-5678".
     */
    public void formatStandardGrouping(String s) {
        try {
            Log.e(TAG, "afterTextChanged: " + s.toString().length());
            String cardFormatted = getText().toString();

            boolean addDash = false;

            // Flags a rebuild when any of positions 4, 9, 14 and so on holds something other than
            // the separator.
            for(int i = 4; i < cardFormatted.length(); i=i+5){
                String c = String.valueOf(cardFormatted.charAt(i));

                if(!c.equals(separator)){
                    addDash = true;
                    break;
                }
            }
            for(int i = 0; i< cardFormatted.length(); i++){
                String c = String.valueOf(cardFormatted.charAt(i));

                // Also flags a separator sitting anywhere outside that five-step pattern, such as
                // after a deletion shifts digits left.
                if(c.equals(separator) && i%5!=4){
                    addDash = true;
                    break;
                }
            }

            // Typing a fifth digit gives "12345": position 4 is a digit, so this yields "1234-5".
            // The setText re-enters the watcher, whose second pass finds the layout correct and
            // does nothing, which ends the recursion.
            if(addDash){
                String onlyNumeric = cardFormatted.replace(separator,"");

                StringBuilder sb = new StringBuilder(onlyNumeric);

                AppLog.log(TAG, "afterTextChanged: " + onlyNumeric.length());
                // Each insert lengthens the builder by one, so stepping by 5 lands on the next
                // group boundary in the already-shifted string.
                for(int i = 4; i<sb.length();i = i+5){
                    sb.insert(i,separator);
                }

                setText(sb.toString());
                setSelection(getText().length());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same check-and-rebuild as the standard grouping, but with separators only at positions 4 and
     * 11, giving a 4-6-5 layout.
     */
    public void formatAmexGrouping (String s) {
        try {
            AppLog.log(TAG, "afterTextChanged: " + s.toString().length());
            String cardFormatted = getText().toString();

            boolean addDash = false;

            // Checks positions 4, 11 and 18 for the separator.
            for(int i = 4; i < cardFormatted.length(); i=i+7){
                String c = String.valueOf(cardFormatted.charAt(i));

                if(!c.equals(separator)){
                    addDash = true;
                    break;
                }
            }
            for(int i = 0; i< cardFormatted.length(); i++){
                String c = String.valueOf(cardFormatted.charAt(i));

                // The only legal separator positions are 4 (for indexes up to 4) and 11 (for later
                // ones); a separator anywhere else forces a rebuild.
                int pos = 4;
                if (i > 4) {
                    pos = 11;
                }
                if(c.equals(separator) && i!=pos){
                    addDash = true;
                    break;
                }
            }

            if(addDash){
                String onlyNumeric = cardFormatted.replace(separator,"");

                StringBuilder sb = new StringBuilder(onlyNumeric);

                AppLog.log(TAG, "afterTextChanged: " + onlyNumeric.length());
                // "123456789012345" gets a hyphen at 4, giving "1234-5678901…". The next insert at
                // 11 gives "1234-567890-12345". Then i becomes 18, past the 17 characters, so the
                // loop ends.
                for(int i = 4; i<sb.length();i = i+7){
                    sb.insert(i,separator);
                }

                setText(sb.toString());
                setSelection(getText().length());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tests the patterns in the order shown, and the first match decides; "VISA" is returned both
     * for Visa numbers and when nothing matches. For example, "5555555555554444" fails the first
     * two patterns. It then matches Mastercard as 5555 plus 12 digits, so the result is "MASTER".
     */
    public String detectCardType(String ccNumber) {
        String str = "VISA";
        if (visaPattern.matches(ccNumber)) {
            str = "VISA";
        } else if (amexPrefixPattern.matches(ccNumber)) {
            str = "AMEX";
        } else if (masterCardPattern.matches(ccNumber)) {
            str = "MASTER";
        } else if (maestroPattern.matches(ccNumber)) {
            str = "MAESTRO";
        } else if (amexPattern.matches(ccNumber)) {
            str = "AEXPRESS";
        } else if (dinersPattern.matches(ccNumber)) {
            str = "DINERS";
        } else if (discoverPattern.matches(ccNumber)) {
            str = "DISCOVERS";
        } else if (jcbPattern.matches(ccNumber)) {
            str = "JCB";
        } else if (unionPayPattern.matches(ccNumber)) {
            str = "UNIONPAY";
        } else if (mirPattern.matches(ccNumber)) {
            str = "MIR";
        } else if (hipercardPattern.matches(ccNumber)) {
            str = "Hipercard";
        } else if (eloPattern.matches(ccNumber)) {
            str = "ELO";
        }

        return str;
    }

    /**
     * Returns the digits without separators, which is the form detectCardType's anchored patterns
     * expect.
     */
    public String getCardNumber() {
        return getText().toString().replace(separator, "").trim();
    }

    /**
     * Reflects the latest updateCardType run, so after each text change it is one of the brand
     * strings set there or "UNKNOWN".
     */
    public String getCardType() {
        return cardType;
    }
}
