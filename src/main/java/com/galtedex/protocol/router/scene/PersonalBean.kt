/*
 * Holds the personal-space entry with the same twelve fields as OrgBean, here with companyName
 * kept private, and supplies value equality and Parcel transport. SceneBean stores exactly one of
 * these as toC and checks its selected flag before looking at any org entry. The Parcel layout is
 * purely positional, so writeToParcel and createFromParcel must change together. SceneBean writes
 * this record first in its own Parcel.
 */
package com.galtedex.protocol.router.scene

import android.os.Parcel
import android.os.Parcelable

/**
 * 个人共享实体类
 */

class PersonalBean(
	val accountType: Int,

	val companyId: String,
	
	private val companyName: String,

	val selected: Boolean,

	private val orgCode: String,

	private val userId: String,

	private val id: String,

	private val spaceBelong: String,

	private val facePath: String?,

	private val facePhotoPath: String?,

    val storeId: String?,  // 门店ID

	private val name: String
) : Parcelable {

    /**
     * Field-by-field equality. The type check means a PersonalBean never equals an OrgBean that
     * holds identical values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PersonalBean) return false

        if (accountType != other.accountType) return false
        if (companyId != other.companyId) return false
        if (companyName != other.companyName) return false
        if (selected != other.selected) return false
        if (orgCode != other.orgCode) return false
        if (userId != other.userId) return false
        if (id != other.id) return false
        if (spaceBelong != other.spaceBelong) return false
        if (facePath != other.facePath) return false
		if (facePhotoPath != other.facePhotoPath) return false
        if (storeId != other.storeId) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the same field list as equals, so equal beans always hash equal. accountType is
     * multiplied by 31 eleven more times, so accountType 1 contributes 31^11, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = accountType.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + orgCode.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + spaceBelong.hashCode()
        result = 31 * result + (facePath?.hashCode() ?: 0)
		result = 31 * result + (facePhotoPath?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersonalBean(" +
                "accountType=$accountType, " +
                "companyId=$companyId, " +
                "companyName=$companyName, " +
                "selected=$selected, " +
                "orgCode=$orgCode, " +
                "userId=$userId, " +
                "id=$id, " +
                "spaceBelong=$spaceBelong, " +
                "facePath=$facePath, " +
				"facePhotoPath=$facePhotoPath, " +
                "storeId=$storeId, " +
                "name=$name)"
    }

    /**
     * Returns 0 because only primitives and Strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format: one Int, two Strings, selected as 1 or 0, then
     * eight Strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountType)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(orgCode)
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(spaceBelong)
        parcel.writeString(facePath)
		parcel.writeString(facePhotoPath)
        parcel.writeString(storeId)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PersonalBean> {
        override fun createFromParcel(parcel: Parcel): PersonalBean {
            // Any non-zero Int restores selected as true. !! on the seven required Strings throws
            // if the Parcel held null in any of those positions.
            return PersonalBean(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
				parcel.readString(), parcel.readString(), parcel.readString()!!
            )
        }

        /**
         * Array helper used when the Parcel holds a list of these beans; every entry starts null.
         */
        override fun newArray(size: Int): Array<PersonalBean?> {
            return arrayOfNulls(size)
        }
    }
}
