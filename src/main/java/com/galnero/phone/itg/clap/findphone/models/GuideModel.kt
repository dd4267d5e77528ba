/*
 * Carries three integer fields across Android's Parcel mechanism. writeToParcel writes img, title
 * and subText in that order, and createFromParcel reads them back by position, so the two methods
 * must stay in step.
 */
package com.galnero.phone.itg.clap.findphone.models

import android.os.Parcel
import android.os.Parcelable

data class GuideModel(val img : Int = 0, val  title : Int = -1, val subText : Int = -1) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GuideModel> {
        override fun createFromParcel(parcel: Parcel): GuideModel {
            // The three reads feed the constructor arguments in order, matching the write order
            // img, title, subText.
            return GuideModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GuideModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(img)
        parcel.writeInt(title)
        parcel.writeInt(subText)
    }

    override fun describeContents(): Int {
        return 0
    }


}
