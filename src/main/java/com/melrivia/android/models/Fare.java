/*
 * Holds one fare quote for a passenger count, with the fare as text, a symbol and a currency code.
 * The fields are public and also reachable through getters and setters.
 */
package com.melrivia.android.models;

public class Fare {
    public int Passenger;
    public String tripFare, vSymbole, currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPassenger() {
        return Passenger;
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
    
    /**
     * Assigns without this. because the parameter name differs from the field Passenger only in
     * case.
     */
    public void setPassenger(int passenger) {
        Passenger = passenger;
    }

    public void setTripFare(String tripFare) {
        this.tripFare = tripFare;
    }

    public void setvSymbole(String vSymbole) {
        this.vSymbole = vSymbole;
    }
}
