/*
 * Holds a passenger's name, trip start and end times, source and destination places and a
 * distance, all kept as text exactly as given.
 */
package com.melrivia.android.models;

public class PassengerDetail {

    private String name;
    private String startTime;
    private String endTime;
    private String sourcePlace;
    private String destinationPlace;
    /**
     * The distance stays a String, so callers must parse it before doing any arithmetic.
     */
    private String km;

    /**
     * The only constructor takes every value at once, in the order name, start time, end time,
     * source, destination, km; nothing is checked, so nulls are kept as passed.
     */
    public PassengerDetail(String name, String startTime, String endTime, String sourcePlace, String destinationPlace, String km) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sourcePlace = sourcePlace;
        this.destinationPlace = destinationPlace;
        this.km = km;
    }

    public String getDestinationPlace() {
        return destinationPlace;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getKm() {
        return km;
    }

    public String getName() {
        return name;
    }

    public String getSourcePlace() {
        return sourcePlace;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDestinationPlace(String destinationPlace) {
        this.destinationPlace = destinationPlace;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourcePlace(String sourcePlace) {
        this.sourcePlace = sourcePlace;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
