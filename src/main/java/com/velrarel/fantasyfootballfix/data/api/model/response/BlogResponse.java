/*
 * Read-only DTO: Gson fills the private fields by reflection, and only getters are exposed.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * One blog entry as the API sends it; the fields of data.model.Content.
 */
public class BlogResponse {
	/**
	 * 0 when the key is absent; absent strings stay null.
	 */
	private int id;
	private String date;
	private String title;
	private String description;
	private String url;
	/**
	 * image_url is the JSON key; the other fields use their own names as keys.
	 */
	@SerializedName("image_url")
	private String imageUrl;

	public int getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
