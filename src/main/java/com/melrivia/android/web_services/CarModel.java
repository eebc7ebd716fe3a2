/*
 * Holds one car model record with plain getters and setters, keeping the make id as a String and
 * the vehicle type twice: once as a String and once as a nested CarVehicleType object; toString
 * returns the model name.
 */
package com.melrivia.android.web_services;

public class CarModel {


	 /**
	  * Kept as a String, unlike car_model_id, which is an int and reads 0 when unset.
	  */
	 private String car_make_id;
     private String car_model_name;
	 private String car_model_vehicle_type;
	/**
	 * Separate from car_model_vehicle_type; neither setter touches the other field, so the two can
	 * disagree.
	 */
	private CarVehicleType carvehicletype;
	  private String created_at;
	  private String status;
	  private int car_model_id;
	  private String updated_at;



	public String getCar_make_id() {
		return car_make_id;
	}

	public int getCar_model_id() {
		return car_model_id;
	}

	public String getCar_model_name() {
		return car_model_name;
	}

	public String getCar_model_vehicle_type() {
		return car_model_vehicle_type;
	}

	public CarVehicleType getCarvehicletype() {
		return carvehicletype;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getStatus() {
		return status;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setCar_make_id(String car_make_id) {
		this.car_make_id = car_make_id;
	}

	public void setCar_model_id(int car_model_id) {
		this.car_model_id = car_model_id;
	}

	public void setCar_model_name(String car_model_name) {
		this.car_model_name = car_model_name;
	}

	public void setCar_model_vehicle_type(String car_model_vehicle_type) {
		this.car_model_vehicle_type = car_model_vehicle_type;
	}

	public void setCarvehicletype(CarVehicleType carvehicletype) {
		this.carvehicletype = carvehicletype;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	/**
	 * Returns car_model_name, null if it was never set.
	 */
	@Override
	public String toString() {
		return car_model_name;
	}
}
