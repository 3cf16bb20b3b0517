/*
 * Opens SelectCountryActivity from the login screen's country-code field and checks both ways of
 * picking a country: searching by calling code and touching the alphabet index bar. Each pick must
 * return to LoginActivity with "region/+code" in etPhoneCode. The picker helper waits until a
 * section header is drawn, because both tests then read the first visible rows.
 */
package com.elridor.social.ui.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.ui.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J4: the login screen's country code opens the picker; a country found by the index bar or by search comes back. */
@RunWith(AppRunner.class)
public class CountryPickerTest {
    private static AppDriver picker() {
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        d.click("etPhoneCode");
        // Waits up to 5000 ms for the picker and a drawn section header.
        assertTrue(d.until(() -> d.on(SelectCountryActivity.class) && d.find("tv_section") != null, 5000));
        return d;
    }

    @Test
    public void searchAndPick() {
        AppDriver d = picker();
        d.type("et_search_text", "xyz").click("iv_ss");
        // A search with no match shows the no-results toast.
        assertEquals("没有搜索结果", ShadowToast.getTextOfLatestToast());
        d.type("et_search_text", "852").click("iv_ss");
        // Searching 852 shows the search layout with exactly one result.
        assertEquals(View.VISIBLE, d.find("rl_search_layout").getVisibility());
        RecyclerView results = (RecyclerView) d.find("rv_search_result");
        assertEquals(1, results.getAdapter().getItemCount());
        // a later search that finds nothing leaves no old row to tap
        d.type("et_search_text", "xyz").click("iv_ss");
        assertEquals(View.GONE, d.current().findViewById(R.id.rl_search_layout).getVisibility());
        d.type("et_search_text", "852").click("iv_ss");
        // The same RecyclerView now holds the fresh single result, so its first child is the match
        // for 852.
        results.getChildAt(0).performClick();
        assertTrue(d.until(() -> d.on(LoginActivity.class), 2000));
        // The picked country comes back as "region/+code".
        assertEquals("中国香港/+852", ((TextView) d.find("etPhoneCode")).getText().toString());
    }

    @Test
    public void indexBarFlagsAndListPick() {
        AppDriver d = picker();
        assertEquals("A", ((TextView) d.find("tv_section")).getText().toString());
        assertNotNull(((ImageView) d.find("iv_country_flag")).getDrawable());
        View bar = d.find("index_bar");
        // Aims at the centre of the 13th of 26 equal slices of the bar, which the test expects to
        // be M.
        float y = bar.getHeight() * (12.5f / 26);
        // A DOWN and then an UP at the bar's horizontal centre count as one tap on that letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        d.settle(300);
        RecyclerView list = (RecyclerView) d.find("rv_country");
        SelectCountryAdapter adapter = (SelectCountryAdapter) list.getAdapter();
        // The adapter position of the M section. The checks below show it is the first visible
        // row, and that this row carries the M header.
        int m = adapter.getSectionP("M");
        // an adapter given the list at once knows its sections too
        assertEquals(m, new SelectCountryAdapter(d.current(), adapter.getDatas()).getSectionP("M"));
        assertEquals(m, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("M", ((TextView) list.getChildAt(0).findViewById(com.elridor.social.R.id.tv_section)).getText().toString());
        // Child 1 is the row after the first M row, so it sits at adapter position m + 1, as
        // checked below.
        list.getChildAt(1).performClick();
        assertTrue(d.until(() -> d.on(LoginActivity.class), 2000));
        Nation first = adapter.getDatas().get(m + 1).getData();
        assertEquals(first.getRegionName() + "/+" + first.getCallingCode(), ((TextView) d.find("etPhoneCode")).getText().toString());
    }
}
