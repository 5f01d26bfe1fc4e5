/*
 * The result of a device deposit or transfer, opened from the personal message list with the
 * message's JSON content in the "detailContent" extra; MessageDepositPresenter reads it and sets
 * the texts here: the result as title, the time, and the tip, hint and result lines as content,
 * then the devices deposited and those that failed, grouped by catalog (DepositListAdapter).
 */
package com.mm.android.messagemodulephone.p_detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.messagemodule.databinding.MessageModuleDepositDetailItemBinding;
import com.mm.android.messagemodule.databinding.MessageModuleDepositDeviceItemBinding;
import com.mm.android.messagemodule.databinding.MessageModuleDepositSubDetailItemBinding;

import com.mm.android.messagemodulebase.mvp.presenter.MessageDepositPresenter;
import com.mm.android.mobilecommon.entity.message.DepositBaseBean;
import com.mm.android.mobilecommon.entity.message.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.message.MultiDepositBean;
import com.mm.android.mobilecommon.entity.message.MultiSubDepositBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

import app.ids.ViewIds;
import app.message.view.DepositView;
import app.resources.LayoutResources;

/**
 * Presents a deposit result through presenter callbacks. initView must have found the three text
 * views before initData hands the intent to the presenter, because every callback writes into
 * them. The title holds the result or an error code, the time line holds the time or an error
 * message, and the content line collects tip, hint and result lines in call order. The two device
 * lists each get their own adapter, which picks a row layout per item class.
 */
public class DepositMessageDetailActivity extends BaseMvpActivity<MessageDepositPresenter<DepositView>> implements DepositView {
    /**
     * Receives the error code from showErrorText.
     */
    private TextView titleText;
    /**
     * Receives the text from showDepositError.
     */
    private TextView timeText;
    /**
     * Only ever appended to through addLine, never cleared, so a second pass of the presenter
     * would add its lines again.
     */
    private TextView contentText;

    @Override
    protected void initLayout() {
        setContentView(LayoutResources.message_module_deposit_detail);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessageDepositPresenter<DepositView>(this, this);
    }

    @Override
    protected void initView() {
        titleText = findViewById(ViewIds.tv_content_title);
        timeText = findViewById(ViewIds.tv_content_time);
        contentText = findViewById(ViewIds.tv_content);
    }

    @Override
    protected void initData() {
        // The presenter reads the extras and answers through the callbacks below.
        mPresenter.dispatchIntentData(getIntent());
    }

    /**
     * Puts a line break only between lines: "A" then "B" gives "A\nB", with no leading break.
     */
    private void addLine(String line) {
        contentText.append(contentText.length() == 0 ? line : "\n" + line);
    }

    @Override
    public void showErrorText(String code) {
        titleText.setText(code);
    }

    /**
     * The first list fills rv_deposit_success and the second fills rv_deposit_fail.
     */
    @Override
    public void showDepositLists(List<? extends DepositBaseBean> localList, List<? extends DepositBaseBean> cloudList) {
        showList(ViewIds.rv_deposit_success, localList);
        showList(ViewIds.rv_deposit_fail, cloudList);
    }

    /**
     * A fresh layout manager and adapter on each call, so calling again replaces the rows instead
     * of adding to them.
     */
    private void showList(int listId, List<? extends DepositBaseBean> datas) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new DepositListAdapter(datas));
    }

    @Override
    public void showDepositError(String errorMessage) {
        timeText.setText(errorMessage);
    }

    @Override
    public void showDepositResult(String title, boolean showCancel) {
        addLine(title);
    }

    @Override
    public void showDepositTip(String tip) {
        addLine(tip);
    }

    /**
     * Enables or disables the content text to match isChecked.
     */
    @Override
    public void setDepositEnabled(boolean isChecked) {
        contentText.setEnabled(isChecked);
    }

    @Override
    public void showDepositHint(String hint) {
        addLine(hint);
    }

    /** Rows: a header (DeviceDepositBean), catalog groups with their count, then single devices. */
    private static class DepositListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View types match the item classes checked in getItemViewType.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_GROUP = 1;
        private static final int TYPE_DEVICE = 2;

        /**
         * Held by reference, so later changes to the list show only after a rebind.
         */
        private final List<? extends DepositBaseBean> datas;

        DepositListAdapter(List<? extends DepositBaseBean> datas) {
            this.datas = datas;
        }

        @Override
        public int getItemViewType(int position) {
            // DeviceDepositBean is tested first and any class that is neither header nor group
            // counts as a device row.
            DepositBaseBean item = datas.get(position);
            if (item instanceof DeviceDepositBean) {
                return TYPE_HEADER;
            }
            return item instanceof MultiSubDepositBean ? TYPE_GROUP : TYPE_DEVICE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            if (viewType == TYPE_HEADER) {
                view = MessageModuleDepositDeviceItemBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == TYPE_GROUP) {
                view = MessageModuleDepositSubDetailItemBinding.inflate(inflater, parent, false).getRoot();
            } else {
                view = MessageModuleDepositDetailItemBinding.inflate(inflater, parent, false).getRoot();
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated root.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Branches in the same order as getItemViewType, so each item meets the layout its
            // binding expects; a device row must be a MultiDepositBean or the cast fails.
            DepositBaseBean item = datas.get(position);
            View view = holder.itemView;
            if (item instanceof DeviceDepositBean) {
                DeviceDepositBean header = (DeviceDepositBean) item;
                MessageModuleDepositDeviceItemBinding binding = MessageModuleDepositDeviceItemBinding.bind(view);
                binding.depositDeviceName.setText(header.getDeviceName());
                binding.deviceIcon.setImageResource(header.getIconRes());
            } else if (item instanceof MultiSubDepositBean) {
                MultiSubDepositBean group = (MultiSubDepositBean) item;
                MessageModuleDepositSubDetailItemBinding binding = MessageModuleDepositSubDetailItemBinding.bind(view);
                // getName is a string resource formatted with the group's item count, so a group
                // of 3 shows its name with 3 filled in.
                binding.depositDeviceName.setText(view.getContext().getString(group.getName(), group.getItemSize()));
                binding.deviceIcon.setImageResource(group.getIconRes());
            } else {
                MultiDepositBean device = (MultiDepositBean) item;
                MessageModuleDepositDetailItemBinding binding = MessageModuleDepositDetailItemBinding.bind(view);
                binding.depositDeviceName.setText(device.getDeviceName());
                binding.deviceSn.setText(device.getDeviceSN());
                binding.tvErrorMsg.setText(device.getErrorMsg());
                // Hides the error line when the message is null or empty.
                binding.tvErrorMsg.setVisibility(TextUtils.isEmpty(device.getErrorMsg()) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
