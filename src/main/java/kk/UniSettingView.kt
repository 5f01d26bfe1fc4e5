/*
 * The view of the settings drawer, answered by SettingPresenterApi.
 */
package kk

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import jk.FileItem

interface UniSettingView {

    fun showMediaFiles(imagePathList: ArrayList<String>, videoPathList: ArrayList<String>, filePathList: ArrayList<FileItem>)

    fun showGatewayAlarmOperation(gatewayList: ArrayList<HomeAlarmOperationGateway>)
}
