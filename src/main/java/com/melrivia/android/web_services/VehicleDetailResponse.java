/*
 * Carries the lists for vehicle details (types, colours, makes and years) on top of the status and
 * message fields inherited from BaseResponse.
 */
package com.melrivia.android.web_services;

import com.melrivia.android.web_services.responses.BaseResponse;

import java.util.ArrayList;

public class VehicleDetailResponse extends BaseResponse {

	/**
	 * Package-private, unlike carcolor, so code in this package can reach it without the
	 * accessors.
	 */
	ArrayList<CarVehicleType> vehicletype;
	private ArrayList<CarColor> carcolor;
	ArrayList<CarMake> carmake;
	ArrayList<String> year;

	/**
	 * Named after CarVehicleType, but reads and writes the field vehicletype.
	 */
	public ArrayList<CarVehicleType> getCarVehicleType() {
		return vehicletype;
	}

	public void setCarVehicleType(ArrayList<CarVehicleType> carvehicletype) {
		this.vehicletype = carvehicletype;
	}

	public ArrayList<CarColor> getCarcolor() {
		return carcolor;
	}

	public ArrayList<CarMake> getCarmake() {
		return carmake;
	}

	public ArrayList<String> getYear() {
		return year;
	}

	public void setCarcolor(ArrayList<CarColor> carcolor) {
		this.carcolor = carcolor;
	}

	public void setCarmake(ArrayList<CarMake> carmake) {
		this.carmake = carmake;
	}

	public void setYear(ArrayList<String> year) {
		this.year = year;
	}
}
