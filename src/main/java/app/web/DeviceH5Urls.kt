package app.web

import session.AppManager2

object DeviceH5Urls {
    private val BATTERY_ANALYSIS_URL: String =
        "https://" + AppManager2.getAppProvider().getDSPlatUrl() + "/dmss-h5-device/batteryAnalysis"

    private val PLAN_RECHARGE_URL: String =
        "https://" + AppManager2.getAppProvider()
            .getDSPlatUrl() + "/dmss-h5-valueAddedServices/planRecharge"

    private  val ORDER_URL: String =
        "https://" + AppManager2.getAppProvider().getDSPlatUrl() + "/dmss-h5-valueAddedServices/order"

    @JvmField
    val EQUIPMENT_RECHARGE_URL: String =
        "https://" + AppManager2.getAppProvider()
            .getDSPlatUrl() + "/dmss-h5-valueAddedServices/equipmentRecharge"

    private val MESSAGE_DETAIL_URL =
            "https://" + AppManager2.getAppProvider()
                .getDSPlatUrl() + "/dmss-h5-valueAddedServices/messageDetail"
}
