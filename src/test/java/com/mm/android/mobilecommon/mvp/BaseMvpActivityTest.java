/*
 * Verifies the order of the MVP base classes' hooks and the release of their presenter. It
 * subclasses BaseMvpActivity and BaseMvpFragment with versions whose hooks each append a label to
 * a steps list. TestPresenter registers a BooleanSubscription as its background work, so whether
 * that subscription is unsubscribed after destroy shows whether the presenter was released. The
 * activity test drives the whole life cycle with an ActivityController, and the fragment test
 * attaches the fragment to a plain FragmentActivity and then destroys the host.
 */
package com.mm.android.mobilecommon.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.BooleanSubscription;

// The MVP screens' life cycle: the activity's onCreate sets the layout, then creates the
// presenter, then sets up views, events and observers, and last loads data; the fragment does
// the same once its view exists and drops its view references when the view goes. Destroying
// either releases the presenter, which ends the background work it still has running.
@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    /**
     * Registers one BooleanSubscription through addRxSubscription at construction; releasing the
     * presenter turns it to unsubscribed.
     */
    static class TestPresenter extends BasePresenter<IBaseView> {
        final BooleanSubscription work = new BooleanSubscription();

        TestPresenter(IBaseView view) {
            super(view);
            addRxSubscription(work);
        }
    }

    /**
     * initView records whether mPresenter was already set, so a presenter created after the views
     * shows up as "view without presenter".
     */
    public static class TestActivity extends BaseMvpActivity<TestPresenter> {
        final List<String> steps = new ArrayList<>();

        @Override
        protected void initLayout() {
            // A bare FrameLayout is the whole layout, so no layout resource is needed.
            setContentView(new FrameLayout(this));
            steps.add("layout");
        }

        @Override
        protected void initPresenter() {
            mPresenter = new TestPresenter(this);
            steps.add("presenter");
        }

        @Override
        protected void initView() {
            steps.add(mPresenter == null ? "view without presenter" : "view");
        }

        @Override
        protected void bindEvent() {
            steps.add("events");
        }

        @Override
        protected void initObserver() {
            steps.add("observers");
        }

        @Override
        protected void initData() {
            steps.add("data");
        }
    }

    /**
     * The fragment builds its own view in onCreateView; the base class runs initPresenter,
     * initView and initData after that view exists, and unInitView when the view goes.
     */
    public static class TestFragment extends BaseMvpFragment<TestPresenter> {
        final List<String> steps = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(requireContext());
        }

        @Override
        protected void initPresenter() {
            mPresenter = new TestPresenter(this);
            steps.add("presenter");
        }

        @Override
        protected void initView(View view) {
            steps.add(mPresenter == null ? "view without presenter" : "view");
        }

        @Override
        protected void initData() {
            steps.add("data");
        }

        @Override
        protected void unInitView() {
            steps.add("unbind");
        }
    }

    @Test
    public void presenterIsCreatedBeforeViewsAndReleasedWithTheActivity() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        // List equality compares order, so any reordering of the hooks fails here.
        assertEquals(List.of("layout", "presenter", "view", "events", "observers", "data"), activity.steps);
        TestPresenter presenter = activity.mPresenter;
        assertTrue(activity.isViewActive());
        assertFalse(presenter.work.isUnsubscribed());

        // Pausing and stopping come before destroy, as in a real life cycle; destroy is where the
        // presenter's subscription must end.
        controller.pause().stop().destroy();
        assertTrue(presenter.work.isUnsubscribed());
        assertFalse(activity.isViewActive());
    }

    @Test
    public void fragmentPresenterIsCreatedWithItsViewAndReleasedWithTheFragment() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TestFragment fragment = new TestFragment();
        // commitNow runs the transaction at once, so the fragment's view and hooks exist by the
        // next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment has no layout, events or observers hooks, so its first three steps are
        // presenter, view and data.
        assertEquals(List.of("presenter", "view", "data"), fragment.steps);
        TestPresenter presenter = fragment.mPresenter;
        assertFalse(presenter.work.isUnsubscribed());

        controller.pause().stop().destroy();
        // Destroying the host tears down the fragment's view, which adds "unbind" as the fourth
        // step.
        assertEquals("unbind", fragment.steps.get(3));
        assertTrue(presenter.work.isUnsubscribed());
    }
}
