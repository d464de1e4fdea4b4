/*
 * A Parcelable holder for a feature page's three strings, written and read in the fixed order
 * image URL, title, text.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One feature page: an image, a title and a text.
 */
data class Feature(
    val imageUrl: String,
    val title: String,
    val text: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel): Feature {
                // Reads follow the write order; because all three fields are strings, swapping two
                // reads would silently swap those fields.
                return Feature(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Feature?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(text)
    }
}
