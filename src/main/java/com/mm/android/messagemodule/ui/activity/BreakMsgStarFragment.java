/*
 * Dialog in which the user picks a star rating for a break message and submits it. initData passes
 * the opening screen's arguments bundle to the presenter. Star taps update currentStar and enable
 * or disable the submit button. Submit passes the rating to the presenter, which can close the
 * dialog through showEmpty.
 */
package com.mm.android.messagemodule.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.messagemodulebase.mvp.presenter.IStepOneView;
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment;
import com.mm.android.mobilecommon.widget.StarEvaluate;

import app.message.view.EmptyStateView;
import app.message.view.PagePresenter;

import app.ids.ViewIds;
import app.resources.LayoutResources;

/**
 * 故障评分
 */
public class BreakMsgStarFragment<T extends PagePresenter> extends BaseMvpDialogFragment<T> implements StarEvaluate.OnStarClickListener, View.OnClickListener, EmptyStateView {
    private TextView title;
    private StarEvaluate starEvaluate;
    private TextView evaluateButton;

    /**
     * The last star count tapped. 0 means nothing has been chosen yet, which keeps submit
     * disabled.
     */
    private int currentStar = 0;

    @Override
    protected void initData() {
        ((PagePresenter) mPresenter).dispatchBundleData(getArguments());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IStepOneView<>(this ,getActivity());
    }

    @Override
    protected void initView(View view) {
        view.findViewById(ViewIds.iv_close).setOnClickListener(this);

        title = view.findViewById(ViewIds.tv_title);
        starEvaluate = view.findViewById(ViewIds.star_evaluate);
        starEvaluate.setStarListener(this);

        evaluateButton = view.findViewById(ViewIds.btn_evaluate);
        evaluateButton.setOnClickListener(this);

        // Submit starts disabled until a star is tapped.
        setEvaluateEnabled(false);
    }

    /**
     * The disabled state is also shown by halving the button's opacity.
     */
    private void setEvaluateEnabled(boolean enabled) {
        if (enabled) {
            evaluateButton.setEnabled(true);
            evaluateButton.setAlpha(1.0f);
        } else {
            evaluateButton.setEnabled(false);
            evaluateButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // These window settings run after super, once the dialog's window exists. The match-parent
        // width is applied last.
        super.onActivityCreated(savedInstanceState);
        // 解除系统默认的dialog宽度的限制
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 设置对齐方式
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // 设置dialogFragment的宽度
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit does nothing while currentStar is 0, so the presenter only ever receives a rating
        // of at least 1.
        if (id == ViewIds.iv_close) {
            // 关闭弹窗
            dismiss();
        } else if (id == ViewIds.btn_evaluate) {
            // 评价
            if (currentStar > 0) {
                ((PagePresenter) mPresenter).onPageChanged(currentStar);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.message_module_start_dailog_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back key and outside taps cannot close the dialog. Only the close icon or showEmpty
        // dismisses it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void OnStarClickListenerResult(int res) {
        // A result of 0 disables submit again, and any positive count enables it.
        currentStar = res;
        setEvaluateEnabled(res > 0);
        starEvaluate.setClickAbility(true);
    }

    @Override
    public void showEmpty() {
        dismiss();
    }
}
