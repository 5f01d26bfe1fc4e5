/*
 * Loads, saves and applies ring settings for the device named by devSN through a RingModel. Each
 * operation shows a blocking dialog and hands the model a Handler. The model reports back through
 * that Handler, with what == 20000 meaning success. devSN and aboutedRingList come from whichever
 * of dispatchBundleData or dispatchIntentData ran last, and must be set before any operation.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.contract.DefaultValuePresenter;
import app.contract.RingsView2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingModelImpl;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RingConfigPresenter<T extends RingsView2, F extends RingModel>
    extends BasePresenter<T> implements DefaultValuePresenter

{

  /**
   * Always created in the constructor as RingModelImpl, through an unchecked cast to F.
   */
  private F model;
  private String devSN;
  private ArrayList<String> aboutedRingList;

  public RingConfigPresenter(T view) {
    super(view);
    model = (F) new RingModelImpl();
  }

  /**
   * The no-argument Handler constructor binds to the looper of the thread creating the presenter.
   * The dialog is hidden on both success and failure. On success, msg.obj is passed to showRings
   * as a List.
   */
  Handler queryHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      mView.get().hideProgressDialog();
      if (msg.what == 20000) {
        List infos = (List) msg.obj;
        mView.get().showRings(infos);
      } else {
        mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
      }
    }
  };

  /**
   * On success, shows the success toast and calls showEmpty. Otherwise shows the failure toast.
   */
  Handler saveHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      mView.get().hideProgressDialog();
      if (msg.what == 20000) {
        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
        mView.get().showEmpty();
      } else {
        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
      }
    }
  };

  /**
   * Only failure is reported. Success just hides the dialog.
   */
  Handler applyHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      mView.get().hideProgressDialog();
      if (msg.what != 20000) {
        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
      }
    }
  };

  @Override public void loadDefault() {
    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
    model.queryRings(devSN, queryHandler);
  }

  public void applyRingConfig(int index) {
    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
    // Unlike query and save, apply also sends the ring list received with the screen data.
    model.applyRing(devSN, index, aboutedRingList, applyHandler);
  }

  @Override public void setDefault(int index) {
    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
    model.saveDefaultRing(devSN, index, saveHandler);
  }

  /**
   * A missing key overwrites the field with null. The later of the two dispatch calls wins.
   */
  @Override public void dispatchBundleData(Bundle bundle) {
    super.dispatchBundleData(bundle);
    if (bundle != null) {
      devSN = bundle.getString("devSN");
      aboutedRingList = bundle.getStringArrayList("aboutedRingList");
    }
  }

  @Override public void dispatchIntentData(Intent data) {
    super.dispatchIntentData(data);
    if (data != null) {
      devSN = data.getStringExtra("devSN");
      aboutedRingList = data.getStringArrayListExtra("aboutedRingList");
    }
  }
}
