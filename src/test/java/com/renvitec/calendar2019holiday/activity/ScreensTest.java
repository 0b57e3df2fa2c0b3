/*
 * Covers the calendar grid, month pager, holiday list, holiday detail and banner containers,
 * launching each activity under Robolectric from AppTest's reset state. It checks adapters, view
 * holders, started intents and toasts. The pager test waits for the image loader's background
 * decode, then dispatches hand-built two-finger events to the pager to show a pinch zooms the
 * page, and swipes with a fake drag. Online, each banner container ends with an AdMob banner
 * followed by a MAX one; offline it stays empty.
 */
package com.renvitec.calendar2019holiday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.HolidayModel;
import com.renvitec.calendar2019holiday.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    @Test
    public void calendarShowsTwelveColouredMonthsAndOpensTappedMonth() {
        CalendarActivity calendar = launch(CalendarActivity.class);
        assertEquals(12, calendar.rv_main.getAdapter().getItemCount());
        // Twelve month tiles sit in a 3-column grid. The colours are checked at positions 0, 1 and
        // 7.
        assertEquals(3, ((GridLayoutManager) calendar.rv_main.getLayoutManager()).getSpanCount());
        int[] colours = {R.color.list_1, R.color.list_2, R.color.list_1};
        int[] positions = {0, 1, 7};
        for (int i = 0; i < positions.length; i++) {
            CalendarActivity.MonthAdapter.MonthHolder month = month(calendar, positions[i]);
            assertEquals(ContextCompat.getColor(calendar, colours[i]), month.txt_mname.getCurrentTextColor());
        }
        assertEquals("JAN", month(calendar, 0).txt_mname.getText().toString());
        assertEquals("DEC", month(calendar, 11).txt_mname.getText().toString());
        assertEquals("AUG", month(calendar, 7).txt_mname.getText().toString());

        // Tapping position 4 starts the pager with POS 4. As the first counted tap, it takes the
        // shared counter from 0 to 3 while still navigating at once.
        month(calendar, 4).img_month.performClick();
        Intent pager = next(calendar);
        assertEquals(SlidingActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(4, pager.getIntExtra("POS", -1));
        assertEquals(3, Constant.adsShowAfterClick);

        // idle() runs the posted click re-enable before back is tapped.
        idle();
        calendar.findViewById(R.id.img_back).performClick();
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void monthPagerOpensAtTappedMonthSwipesAndZoomsWithPinch() throws Exception {
        SlidingActivity pager = launch(SlidingActivity.class, new Intent(context(), SlidingActivity.class).putExtra("POS", 3));
        assertEquals(12, pager.viewPager.getAdapter().getCount());
        assertEquals(3, pager.viewPager.getCurrentItem());
        PhotoView page = currentPage(pager);
        // The image is decoded off the main thread, so the test polls for up to 10 seconds, idling
        // the looper to deliver the result, until the page has a drawable.
        long deadline = System.currentTimeMillis() + 10_000;
        while (page.getDrawable() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(page.getDrawable());

        // This is the scale before the pinch. The fingers spread from 40 to 300 px apart, and the
        // x scale must grow by more than 30%.
        float before = scaleOf(page.getImageMatrix());
        int x = pager.viewPager.getWidth() / 2;
        pinch(pager.viewPager, x, MotionEvent.ACTION_DOWN, 0);
        // POINTER_DOWN with index 1 shifted into the action adds the second finger.
        pinch(pager.viewPager, x, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40);
        pinch(pager.viewPager, x, MotionEvent.ACTION_MOVE, 200);
        pinch(pager.viewPager, x, MotionEvent.ACTION_MOVE, 300);
        pinch(pager.viewPager, x, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300);
        assertTrue(scaleOf(page.getImageMatrix()) > before * 1.3f);

        // A leftward fake drag of 60% of the width settles on the next page, moving from 3 to 4.
        pager.viewPager.beginFakeDrag();
        pager.viewPager.fakeDragBy(-pager.viewPager.getWidth() * 0.6f);
        pager.viewPager.endFakeDrag();
        assertEquals(4, pager.viewPager.getCurrentItem());

        pager.findViewById(R.id.img_back).performClick();
        assertTrue(pager.isFinishing());
    }

    /**
     * The current page is the child whose left edge equals the pager's scroll offset. If none
     * lines up, the result is null.
     */
    private static PhotoView currentPage(SlidingActivity pager) {
        for (int i = 0; i < pager.viewPager.getChildCount(); i++) {
            View page = pager.viewPager.getChildAt(i);
            if (page.getLeft() == pager.viewPager.getScrollX()) {
                return (PhotoView) page;
            }
        }
        return null;
    }

    private static float scaleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // MSCALE_X of the image matrix is the horizontal zoom factor.
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers spread vertically by span pixels about the pager's middle (one finger for DOWN). */
    private static void pinch(View target, int x, int action, int span) {
        // DOWN carries one pointer and every later event carries two. Pointer ids stay 0 and 1, so
        // the gesture tracks the same fingers.
        int fingers = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        int middle = target.getHeight() / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = x;
            // Finger 0 sits span/2 above the middle and finger 1 span/2 below, so a span of 300
            // puts them 300 px apart.
            at[i].y = middle + (i == 0 ? -span / 2f : span / 2f);
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta and button state are 0, precision is 1 by 1,
        // and device, edge flags, source and flags are 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        target.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch has returned.
        event.recycle();
    }

    @Test
    public void holidayListShowsAssetAndOpensTappedHolidayDetail() {
        HolidayActivity holidays = launch(HolidayActivity.class);
        // Launch shows the hint toast. The asset yields 16 rows, and the first row's four text
        // views are checked.
        assertEquals("Click to Show Description", ShadowToast.getTextOfLatestToast());
        assertEquals(16, holidays.rv_event.getAdapter().getItemCount());
        HolidayActivity.HollyDayAdapter.Holder first =
                (HolidayActivity.HollyDayAdapter.Holder) holidays.rv_event.findViewHolderForAdapterPosition(0);
        assertEquals("26", first.txt_date.getText().toString());
        assertEquals("Jan", first.txt_month.getText().toString());
        assertEquals("Republic Day", first.txt_hname.getText().toString());
        assertEquals("26-01-2019", first.txt_dateDay.getText().toString());

        // Tapping a row puts its HolidayModel whole into the MODEL extra.
        first.itemView.performClick();
        Intent detail = next(holidays);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Republic Day", ((HolidayModel) detail.getSerializableExtra("MODEL")).getTitle());

        idle();
        holidays.findViewById(R.id.img_back).performClick();
        assertTrue(holidays.isFinishing());
    }

    /** A holiday list whose asset can't be read. */
    public static class UnreadableHolidayActivity extends HolidayActivity {
        /**
         * The system AssetManager lacks the app's holiday asset, which drives the read-failure
         * path.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void unreadableHolidayDataGivesErrorToastAndNoList() {
        HolidayActivity holidays = launch(UnreadableHolidayActivity.class);
        assertEquals("Some thing went wrong try agian", ShadowToast.getTextOfLatestToast());
        // A failed read leaves the list with no adapter at all.
        assertNull(holidays.rv_event.getAdapter());
    }

    @Test
    public void detailShowsTappedHoliday() {
        HolidayActivity holidays = launch(HolidayActivity.class);
        holidays.rv_event.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail is launched with the intent the list tap produced, so the same model flows
        // through.
        DetailActivity detail = launch(DetailActivity.class, next(holidays));
        assertEquals("26", detail.txt_date.getText().toString());
        // The detail shows the month as digits, while the list row showed its short name.
        assertEquals("01", detail.txt_month.getText().toString());
        assertEquals("26-01-2019", detail.txt_title.getText().toString());
        assertEquals("26-01-2019-Saturday", detail.txt_dateDay.getText().toString());
        assertEquals("Republic Day", detail.txt_title_name.getText().toString());
        assertTrue(detail.txt_description.getText().toString().contains("Constitution"));

        detail.findViewById(R.id.img_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void screensAddMaxBannerWhenAdmobBannerFailsAndNoneOffline() {
        // Each screen is launched twice. Online it holds an AdView then a MaxAdView 50 dp tall;
        // offline its container is empty.
        for (Class<? extends Activity> screen : new Class[]{CalendarActivity.class, SlidingActivity.class,
                HolidayActivity.class, DetailActivity.class}) {
            setOnline(true);
            ViewGroup banner = bannerOf(launch(screen));
            assertEquals(screen.getSimpleName(), 2, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof AdView);
            assertTrue(banner.getChildAt(1) instanceof MaxAdView);
            assertEquals(AppLovinSdkUtils.dpToPx(context(), 50), banner.getChildAt(1).getLayoutParams().height);

            setOnline(false);
            assertEquals(screen.getSimpleName(), 0, bannerOf(launch(screen)).getChildCount());
        }
    }

    @Test
    public void bannerReleasedWithScreenAddsNoFallback() {
        // After only create(), the container holds the AdMob banner. Once the screen is destroyed
        // and the looper idled, it still holds one child, so no MAX fallback is added.
        ActivityController<CalendarActivity> calendar = Robolectric.buildActivity(CalendarActivity.class).create();
        ViewGroup banner = bannerOf(calendar.get());
        assertEquals(1, banner.getChildCount());
        calendar.destroy();
        idle();
        assertEquals(1, banner.getChildCount());
    }

    private static ViewGroup bannerOf(Activity screen) {
        // The calendar's banner container is liner_banner; the other screens use
        // liner_ad_container.
        return screen.findViewById(screen instanceof CalendarActivity ? R.id.liner_banner : R.id.liner_ad_container);
    }

    private static CalendarActivity.MonthAdapter.MonthHolder month(CalendarActivity calendar, int position) {
        return (CalendarActivity.MonthAdapter.MonthHolder) calendar.rv_main.findViewHolderForAdapterPosition(position);
    }
}
