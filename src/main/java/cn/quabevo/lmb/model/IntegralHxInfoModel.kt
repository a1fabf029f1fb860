/*
 * Holds the point and balance figures for one person or card as nullable strings, and nests lists
 * of the same type under fleet_list and child_card. Instances cross Android component boundaries
 * either through Java serialization or through Parcel. The Parcel constructor and writeToParcel
 * must stay in step: each reads or writes the same fields in the same order, and the nested lists
 * recurse through CREATOR.
 */
package cn.quabevo.lmb.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The fields default to empty strings, but a Parcel read can still set them to null. A new field
 * must go in the same position in both the Parcel constructor and writeToParcel.
 */
data class IntegralHxInfoModel(
        var name: String? = "",
        var id: String? = "",
        var mobile: String? = "",
        var payUid: String? = "",
        var team_name: String? = "",
        var t_integral: String? = "",
        var q_integral: String? = "",
        var c_integral: String? = "",
        var c_balance: String? = "",
        var q_balance: String? = "",
        var t_balance: String? = "",
        var integral_balance: String? = "",
        var is_related_fleet: String? = "",
        var fleet_list: List<IntegralHxInfoModel>? = null,
        var child_card: List<IntegralHxInfoModel>? = null,
        var total_integral: String? = "",
        var total_balance: String? = "",
        var level_name: String? = "",
        var card_number: String? = "",
        var child_card_id: String? = "",
        var child_card_name: String? = "",
        var is_have_user: String? = "",
        var is_have_child_card: String? = "",
        var scan_pay_type: String? = "",
) : Serializable, Parcelable {
    /**
     * Values are read positionally, so they must match the write order exactly. The two
     * createTypedArrayList calls rebuild the nested models through CREATOR, and a list written as
     * null reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(CREATOR),
            parcel.createTypedArrayList(CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * The order here defines the wire layout that the Parcel constructor consumes. The flags
     * argument is not forwarded to the typed lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(mobile)
        parcel.writeString(payUid)
        parcel.writeString(team_name)
        parcel.writeString(t_integral)
        parcel.writeString(q_integral)
        parcel.writeString(c_integral)
        parcel.writeString(c_balance)
        parcel.writeString(q_balance)
        parcel.writeString(t_balance)
        parcel.writeString(integral_balance)
        parcel.writeString(is_related_fleet)
        parcel.writeTypedList(fleet_list)
        parcel.writeTypedList(child_card)
        parcel.writeString(total_integral)
        parcel.writeString(total_balance)
        parcel.writeString(level_name)
        parcel.writeString(card_number)
        parcel.writeString(child_card_id)
        parcel.writeString(child_card_name)
        parcel.writeString(is_have_user)
        parcel.writeString(is_have_child_card)
        parcel.writeString(scan_pay_type)
    }

    /**
     * Zero declares that the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator by the name CREATOR. The Parcel constructor also
     * uses this object to read each element of the nested lists.
     */
    companion object CREATOR : Parcelable.Creator<IntegralHxInfoModel> {
        override fun createFromParcel(parcel: Parcel): IntegralHxInfoModel {
            return IntegralHxInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<IntegralHxInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
