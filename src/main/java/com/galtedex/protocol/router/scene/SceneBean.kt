/*
 * Combines one personal entry with an optional org list to resolve which identity is active. The
 * personal entry wins when it is selected; otherwise the first selected org is used. The Parcel
 * layout nests the child beans' own records, with a null flag and a count for the list.
 */
package com.galtedex.protocol.router.scene

import android.os.Parcel
import android.os.Parcelable

/**
 * 场景实体类
 */

class SceneBean(
	val toC: PersonalBean,
	val toB: List<OrgBean>?
) : Parcelable {

	/**
	 * 获取真实的消费者身份
	 */
	fun getAccountType(): Int {
		if (toC.selected) {
			return toC.accountType
		}
		// Falls back to 5 when no org is selected or there is no list.
		val acc = toB?.firstOrNull { it.selected } ?: return 5
		return acc.accountType
	}

	/**
	 * 获取真实的消费者企业id
	 */
	fun getCompanyId(): String {
		if (toC.selected) {
			return toC.companyId
		}
		// Returns an empty string when neither the personal entry nor any org is selected.
		return toB?.firstOrNull { it.selected }?.companyId ?: ""
	}

	/**
	 * 是否为个人空间
	 */
	fun isPersonal(): Boolean = toC.selected

	/**
	 * 判断两个场景bean的企业id是否发生变化
	 */
	fun isCompanyChanged(scene: SceneBean?): Boolean {
		// If the current scene is personal, it counts as changed unless the target is also
		// personal, so a null target counts as changed. Otherwise the first selected org ids are
		// compared: current org A against a null target gives A != null, so true.
		return if (toC.selected) {
			scene?.toC?.selected != true
		} else {
			val currentCompanyId = toB?.firstOrNull { it.selected }?.companyId
			val targetSceneCompanyId = scene?.toB?.firstOrNull { it.selected }?.companyId
			currentCompanyId != targetSceneCompanyId
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is SceneBean) return false

		if (toC != other.toC) return false
		if (toB != other.toB) return false

		return true
	}

	override fun hashCode(): Int {
		var result = toC.hashCode()
		result = 31 * result + (toB?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SceneBean(" +
				"toC=$toC, " +
				"toB=$toB)"
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		toC.writeToParcel(parcel, flags)
		// Writes 0 for a null list; otherwise writes 1, the size and each org record. A list of
		// two orgs gives 1, 2, then two org records.
		if (toB == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(toB.size)
			toB.forEach { it.writeToParcel(parcel, flags) }
		}
	}

	companion object CREATOR : Parcelable.Creator<SceneBean> {
		override fun createFromParcel(parcel: Parcel): SceneBean {
			val personal: PersonalBean = PersonalBean.createFromParcel(parcel)
			val orgs: MutableList<OrgBean>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size: Int = parcel.readInt()
				// Reads exactly size org records in order, mirroring writeToParcel.
				MutableList(size) { OrgBean.createFromParcel(parcel) }
			}
			return SceneBean(personal, orgs)
		}

		override fun newArray(size: Int): Array<SceneBean?> {
			return arrayOfNulls(size)
		}
	}
}
