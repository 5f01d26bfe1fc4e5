/*
 * Cloud calls of device deposit: the company a code names, and the answer to a company's
 * reverse-share request.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface ShareProvider extends IBaseProvider {
    CompanyInfo getCompanyInfo(String companyCode, int timeout) throws BusinessException;

    void replyReverseShare(int msgId, String messageStatus, int timeout) throws BusinessException;
}
