/*
 * Gson model of one car make: Gson fills the id and model list from the JSON keys of the same
 * name, and the name from car_make_name. toString returns the name, so a list that renders items
 * through toString shows the make.
 */
package com.melrivia.android.web_services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One car make of the makedetails answer, with its models.
 */
public class CarMake {

	private int car_make_id;
	@SerializedName("car_make_name")
	private String name;
	private ArrayList<CarModel> carmodel;

	public int getCar_make_id() {
		return car_make_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<CarModel> getCarmodel() {
		return carmodel;
	}

	@Override
	public String toString() {
		return name;
	}
}
