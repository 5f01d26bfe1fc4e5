/*
 * Declares a subscription query and a subscription write. Both take a device serial, an org id, a
 * function type and an encrypted params string, and both declare BusinessException.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;

import java.util.List;
import java.util.Map;

public interface SubscriptionProvider extends IBaseProvider {
    SubscribeFullBean querySubscription(String deviceSerialNo, String orgId, String funcType, String encryptedParams) throws BusinessException;

    /**
     * Most of the fourteen parameters are consecutive Strings, so a misordered argument still
     * compiles.
     */
    boolean setSubscription(String deviceSerialNo, String orgId, String orderNo, String contactName, String contactTel, String deviceSn, String eventType, String funcType, String province, Map<String, List<Integer>> channelDeviceMap, Map<Integer, List<FaceDBInfo>> channelFaceDBMap, int modelType, String description, String encryptedParams) throws BusinessException;
}
