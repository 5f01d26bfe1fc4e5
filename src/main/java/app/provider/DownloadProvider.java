package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.download.DownloadTask;

import java.util.List;

public interface DownloadProvider extends IBaseProvider {
    List<DownloadTask> toDownloadTasks(List<RecordInfo> recordInfos);
}
