/*
 * Presenter calls for uploads that take Strings or byte arrays. Others return a boolean check and
 * an int progress, and one cancels.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：文件上传Presenter
 */
public interface FileUploadPresenter extends IBasePresenter {
    /**
     * Both parameters are Strings, named paramInt and arrayOfByte.
     */
    void uploadFileNamed(String paramInt, String arrayOfByte);

    void saveFileBytes(byte[] arrayOfByte);

    void uploadFileBytes(byte[] arrayOfByte);

    boolean isFileValid(String arrayOfByte);

    int getUploadProgress();

    void cancelUpload();
}
