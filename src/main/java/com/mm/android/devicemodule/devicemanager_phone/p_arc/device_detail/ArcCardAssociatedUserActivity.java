/*
 * Lists the device's ARC users and returns the tapped one to the caller. Every onResume asks the
 * presenter for users and shows a wait dialog, which showArcUsers or hideArcUser dismisses.
 * Tapping a row makes the ViewHolder call ArcUserSelectListener. The activity's listener wraps the
 * bean under "Arc_User_Bean" in a bundle stored at AppConstant.BUNDLE_KEY, sets RESULT_OK and
 * finishes. The create button opens ArcAddNewUserActivity2 with isFromAssociated set, and when
 * that screen closes, onResume reloads the list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcCardPresenter;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.ArcCardUserView;

public class ArcCardAssociatedUserActivity extends AbstractMultiPresenterActivity implements View.OnClickListener,
        ArcCardUserView {

    private RecyclerView userRecycler;
    private ArcUserAdapter adapter;
    private DeviceEntity device;

    @InjectPresenter
    private ArcCardPresenter arcCardPresenter;

    private void initTitle() {
        ImageView leftImage = findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        TextView centerText = findViewById(ViewIds.title_center);
        centerText.setText(StringResourceIds.text_associated_users);
    }

    @Override
    protected void initBundle() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            // Read under the key "device"; stays null when no bundle arrives.
            device = (DeviceEntity) bundle.getSerializable("device");
        }
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_associated_user_card);
    }

    @Override
    protected void initView() {
        initTitle();
        userRecycler = findViewById(ViewIds.user_recycler);
        userRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Selecting a user ends this screen with the chosen bean as its result.
        adapter = new ArcUserAdapter(this, new ArcUserSelectListener() {
            @Override
            public void onUserSelected(ArcUserBean arcUserBean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Arc_User_Bean", arcUserBean);
                // The bean is nested inside a Bundle at BUNDLE_KEY, so the caller reads that
                // bundle first and then "Arc_User_Bean".
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        userRecycler.setAdapter(adapter);

        findViewById(ViewIds.rtv_create_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no device the create button does nothing.
                if (device != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(AppConstant.DEVICE, device);
                    // This flag makes the new-user screen treat the password as already filled.
                    bundle.putBoolean("isFromAssociated", true);
                    goToActivity(ArcAddNewUserActivity2.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        }
    }

    @Override
    public void showArcUsers(List<ArcUserBean> userBeans) {
        dismissProgressDialog();
        // A null list is ignored by setUsers, so the earlier rows stay.
        adapter.setUsers(userBeans);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData also refreshes the list after returning from the
        // add-user screen.
        arcCardPresenter.loadCardUsers(device);

        showProgressDialog (StringResourceIds.common_msg_wait, false);
    }

    @Override
    public void showArcCards(List<ArcCardBean> arcCards) {

    }

    @Override
    public void showArcUserNames(List<String> arcUserNames) {

    }

    @Override
    public void refreshArcUser() {

    }

    @Override
    public void showArcUserEmpty() {

    }

    @Override
    public void hideArcUser() {
        dismissProgressDialog();
    }

    /**
     * Shows each user's name in a row and reports the tapped user through the listener.
     */
    public static class ArcUserAdapter extends RecyclerView.Adapter<ArcUserAdapter.ViewHolder> {
        private final LayoutInflater inflater;

        private ArcUserSelectListener listener;

        public ArcUserAdapter(Context context, ArcUserSelectListener listener) {
            inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        private List<ArcUserBean> users;

        @Override
        public int getItemCount() {
            int count = 0;
            // A null or empty list gives a count of 0, so no rows are bound.
            if (users != null && users.size() > 0) {
                count = users.size();
            }
            return count;
        }

        @Override
        public void onBindViewHolder(@NonNull ArcUserAdapter.ViewHolder holder, int position) {
            holder.nameText.setText(users.get(position).getName());
        }

        @NonNull
        @Override
        public ArcUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(ResourceIds2.arc_card_user_recycler_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * 设置数据集合
         */
        public void setUsers(List<ArcUserBean> users) {
            // Null is ignored, so the last list set stays in use.
            if (users == null) {
                return;
            }
            // Keeps the caller's list reference and redraws every row.
            this.users = users;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameText;
            private final ImageView icon;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the row's selection icon before the result is sent.
                        icon.setVisibility(View.VISIBLE);
                        // The position is read at click time, so it matches the row's current
                        // place in the layout.
                        int position = getLayoutPosition();
                        ArcUserBean bean = users.get(position);
                        if (listener != null) {
                            listener.onUserSelected(bean);
                        }
                    }
                });
                nameText = itemView.findViewById(ViewIds.userName);
                icon = itemView.findViewById(ViewIds.arc_rl_user_iv);
            }
        }
    }

    /**
     * Callback through which the adapter hands the tapped user to the activity.
     */
    public interface ArcUserSelectListener {
        void onUserSelected(ArcUserBean bean);
    }
}
