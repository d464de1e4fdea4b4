/*
 * Wraps one string so it can travel in a Parcel, and is compared and hashed by that string alone.
 * writeToParcel writes the string, and CREATOR reads it back in the same order to rebuild an equal
 * object.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class FeatureBullet(
    val value: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureBullet> = object : Parcelable.Creator<FeatureBullet> {
            override fun createFromParcel(parcel: Parcel): FeatureBullet {
                // The !! throws if the parcel holds null here, which writeToParcel never writes
                // because value is a non-null String.
                return FeatureBullet(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FeatureBullet?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureBullet) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString() = "FeatureBullet(value=$value)"
}
