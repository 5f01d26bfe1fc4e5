/*
 * Holds one step of the add-device guide, read from JSON whose keys differ from these property
 * names. Its helpPage nests further steps of the same type, so a guide forms a tree.
 */
package com.ralrevel.add_device.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle missing parts; a property can be renamed only if
 * its SerializedName key stays the same.
 */
data class AddDeviceGuideStep(
    @SerializedName("docContentFirst")
    val title: String?,// 标题
    @SerializedName("docContentList")
    val docContentInfos: List<DocContentInfo>?,// 列表
    @SerializedName("docContentSecond")
    val subParagraph: String?,// 子段落
    @SerializedName("operationContent")
    val bottomButtonText: String? = null,// 底部按钮
    @SerializedName("clickContent")
    val helpText: String? = null,// 帮助文案
    @SerializedName("deviceFlowList")
    val helpPage: List<AddDeviceGuideStep>? = null// 帮助页面
) : Serializable
