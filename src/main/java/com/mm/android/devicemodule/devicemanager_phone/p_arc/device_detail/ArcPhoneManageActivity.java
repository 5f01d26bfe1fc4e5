/*
 * Lists the phone entries of a device in a swipeable list and routes edits to the presenter.
 * initData creates the adapter, passes the intent to the presenter and calls addPhone, which runs
 * again after the add screen reports success. The presenter answers through showEmpty, showPhones
 * and showAddPhone, which open a wait dialog, fill the list and close the dialog. The add button
 * and item taps open ArcPhoneManageAddActivity with request code 99, passing the presenter's phone
 * text as deviceSN along with the current list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.PhoneListView;
import app.contract.PhoneListPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPhoneListPresenter;
import com.mm.android.devicemodule.devicemanager_phone.dialog.WaitDialog;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.DetailPhoneManageAdapter;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ArcPhoneManageActivity<T extends PhoneListPresenter> extends BaseMvpActivity<T> implements View.OnClickListener,PhoneListView,OnItemClickListener {

    private SwipeRecyclerView phoneListView;
    private WaitDialog waitDialog;
    private DetailPhoneManageAdapter phoneAdapter;

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds three right-side items of 70 dp each, in the order note, phone, delete; these
            // indices 0, 1 and 2 are what menuClickListener switches on.
            int width = UIUtils.dip2px(ArcPhoneManageActivity.this, 70);
            rightMenu.addMenuItem(new SwipeMenuItem( ArcPhoneManageActivity.this )
                    .setImage( DrawableRes2.common_body_leftslide_note_n)
                    .setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            rightMenu.addMenuItem(new SwipeMenuItem( ArcPhoneManageActivity.this )
                    .setImage( DrawableRes2.common_body_leftslide_phone_n )
                    .setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            rightMenu.addMenuItem(new SwipeMenuItem( ArcPhoneManageActivity.this )
                    .setImage( DrawableRes2.common_body_leftslide_delete_n )
                    .setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    private OnItemMenuClickListener menuClickListener  = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The swiped row is closed first so it is not left open whichever action follows;
            // direction -1 is the only side with items.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();
            // Right-side menu
            if (direction == -1) {
                LogHelper.d("blue", "list第" + adapterPosition + "; 右侧菜单第" + position, null);
                // Index 2 deletes the entry, and indices 1 and 0 update it with mode CALL or SMS.
                // Tapping the middle phone icon, for example, sends CALL.
                if (position == 2) {
                    mPresenter.deletePhone(phoneAdapter.getData(adapterPosition));
                } else if (position == 1) {
                    mPresenter.updatePhone(phoneAdapter.getData(adapterPosition), "CALL");
                } else if (position == 0) {
                    mPresenter.updatePhone(phoneAdapter.getData(adapterPosition), "SMS");
                }
            }
        }
    };

    @Override
    protected void initPresenter() {

        // The presenter gets this screen as its PhoneListView and is cast to T without a check.
        this.mPresenter = (T)new ArcPhoneListPresenter<>((PhoneListView) this,this);;
    }

    @Override
    protected void initData() {
        // The adapter must exist before addPhone runs, since showPhones and the menu handlers read
        // from it.
        this.phoneAdapter = new DetailPhoneManageAdapter( ResourceIds2.device_module_phone_manage_item);
        this.mPresenter.dispatchIntentData(getIntent());
        this.mPresenter.addPhone();
    }

    @Override
    protected void initLayout() {
        setContentView( ResourceIds2.activity_arc_phone_manage);
    }

    @Override
    protected void initView() {

        TextView center = (TextView) findViewById( ViewIds.title_center);
        center.setText( StringResourceIds.phone_manage);

        ImageView left_image = (ImageView) findViewById( ViewIds.title_left_image);
        left_image.setBackgroundResource( DrawableRes2.title_btn_back);
        left_image.setOnClickListener(ArcPhoneManageActivity.this);
        TextView right_text = (TextView) findViewById( ViewIds.title_right_text);
        right_text.setText( StringResourceIds.time_defence_add);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(this);

        this.phoneListView = (SwipeRecyclerView) findViewById( ViewIds.phone_list);
        this.phoneListView.setLayoutManager(new LinearLayoutManager(ArcPhoneManageActivity.this));
        this.phoneListView.setSwipeMenuCreator(swipeMenuCreator);
        this.phoneListView.setOnItemMenuClickListener(menuClickListener);
        this.phoneListView.setOnItemClickListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)center.getLayoutParams();
        // The title view is widened to 250 dp, converted to pixels for the screen density.
        layoutParams.width = UIUtils.dip2px(this, 250);
        center.setLayoutParams(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return with addSuccess reloads the list. The reload is posted to the
        // main thread 200 ms later, after this result has been handled.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            if ( data!=null && data.getBooleanExtra("addSuccess",false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.addPhone();
                    }
                }, 200);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            this.finish();
        } else if (id ==  ViewIds.title_right_text) {
            // Adding is refused once the presenter holds five or more entries, and a null list
            // still allows adding. Editing through onItemClick has no such limit.
            if (this.mPresenter.getPhoneList() != null && this.mPresenter.getPhoneList().size() >= 5) {
                showToastInfo( StringResourceIds.phone_manage_max,0);
            } else {
                Intent intent = new Intent();
                intent.putExtra("deviceSN",this.mPresenter.getPhoneText());
                intent.putExtra("arcPhoneBeanList",this.mPresenter.getPhoneList());
                intent.setClass(this,ArcPhoneManageAddActivity.class);
                goToActivityForResult(intent,99);
            }

        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent();
        intent.setClass(this,ArcPhoneManageAddActivity.class);
        intent.putExtra("deviceSN",this.mPresenter.getPhoneText());
        intent.putExtra("arcPhoneBeanList",this.mPresenter.getPhoneList());
        // Passing arcPhoneBean opens the add screen on this row, whereas the title button passes
        // none.
        intent.putExtra("arcPhoneBean",this.phoneAdapter.getData(position));
        goToActivityForResult(intent,99);
    }

    @Override
    public void showEmpty() {
        // Nothing is shown once the activity is destroyed, and one dialog instance is reused until
        // showAddPhone clears it.
        if(!isDestroyed()) {
            if (this.waitDialog == null)
                this.waitDialog = new WaitDialog(this);
            this.waitDialog.show(getSupportFragmentManager(), "phone_test");
        }
    }

    @Override
    public void showPhones(List<ArcPhoneBean> phoneBeans) {
        // The adapter is attached on first data rather than in initView, and attached again on
        // every call.
        this.phoneListView.setAdapter(this.phoneAdapter);
        this.phoneAdapter.refreshDatas(phoneBeans);
    }

    @Override
    public void showAddPhone() {
        // The dialog is finished only while it is resumed (otherwise its countdown closes it), and
        // the reference is always dropped so the next showEmpty creates a new instance.
        if(this.waitDialog != null) {
            if(this.waitDialog.isResumed()) {
                this.waitDialog.finishWaiting();
            }
            this.waitDialog = null;
        }
    }
}
