/*
 * Holds a fare result as three Strings: currency code, symbol and trip fare; the fare stays text,
 * so any arithmetic needs the caller to parse it first.
 */
package com.melrivia.android.web_services.responses;

public class FareDataModel {
    String currencyCode;
    String vSymbole;
    String tripFare;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTripFare() {
        return tripFare;
    }

    public String getvSymbole() {
        return vSymbole;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTripFare(String tripFare) {
        this.tripFare = tripFare;
    }

    public void setvSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }
}
