/*
 * Presenter that runs access-record searches through a model and routes the model's replies to the
 * view. startRecordPlan hands a FindResultHandler to the model. Depending on the message, the
 * handler clears the list, shows or appends a page of records, or reports a page number.
 * setStartTime passes the start time to the model with a handler that ignores replies.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import app.contract.AccessRecordView2;
import app.contract.TimeSectionPresenter;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.AccessModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.FindRecordModelImpl;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;

public class FindRecordPresenter<T extends AccessRecordView2, M extends AccessModel> extends BasePresenter<T> implements TimeSectionPresenter{

	/**
	 * Always created in the constructor as a FindRecordModelImpl, cast to M.
	 */
	protected M model;

	class FindResultHandler extends DHBaseHandler<T> {

		FindResultHandler() {
			super(mView);
		}

		@Override
		protected void handleBusiness(Message msg) {
			// Every reply that finds the view hides the progress dialog before anything else.
			mView.get().hideProgressDialog();

			switch (msg.what) {

				case 10002:
					mView.get().clearRecords();
					break;

				case 1:
					Bundle data = msg.getData();
					if (data != null) {
						ArrayList openRecords = data.getParcelableArrayList("openRecords");
						long findHandle = data.getLong("findHandle");
						// A non-zero find handle appends the records to the current list. A handle
						// of 0 makes the view show them as a fresh list.
						if (findHandle != 0) {
							mView.get().appendRecords(openRecords, findHandle);
						} else {
							mView.get().showRecords(openRecords, findHandle);
						}
					}
					break;

				default:
					// Every other code is taken as a page report, with the page number carried in
					// arg1.
					mView.get().showPage(msg.arg1);
					break;
			}
		}

	}

	public FindRecordPresenter(T view) {
		super(view);
		this.model = (M) new FindRecordModelImpl();
	}
	
	@Override
	public void setStartTime(long startTime) {
		// The empty handleBusiness means replies to this call make no change to the view.
		DHBaseHandler handler = new DHBaseHandler(mView) {

			@Override
			protected void handleBusiness(Message msg) {
				
			}
		};
		model.setStartTime(startTime, handler);
	}
	
	@Override
	public void startRecordPlan(Device device,long startTime, int year_1,int month_1,int day_1,int year_2,int month_2,int day_2,int per_page_count, int recordType, int includeType) {
		// Each search gets a new handler, so its replies are handled on its own.
		FindResultHandler handler = new FindResultHandler();
		model.findRecords(device,handler, startTime, year_1, month_1, day_1, year_2, month_2, day_2, per_page_count, recordType, includeType);
	}
}
