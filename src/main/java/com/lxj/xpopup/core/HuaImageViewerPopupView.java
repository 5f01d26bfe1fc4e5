/*
 * Full-screen image viewer popup built on a ViewPager. When a source ImageView and its rectangle
 * are given, opening and closing animate a separate transitionPhotoView between that rectangle and
 * the full photoViewContainer while the background color fades; without a source, visibility is
 * simply switched. A drag on the container starts dismissal and fades the indicator, custom view
 * and background by the drag scale. Page changes update currentPosition and the "n/total"
 * indicator, with infinite mode folding pager positions back onto dataList. dataList,
 * currentPosition, sourceImageView and sourceRect are read in initPopupContent(), so they must be set before it
 * runs.
 */
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;
import app.ids.ViewIds;
import app.res5.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import app.popup.PopupDragListener;

/**
 * Description: 全屏看图的弹窗，使用ViewPager实现
 */
public class HuaImageViewerPopupView extends BasePopupView implements PopupDragListener, View.OnClickListener {
	protected HackyViewPager pager;
	protected PhotoViewContainer photoViewContainer;
	protected BlankView placeholderView;
	protected AppCompatTextView pagerIndicator;
	protected AppCompatImageView closeView;
	/**
	 * Created once, and only when sourceImageView is set. It is placed over sourceRect when closed
	 * and stretched to the container when open.
	 */
	protected PhotoView transitionPhotoView;
	protected ArgbEvaluator argbEvaluator = new ArgbEvaluator();
	/**
	 * Raw pager position. In infinite mode it can run up to the 100000 page count and is reduced
	 * by getRealPosition.
	 */
	protected int currentPosition;
	protected List<Object> dataList = new ArrayList<>();
	/**
	 * Used as translation offsets and size inside photoViewContainer whenever sourceImageView is
	 * non-null.
	 */
	protected Rect sourceRect = null;
	protected ImageView sourceImageView;
	protected boolean isInfinite, isShowIndicator = true, isShowPlaceholder = true;

	/**
	 * -1 means keep the BlankView's own value (see updatePlaceholder). Opaque white is also -1 as
	 * an int, so it is treated the same way.
	 */
	protected int placeholderColor = Color.parseColor("#f1f1f1"), placeholderStrokeColor = -1, placeholderStrokeWidth = -1;
	/**
	 * End color of the opening fade and start color of the drag fade.
	 */
	protected int bgColor = Color.rgb(32, 36, 46);
	protected boolean isZoom = false;
	protected ImageView.ScaleType srcScaleType = ImageView.ScaleType.CENTER_INSIDE;

	protected FrameLayout container;
	protected View customView;

	/**
	 * A positive getImplLayoutId() adds a custom overlay to container, hidden with alpha 0. doShowAnimation()
	 * and doDismissAnimation() fade it in and out.
	 */
	public HuaImageViewerPopupView(@NonNull Context context) {
		super(context);
		container = findViewById(ViewIds.container);
		if (getImplLayoutId() > 0) {
			customView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
			customView.setVisibility(INVISIBLE);
			customView.setAlpha(0f);
			container.addView(customView);
		}
	}

	@Override
	protected void initPopupContent(){
		// Runs super.A() first, then binds the views.
		super.initPopupContent();
		pagerIndicator = findViewById(ViewIds.tv_pager_indicator);
		closeView = findViewById(ViewIds.close_iv);
		closeView.setOnClickListener(HuaImageViewerPopupView.this);
		placeholderView = findViewById(ViewIds.placeholderView);
		photoViewContainer = findViewById(ViewIds.photoViewContainer);
		photoViewContainer.setOnDragChangeListener(HuaImageViewerPopupView.this);
		pager = findViewById(ViewIds.pager);
		PhotoViewAdapter adapter = new PhotoViewAdapter();
		// The adapter must be installed before setCurrentItem, or the position has no pages to
		// land on.
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentPosition);
		// Starts hidden; doShowAnimation() shows it at once without a source, or only when the opening
		// transition ends.
		pager.setVisibility(INVISIBLE);

		// Needs photoViewContainer and placeholderView, which are found just above.
		initTransitionView();
		pager.setOffscreenPageLimit(2);
		// The same adapter object also listens for page changes; destroy() later removes it by casting
		// the adapter back.
		pager.addOnPageChangeListener(adapter);

		if (!isShowIndicator) {
			pagerIndicator.setVisibility(GONE);
		}
	}

	@Override
	protected final int getInnerLayoutId() {
		return LayoutIds._xpopup_hua_image_viewer_popup_view;
	}

	protected int getRealPosition() {
		// Example: isInfinite, 3 items and currentPosition 7 give 7 % 3 = 1. An empty list would
		// divide by zero here.
		return isInfinite ? currentPosition % dataList.size() : currentPosition;
	}

	private void initTransitionView() {
		// Without a source there is no transition view and no placeholder, and doShowAnimation() and doDismissAnimation() take
		// their plain paths.
		if (sourceImageView == null) {
			return;
		}

		if (transitionPhotoView == null) {
			transitionPhotoView = new PhotoView(getContext());
			transitionPhotoView.setEnabled(false);
			photoViewContainer.addView(transitionPhotoView);
			transitionPhotoView.setScaleType(srcScaleType);
			transitionPhotoView.setTranslationX(sourceRect.left);
			transitionPhotoView.setTranslationY(sourceRect.top);
			XPopupUtils.setWidthHeight(transitionPhotoView, sourceRect.width(), sourceRect.height());
		}
		int realPosition = getRealPosition();
		// Tagged with the list index rather than the raw pager position.
		transitionPhotoView.setTag(realPosition);
		updatePlaceholder();
	}

	private void updatePlaceholder() {
		// Covers the source rectangle with the same size and offset as the transition view.
		placeholderView.setVisibility(isShowPlaceholder ? VISIBLE : INVISIBLE);
		if (isShowPlaceholder) {
			if (placeholderColor != -1) {
				placeholderView.color = placeholderColor;
			}
			if (placeholderStrokeColor != -1) {
				placeholderView.strokeColor = placeholderStrokeColor;
			}
			if (placeholderStrokeWidth != -1) {
				placeholderView.strokeWidth = placeholderStrokeWidth;
			}
			XPopupUtils.setWidthHeight(placeholderView, sourceRect.width(), sourceRect.height());
			placeholderView.setTranslationX(sourceRect.left);
			placeholderView.setTranslationY(sourceRect.top);
			placeholderView.invalidate();
		}
	}

	@Override
	protected void onDismiss() {
		super.onDismiss();
		// Drops the reference after the base class runs, so a later doDismissAnimation() or doShowAnimation() takes the no-source
		// path.
		sourceImageView = null;
	}

	@Override
	public void destroy() {
		super.destroy();
		pager.removeOnPageChangeListener((PhotoViewAdapter) pager.getAdapter());
	}

	@Override
	public void dismiss() {
		// Acts only while showing. Switching to Dismissing before doDismissAnimation() makes further calls, such as
		// a close click during a drag, do nothing.
		if (popupStatus != PopupStatus.Show) return;
		popupStatus = PopupStatus.Dismissing;
		doDismissAnimation();
	}

	@Override
	public void onDragStart() {
		// Any drag starts dismissal at once; onDragMove then drives the fading.
		dismiss();
	}

	@Override
	public void onDragMove(int dy, float offset, float scale) {
		pagerIndicator.setAlpha(1 - scale);
		if (customView != null){
			customView.setAlpha(1 - scale);
		}
		// Example: scale 0.5 gives indicator alpha 0.5 and a background evaluated at 0.4 of the
		// way from bgColor to 0, which is fully transparent.
		photoViewContainer.setBackgroundColor((Integer) argbEvaluator.evaluate(scale * .8f, bgColor, 0));
	}

	@Override
	public void onClick(View v) {
		if (v == closeView) {
            dismiss();
		}
	}

	@Override
	public void doDismissAnimation() {
		//如果没有传sourceImageView， 只能做最简单的样式
		if (sourceImageView == null) {
			photoViewContainer.setBackgroundColor(Color.TRANSPARENT);
			doAfterDismiss();
			pager.setVisibility(INVISIBLE);
			placeholderView.setVisibility(INVISIBLE);
			if (customView != null){
				customView.setAlpha(0f);
				customView.setVisibility(INVISIBLE);
			}

		} else {
			pagerIndicator.setVisibility(INVISIBLE);
			pager.setVisibility(INVISIBLE);
			// Set for the whole closing path and never cleared there.
			photoViewContainer.isReleasing = true;
			transitionPhotoView.setVisibility(VISIBLE);
			// Posting lets beginDelayedTransition record the current full-size state first. The
			// bounds and translation set afterwards are then animated back to sourceRect.
			transitionPhotoView.post(new Runnable() {
				@Override
				public void run() {
					TransitionManager.beginDelayedTransition((ViewGroup) transitionPhotoView.getParent(),
							new TransitionSet()
									.setDuration(getAnimationDuration())
									.addTransition(new ChangeBounds())
									.addTransition(new ChangeTransform())
									.addTransition(new ChangeImageTransform())
									.setInterpolator(new FastOutSlowInInterpolator())
									.addListener(new TransitionListenerAdapter() {
										@Override
										public void onTransitionEnd(@NonNull Transition transition) {
											pager.setScaleX(1f);
											pager.setScaleY(1f);
											transitionPhotoView.setScaleX(1f);
											transitionPhotoView.setScaleY(1f);
											placeholderView.setVisibility(INVISIBLE);
											// Pins the view to the source rectangle again after
											// the transition, so a later opening starts from
											// there.
											transitionPhotoView.setTranslationX(sourceRect.left);
											transitionPhotoView.setTranslationY(sourceRect.top);
											XPopupUtils.setWidthHeight(transitionPhotoView, sourceRect.width(), sourceRect.height());
										}

										@Override
										public void onTransitionStart(@NonNull Transition transition) {
											super.onTransitionStart(transition);
											// doAfterDismiss() is called when the transition starts, not after
											// it, so it runs while the image is still shrinking.
											doAfterDismiss();
										}
									}));
					transitionPhotoView.setScaleX(1f);
					transitionPhotoView.setScaleY(1f);
					transitionPhotoView.setTranslationX(sourceRect.left);
					transitionPhotoView.setTranslationY(sourceRect.top);
					transitionPhotoView.setScaleType(srcScaleType);
					XPopupUtils.setWidthHeight(transitionPhotoView, sourceRect.width(), sourceRect.height());
					animateBackgroundColor(Color.TRANSPARENT);
					if (customView != null){
						customView.animate().alpha(0f)
								.setDuration(getAnimationDuration())
								.setListener(new AnimatorListenerAdapter() {
									@Override
									public void onAnimationEnd(Animator animation) {
										super.onAnimationEnd(animation);
										if (customView != null){
											customView.setVisibility(INVISIBLE);
										}
									}
								})
								.start();
					}
				}
			});
		}
	}

	@Override
	public void doShowAnimation() {

		if (sourceImageView == null) {
			// Plain open: background, pager and indicator are shown at once, and
			// photoViewContainer.f is cleared straight away.
			photoViewContainer.setBackgroundColor(bgColor);
			pager.setVisibility(VISIBLE);
			setIndicatorText();
			photoViewContainer.isReleasing = false;
			doAfterShow();

			if (customView != null){
				customView.setAlpha(1f);
				customView.setVisibility(VISIBLE);
			}
		} else {
			// Kept true while the opening transition runs; its end listener clears it.
			photoViewContainer.isReleasing = true;
			if (customView != null){
				customView.setVisibility(VISIBLE);
			}
			transitionPhotoView.setVisibility(VISIBLE);
			// doAfterShow() runs before the posted transition, so it does not wait for the animation.
			doAfterShow();
			transitionPhotoView.post(new Runnable() {
				@Override
				public void run() {
					TransitionManager.beginDelayedTransition((ViewGroup) transitionPhotoView.getParent(),
							new TransitionSet()
									.setDuration(getAnimationDuration())
									.addTransition(new ChangeBounds())
									.addTransition(new ChangeTransform())
									.addTransition(new ChangeImageTransform())
									.setInterpolator(new FastOutSlowInInterpolator())
									.addListener(new TransitionListenerAdapter() {
										@Override
										public void onTransitionEnd(@NonNull Transition transition) {
											// The pager replaces the transition view only once the
											// animation has finished.
											pager.setVisibility(VISIBLE);
											transitionPhotoView.setVisibility(INVISIBLE);
											refreshIndicator(HuaImageViewerPopupView.this);
											photoViewContainer.isReleasing = false;
										}
									}));
					transitionPhotoView.setTranslationY(0);
					transitionPhotoView.setTranslationX(0);
					transitionPhotoView.setScaleType(srcScaleType);
					// The container size is read inside the posted block, after layout has given
					// it real dimensions.
					XPopupUtils.setWidthHeight(transitionPhotoView, photoViewContainer.getWidth(), photoViewContainer.getHeight());
					animateBackgroundColor(bgColor);
					if (customView != null){
						customView.animate().alpha(1f)
								.setDuration(getAnimationDuration())
								.start();
					}
				}
			});
		}
	}

	private void setIndicatorText() {
		// An empty list returns early and never reaches getRealPosition. Example: real position 1
		// of 3 items shows "2/3".
		if (dataList.isEmpty()) return;
		int realPosition = getRealPosition();
		pagerIndicator.setText((realPosition + 1) + "/" + dataList.size());
	}

	private void animateBackgroundColor(int targetColor) {
		// Assumes the container background is a ColorDrawable; any other drawable makes this cast
		// throw ClassCastException.
		final int startColor = ((ColorDrawable) photoViewContainer.getBackground()).getColor();

		//背景色渐变动画
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Interpolates linearly from the color at start time, so a fade that begins
				// mid-drag continues from the dragged shade.
				photoViewContainer.setBackgroundColor((Integer) argbEvaluator.evaluate(animation.getAnimatedFraction(), startColor, targetColor));
			}
		});
		valueAnimator.setDuration(getAnimationDuration())
				.setInterpolator(new LinearInterpolator());
		valueAnimator.start();
	}

	static void refreshIndicator(@NonNull HuaImageViewerPopupView popupView) {
        popupView.setIndicatorText();
	}

	static void animateBackgroundOf(@NonNull HuaImageViewerPopupView popupView, int targetColor) {
		popupView.animateBackgroundColor(targetColor);
	}

	/**
	 * Serves as both the page source and the page-change listener; initPopupContent() registers it in both roles.
	 */
	public class PhotoViewAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public int getCount() {
			// In infinite mode a fixed large count lets paging continue, and instantiateItem maps
			// each position back into dataList.
			return isInfinite ? 100000 : dataList.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			// Each page object is its root view, which is why destroyItem can cast it to View and
			// remove it.
			return object == view;
		}

		@Override
		public void onPageSelected(int position) {
			// Stores the raw position; getRealPosition converts it when the indicator text is
			// built.
			currentPosition = position;
			refreshIndicator(HuaImageViewerPopupView.this);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			int realPosition = position;
			if (isInfinite) {
				// Example: position 100 with 3 items reads item 100 % 3 = 1.
				realPosition = position % (dataList.size());
			}

			FrameLayout pageLayout = createPageLayout(container.getContext());
			ProgressBar loadingView = createLoadingView(container.getContext());

			Object data = dataList.get(realPosition);
			PhotoView thumb = transitionPhotoView;
			boolean isOriginProgressMode = isZoom;
			ImageView.ScaleType srcScaleType = HuaImageViewerPopupView.this.srcScaleType;
			// no page loader is available, so creating a page always fails
			throw null;
		}

		private FrameLayout createPageLayout(Context context) {
			FrameLayout pageLayout = new FrameLayout(context);
			// -1 in both directions is MATCH_PARENT, so each page fills the pager.
			pageLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			return pageLayout;
		}

		private ProgressBar createLoadingView(Context context) {
			ProgressBar loadingView = new ProgressBar(context);
			loadingView.setIndeterminate(true);
			// The size comes from the popup's container field context, not the context passed in.
			// The indicator starts GONE and is centered in the page.
			int sizeInPx = XPopupUtils.dp2px(container.getContext(), 40);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizeInPx, sizeInPx);
			params.gravity = Gravity.CENTER;
			loadingView.setLayoutParams(params);
			loadingView.setVisibility(GONE);
			return loadingView;
		}
	}
}
