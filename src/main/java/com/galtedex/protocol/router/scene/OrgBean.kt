/*
 * Holds one organisation entry with account, company, user and photo fields, and gives it value
 * equality and Parcel transport. equals and hashCode both cover all twelve fields, so two beans
 * match in sets and maps only when every field matches. The Parcel carries no field names, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. SceneBean uses this
 * pair to nest org entries inside its own Parcel.
 */
package com.galtedex.protocol.router.scene

import android.os.Parcel
import android.os.Parcelable

/**
 * 企业共享实体类
 */
class OrgBean(
    val accountType: Int,

    val companyId: String,
    
    val companyName: String,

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
     * Compares every field, including selected, so the same company in a different selection state
     * is a different bean. The nullable photo and store fields compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrgBean) return false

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
     * Folds the fields in declaration order as result = 31 * result + fieldHash, with Int
     * wraparound. Nulls add 0 and selected adds 1 or 0, so two beans that differ only in selected
     * differ by 31^8 after the remaining eight folds.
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
		return "OrgBean(" +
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes selected as an Int, 1 or 0, because the fields go out in a fixed sequence that
     * createFromParcel reads back by position.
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

    companion object CREATOR : Parcelable.Creator<OrgBean> {
        override fun createFromParcel(parcel: Parcel): OrgBean {
            // Reads the fields in the order they were written. The !! calls throw
            // NullPointerException if a non-nullable field was written as null, while facePath,
            // facePhotoPath and storeId may come back null.
            return OrgBean(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
				parcel.readString(), parcel.readString(), parcel.readString()!!
            )
        }

        /**
         * Entries start null and are filled by the Parcel reader.
         */
        override fun newArray(size: Int): Array<OrgBean?> {
            return arrayOfNulls(size)
        }
    }
}
