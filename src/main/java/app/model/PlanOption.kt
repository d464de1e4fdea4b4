/*
 * Holds one purchasable plan as a Parcelable data class: its display price, its numeric amount,
 * currency and billing period, and a selection flag. writeToParcel and createFromParcel must keep
 * the same field order, because a Parcel is read back by position and not by name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Period

data class PlanOption(
    val id: String,
    val name: String,
    val price: String,
    val priceCurrencyCode: String,
    val priceAmount: Double,
    val pricePeriod: Period,
    val isSelected: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanOption> = object : Parcelable.Creator<PlanOption> {
            override fun createFromParcel(parcel: Parcel): PlanOption {
                return PlanOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readSerializable() as Period,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlanOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(priceCurrencyCode)
        dest.writeDouble(priceAmount)
        // The Period goes through Java serialization, so createFromParcel reads it with
        // readSerializable and casts it back to Period.
        dest.writeSerializable(pricePeriod)
        // isSelected is stored as the int 1 or 0 and read back as true for any non-zero value, so
        // true becomes 1 and then true again.
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
