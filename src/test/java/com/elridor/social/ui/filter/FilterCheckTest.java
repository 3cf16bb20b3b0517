/*
 * Tests the colour-filter camera screen, fed by RedDotCheckTest.camera. The first test takes two
 * green-filtered shots and checks they are listed with 13-digit millisecond names and formatted
 * times, then opens the second in the picture viewer. The second test clicks each filter on a
 * plain grey frame and checks that only the filter's channels survive and that the button art
 * marks the choice. shown reads the bitmap the screen is displaying.
 */
package com.elridor.social.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.ui.detection.RedDotCheckTest;
import com.elridor.social.ui.photo.PictureViewActivity;
import com.elridor.social.utils.Tools;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J18: the camera (stand-in) through a colour filter, shots saved as <millis>.jpg, listed and paged. */
@RunWith(AppRunner.class)
public class FilterCheckTest {
    /**
     * Null until the screen has shown a frame.
     */
    static Bitmap shown(Activity a) {
        Drawable d = ((ImageView) a.findViewById(R.id.imageView)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    @Test
    public void filterShotsListAndViewer() throws Exception {
        // One red dot at (60, 60); pixel (10, 10), sampled later, lies on the grey background.
        RedDotCheckTest.camera(new int[]{60, 60, 20, 0xff0000});
        AppDriver d = RedDotCheckTest.home(true, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        d.click("mainFilter");
        assertTrue(d.describe(), d.on(FilterActivity.class));
        Activity filter = d.current();
        assertTrue(d.until(() -> shown(filter) != null, 3000));
        // Shots taken after this pass through the green filter.
        d.click("btn_filter_green");
        d.click("btn_capture");
        assertTrue(d.describe(), d.on(ImageListActivity.class));
        // Back on the filter screen, a second shot reopens the list, which then holds both.
        d.click("titleBack");
        d.click("btn_capture");
        assertTrue(d.describe(), d.on(ImageListActivity.class));
        ArrayList<String> shots = d.current().getIntent().getStringArrayListExtra("imgPathList");
        assertEquals(2, shots.size());
        RecyclerView rows = (RecyclerView) d.find("dataList");
        assertTrue(d.until(() -> rows.getChildCount() == 2, 2000));
        for (int i = 0; i < 2; i++) {
            String name = new File(shots.get(i)).getName();
            // 13 digits is a millisecond timestamp for present-day times; the row shows that
            // timestamp through Tools.formatTimestamp.
            assertTrue(name.matches("\\d{13}\\.jpg") && new File(shots.get(i)).length() > 0);
            assertEquals(Tools.formatTimestamp(Long.parseLong(name.substring(0, 13))),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.imgTime)).getText().toString());
        }

        // Opening the second row starts the viewer at position 1 with the whole list, shown as
        // "2/2".
        rows.getChildAt(1).performClick();
        d.settle(200);
        assertTrue(d.describe(), d.on(PictureViewActivity.class));
        assertEquals(shots, d.current().getIntent().getStringArrayListExtra("images"));
        assertEquals(1, d.current().getIntent().getIntExtra("position", -1));
        assertEquals("2/2", ((TextView) d.find("textview")).getText().toString());
        int p = ((BitmapDrawable) ((ImageView) d.find("phptoView")).getDrawable()).getBitmap().getPixel(10, 10);
        // Grey 200 through the green filter: green above 150, red below 30, and fully opaque (>>>
        // reads the alpha byte unsigned).
        assertTrue(Integer.toHexString(p), (p >> 8 & 0xff) > 150 && (p >> 16 & 0xff) < 30 && (p >>> 24) == 0xff);
    }

    @Test
    public void eachFilterKeepsItsChannelAndMarksItsButton() throws Exception {
        RedDotCheckTest.camera();
        AppDriver d = new AppDriver();
        Activity a = d.start(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class));
        // grey 200 seen through none, red, green, blue
        String[] buttons = {"btn_filter_none", "btn_filter_red", "btn_filter_green", "btn_filter_blue"};
        // The channels each filter keeps: none keeps all three.
        int[] kept = {0xffffff, 0xff0000, 0x00ff00, 0x0000ff};
        // Row f gives the expected art of the red, green and blue buttons after filter f; the _2
        // icon marks the chosen one.
        int[][] art = {{R.drawable.icon_red_1, R.drawable.icon_green_1, R.drawable.icon_blue_1},
                {R.drawable.icon_red_2, R.drawable.icon_green_1, R.drawable.icon_blue_1},
                {R.drawable.icon_red_1, R.drawable.icon_green_2, R.drawable.icon_blue_1},
                {R.drawable.icon_red_1, R.drawable.icon_green_1, R.drawable.icon_blue_2}};
        int[] artViews = {R.id.btn_filter_red, R.id.btn_filter_green, R.id.btn_filter_blue};
        for (int f = 0; f < 4; f++) {
            d.click(buttons[f]);
            int mask = kept[f];
            assertTrue(buttons[f], d.until(() -> {
                Bitmap b = shown(a);
                if (b == null) return false;
                int p = b.getPixel(10, 10);
                for (int shift = 0; shift < 24; shift += 8) {
                    int v = p >> shift & 0xff;
                    // shift 0, 8, 16 reads blue, green, red; a kept channel must be within 3 of
                    // 200 and a dropped one 0, e.g. the red filter must show (200, 0, 0).
                    if ((mask >> shift & 0xff) == 0 ? v != 0 : Math.abs(v - 200) > 3) return false;
                }
                return true;
            }, 2000));
            for (int i = 0; i < 3; i++) {
                // Drawables loaded from the same resource share their constant state, so this
                // checks which icon each button shows.
                assertSame(a.getDrawable(art[f][i]).getConstantState(),
                        ((ImageView) a.findViewById(artViews[i])).getDrawable().getConstantState());
            }
            // The none button's text is 0xff4cfdff only while no filter is chosen, white
            // otherwise.
            assertEquals(f == 0 ? 0xff4cfdff : 0xffffffff, ((TextView) a.findViewById(R.id.btn_filter_none)).getCurrentTextColor());
        }
    }
}
