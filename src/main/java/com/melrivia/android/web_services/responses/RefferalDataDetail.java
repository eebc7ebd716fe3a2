/*
 * Holds referral content as seven String fields, each with a plain getter and setter; amounts and
 * the amount type stay text, so any numeric use must parse them.
 */
package com.melrivia.android.web_services.responses;

public class RefferalDataDetail {
    /**
     * Package-private like every field here, so code in this package can bypass the accessors.
     */
    String amount;

    /**
     * Kept next to amount, but nothing here links the two, so callers decide how they relate.
     */
    String amount_replace;


    String emailTitle;

    String message;

    /**
     * Kept as text; no set of allowed values is enforced here.
     */
    String referralAmountType;

    String share_message;

    String title;

    public String getAmount() {
        return amount;
    }

    public String getAmount_replace() {
        return amount_replace;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getReferralAmountType() {
        return referralAmountType;
    }

    public String getShare_message() {
        return share_message;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_replace(String amount_replace) {
        this.amount_replace = amount_replace;
    }

    public void setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReferralAmountType(String referralAmountType) {
        this.referralAmountType = referralAmountType;
    }

    public void setShare_message(String share_message) {
        this.share_message = share_message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
