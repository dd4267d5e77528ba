/*
 * Holds the six integer fields of one sound entry and moves them through a Parcel as six ints.
 * writeToParcel and createFromParcel both follow declaration order, so adding or reordering a
 * field means changing both.
 */
package com.galnero.phone.itg.clap.findphone.models

import android.os.Parcel
import android.os.Parcelable

class SoundModel(

    var imageTurnOnSound: Int,
    var nameSound: Int,
    var sourceSound: Int,

    var imageTurnOffSound: Int,
    var lottieFileSound: Int,
    var typeDisplay: Int = TYPE_ITEM
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageTurnOnSound)
        parcel.writeInt(nameSound)
        parcel.writeInt(sourceSound)
        parcel.writeInt(imageTurnOffSound)
        parcel.writeInt(lottieFileSound)
        // typeDisplay is written even when left at its TYPE_ITEM default, so the reader always
        // finds six ints.
        parcel.writeInt(typeDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundModel> {
        override fun createFromParcel(parcel: Parcel): SoundModel {
            return SoundModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SoundModel?> {
            return arrayOfNulls(size)
        }
    }
}
