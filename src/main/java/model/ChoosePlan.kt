/*
 * A Parcelable holder of the plan options and feature bullets, written as two typed lists and read
 * back in the same order through CREATOR.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import app.model.FeatureBullet
import app.model.PlanOption

/**
 * The choose-plan page: the plans on offer and the feature bullets under them.
 */
data class ChoosePlan(
    val plans: List<PlanOption>,
    val features: List<FeatureBullet>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoosePlan> = object : Parcelable.Creator<ChoosePlan> {
            override fun createFromParcel(parcel: Parcel): ChoosePlan {
                return ChoosePlan(
                    parcel.createTypedArrayList(PlanOption.CREATOR)!!,
                    parcel.createTypedArrayList(FeatureBullet.CREATOR)!!
                )
            }

            override fun newArray(size: Int): Array<ChoosePlan?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are held, so no content flags are set.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(plans)
        dest.writeTypedList(features)
    }
}
