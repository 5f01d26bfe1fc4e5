/*
 * Fills a DeviceModel with the device entity the app bridge returns for its serial suffix.
 * Failures are logged rather than thrown, so the caller always continues. A BusinessException
 * caused by a connect or socket timeout, an unknown host or service, or an SSL error triggers
 * exactly one repeat of the lookup.
 */
package com.ralrevel.add_device.data

import app.devicecontrol.RouterServices
import com.talberel.base.business.BusinessException
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.tagOf
import kotlinx.coroutines.CoroutineScope
import org.apache.http.conn.ConnectTimeoutException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException

class BuildDeviceInfo(
    private val deviceModel: DeviceModel,
) {
    suspend fun execute(coroutineScope: CoroutineScope) {
        try {
            val response = RouterServices.getAppBridge().getDeviceInfoBySn(deviceModel.deviceSuffix)
            // A null response is not an error, and the model keeps its existing values.
            if (response != null) {
                DeviceAddBizRepository.applyDeviceEntity(response, deviceModel)
            }
        } catch (e: Throwable) {
            // Network-level failures get one more attempt
            if (e is BusinessException && e.cause != null && (e.cause is ConnectTimeoutException ||
                        e.cause is SocketTimeoutException || e.cause is UnknownHostException || e.cause is UnknownServiceException
                        || e.cause is SSLException)
            ) {
                AddDeviceLog.info(coroutineScope.tagOf(), "buildDeviceInfo BusinessException error", e)
                // A failure of this second attempt is only logged, so at most two requests are
                // made.
                try {
                    val response = RouterServices.getAppBridge().getDeviceInfoBySn(deviceModel.deviceSuffix)
                    if (response != null) {
                        DeviceAddBizRepository.applyDeviceEntity(response, deviceModel)
                    }
                } catch (e: Throwable) {
                    AddDeviceLog.info(coroutineScope.tagOf(), "buildDeviceInfo error2", e)
                }
            } else
                AddDeviceLog.info(coroutineScope.tagOf(), "buildDeviceInfo error", e)
        }
    }
}
