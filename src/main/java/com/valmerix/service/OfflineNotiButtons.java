/*
 * Holds one notification button's text, link and colour code. Gson fills it from the JSON keys
 * Text, Link and ColorCode, and it travels between Android components as a Parcelable.
 */
package com.valmerix.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineNotiButtons implements Parcelable {

	@SerializedName("Text")
    @Expose
    private String text;

	@SerializedName("Link")
	@Expose
	private String link;

	@SerializedName("ColorCode")
	@Expose
	private String colorCode;

	/**
	 * Rebuilds instances through the Parcel constructor, so unparcelling goes through the same
	 * read order.
	 */
	public final static Creator<OfflineNotiButtons> CREATOR = new Creator<OfflineNotiButtons>() {

		@Override
		public final OfflineNotiButtons createFromParcel(Parcel in) {
			return new OfflineNotiButtons(in);
		}

		@Override
		public final OfflineNotiButtons[] newArray(int size) {
			return (new OfflineNotiButtons[size]);
		}

	}
	;

	/**
	 * Reads in the order that writeToParcel writes: text, then link, then colorCode. Changing one
	 * order without the other shifts values between the fields.
	 */
	public OfflineNotiButtons(Parcel in) {
		this.text = in.readString();
		this.link = in.readString();
		this.colorCode = in.readString();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeString(link);
		dest.writeString(colorCode);
	}

	public final String getLink() {
		return link;
	}

	public final String getText() {
		return text;
	}

}
