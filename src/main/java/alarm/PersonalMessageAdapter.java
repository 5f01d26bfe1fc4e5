/*
 * Rows of the personal message list: each message's title and local time (the list keeps
 * seconds). addData appends a further page to the rows.
 */
package alarm;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.CommonSwipeAdapter;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.List;

import app.ids.ViewIds;

public class PersonalMessageAdapter extends CommonSwipeAdapter<UniUserPushMessageInfo> {

    public PersonalMessageAdapter(int layoutResId, List<UniUserPushMessageInfo> data, Context context) {
        super(layoutResId, data, context, null);
    }

    public void addData(List<UniUserPushMessageInfo> data) {
        mList.addAll(data);
    }

    @Override
    public void convert(ViewHolder holder, UniUserPushMessageInfo item, int position, ViewGroup parent) {
        ((TextView) holder.findViewById(ViewIds.tv_title)).setText(item.getTitle());
        ((TextView) holder.findViewById(ViewIds.tv_time)).setText(TimeUtils.long2String4Local(item.getTime() * 1000L, "dd/MMM/yyyy HH:mm:ss"));
    }
}
