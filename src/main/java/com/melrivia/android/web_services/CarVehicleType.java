package com.melrivia.android.web_services;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are bound through their SerializedName names, not their Java names. Keep the annotation
 * names when renaming fields.
 */
public class CarVehicleType {
	@SerializedName("iVehicleTypeId")
	private int id;
	@SerializedName("eStatus")
	private String status;
	@SerializedName("vTitle_EN")
	private String type_name;

	public int getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}


	public String getType_name() {
		return type_name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	@Override
	public String toString() {
		return type_name;
	}
}
