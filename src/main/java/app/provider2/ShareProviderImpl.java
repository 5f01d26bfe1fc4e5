/*
 * Looks a company up by its code (GetCompanyInfoById) and answers a reverse-share message
 * (RejectReverseShareDevice carries the message's new status) through the cloud client. A missing
 * reply is error 9.
 */
package app.provider2;

import android.content.Context;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.share.GetCompanyInfoById;
import com.telberen.client.api.dclouduser.share.RejectReverseShareDevice;

import app.provider.ShareProvider;

/**
 * Looks up a company by its code, or sends a new status for a reverse-share message. Each is one
 * blocking request through the shared ApiClient2, with the caller's timeout in force. init keeps
 * nothing, so neither call needs setup first.
 */
public class ShareProviderImpl implements ShareProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public CompanyInfo getCompanyInfo(String companyCode, int timeout) throws BusinessException {
        GetCompanyInfoById request = new GetCompanyInfoById();
        request.data.companyCode = companyCode;
        GetCompanyInfoById.Response response = ApiClient2.getInstance().request(request, timeout);
        // A reply that arrives without data counts as no reply, so callers never get a CompanyInfo
        // built from nothing.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        Gson gson = new Gson();
        // Serialising response.data and parsing the result copies its fields into CompanyInfo by
        // matching JSON names; fields with no counterpart are ignored.
        return gson.fromJson(gson.toJson(response.data), CompanyInfo.class);
    }

    @Override
    public void replyReverseShare(int msgId, String messageStatus, int timeout) throws BusinessException {
        RejectReverseShareDevice request = new RejectReverseShareDevice();
        // The int id is sent in decimal text form, for example 42 becomes "42".
        request.data.msgId = String.valueOf(msgId);
        request.data.messageStatus = messageStatus;
        if (ApiClient2.getInstance().request(request, timeout) == null) {
            throw new BusinessException(9);
        }
    }
}
