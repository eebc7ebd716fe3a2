/*
 * Holds one car colour record as plain fields with getters and setters; toString gives only the
 * colour name, so anything that renders items through toString shows just that name.
 */
package com.melrivia.android.web_services;

public class CarColor {


	  private String color_name;
	  private String created_at;
	  private String status;
	  /**
	   * Primitive int, so it reads 0 when never set rather than null.
	   */
	  private int car_color_id;
	  private String updated_at;


	public int getCar_color_id() {
		return car_color_id;
	}

	public String getColor_name() {
		return color_name;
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

	public void setCar_color_id(int car_color_id) {
		this.car_color_id = car_color_id;
	}

	public void setColor_name(String color_name) {
		this.color_name = color_name;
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
	 * Returns color_name unchanged, which is null if it was never set.
	 */
	@Override
	public String toString() {
		return color_name;
	}
}
