/*
 * Describes one saved payment card: a store id, holder name, card number and expiry as strings, a
 * status, a payment error text and two int flags. It implements neither Serializable nor
 * Parcelable, so it cannot be put into a Bundle directly.
 */
package com.melrivia.android.models;

public class CardListDetail {
    
    String iUserCardStoreId;
    String accountname;
    /**
     * Card number and expiry are kept as text, so leading zeros such as month 07 are preserved;
     * parse them before doing any arithmetic.
     */
    String cardnumber;
    String expirymonth;
    String expiryyear;
    String vStatus;
    String paymentError;
    /**
     * Both int flags default to 0 when nothing sets them, so absent data reads the same as an
     * explicit 0.
     */
    int isPaymentPending;
    int isSelected;

    public String getAccountname() {
        return accountname;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getExpirymonth() {
        return expirymonth;
    }

    public String getExpiryyear() {
        return expiryyear;
    }

    public int getIsPaymentPending() {
        return isPaymentPending;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getPaymentError() {
        return paymentError;
    }

    public String getiUserCardStoreId() {
        return iUserCardStoreId;
    }

    public String getvStatus() {
        return vStatus;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public void setExpirymonth(String expirymonth) {
        this.expirymonth = expirymonth;
    }

    public void setExpiryyear(String expiryyear) {
        this.expiryyear = expiryyear;
    }

    public void setIsPaymentPending(int isPaymentPending) {
        this.isPaymentPending = isPaymentPending;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setPaymentError(String paymentError) {
        this.paymentError = paymentError;
    }

    public void setiUserCardStoreId(String iUserCardStoreId) {
        this.iUserCardStoreId = iUserCardStoreId;
    }

    public void setvStatus(String vStatus) {
        this.vStatus = vStatus;
    }
}
