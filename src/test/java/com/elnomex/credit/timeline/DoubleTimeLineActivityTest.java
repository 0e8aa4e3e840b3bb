/*
 * Drives the timeline screen under Robolectric: each test builds the activity through start, then
 * checks the launcher entry, action bar, status bar, the two columns' rows, rebuilding with init,
 * the extra passed by startActivity and the back arrow. The column checks expect every time in
 * both columns, with name and line shown only for that column's own nodes.
 */
package com.elnomex.credit.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnomex.credit.R;
import com.elnomex.credit.selectwork.SelectIndustryResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoubleTimeLineActivityTest {
    /**
     * The sorted union of both columns' own times: 5 left plus 5 right, less the shared 2023/1/1,
     * gives the 9 rows each column must show.
     */
    private static final List<String> TIMES = Arrays.asList("2023/1/1", "2023/2/1", "2023/2/15", "2023/3/1",
            "2023/3/15", "2023/4/1", "2023/4/15", "2023/5/15", "2023/5/16");

    private static <A extends Activity> A start(Class<A> activityClass, Intent intent) {
        A activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Runs pending main-thread work, such as layout passes, so RecyclerView rows exist before
        // the tests read them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Starts the app as the launcher does and writes a picture of its screen to target/screen.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherOpensTheTimelineScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry instead of naming the class, so the test also checks
        // which activity opens first.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        assertTrue(activity instanceof DoubleTimeLineActivity);
        assertEquals("时间轴", activity.getActionBar().getTitle());
        // showToolbar sets this bit when showBack is true.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        View decorView = activity.getWindow().getDecorView();
        assertTrue((decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // NATIVE graphics mode makes draw produce real pixels; the path is relative to the working
        // directory, and FileOutputStream fails if target does not exist.
        Bitmap screen = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void bothColumnsShowTheMergedTimesInOrder() {
        DoubleTimeLineActivity activity = start(DoubleTimeLineActivity.class, null);

        assertColumn(activity.findViewById(R.id.rv_left), "2023/1/1", "2023/2/1", "2023/3/1", "2023/4/1", "2023/5/15");
        assertColumn(activity.findViewById(R.id.rv_right), "2023/1/1", "2023/2/15", "2023/3/15", "2023/4/15", "2023/5/16");
    }

    /**
     * Each row shows its time; only the column's own nodes show their name and line.
     */
    private static void assertColumn(RecyclerView column, String... ownTimes) {
        List<String> times = new ArrayList<>();
        // getChildCount counts only rows laid out on screen, so all nine rows must fit for the
        // list comparison to pass.
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            String time = ((TextView) row.findViewById(R.id.time)).getText().toString();
            times.add(time);
            // INVISIBLE rather than GONE keeps the row's space; for example, 2023/2/15 in the left
            // column expects INVISIBLE name and line, while 2023/2/1 expects VISIBLE.
            int visibility = Arrays.asList(ownTimes).contains(time) ? View.VISIBLE : View.INVISIBLE;
            assertEquals(time, visibility, row.findViewById(R.id.name).getVisibility());
            assertEquals(time, visibility, row.findViewById(R.id.line).getVisibility());
        }
        assertEquals(TIMES, times);
    }

    @Test
    public void initAgainRebuildsTheColumnsWithoutDuplicates() {
        DoubleTimeLineActivity activity = start(DoubleTimeLineActivity.class, null);
        // Runs init a second time; 9 items rather than 18 shows that the columns are replaced, not
        // appended to.
        activity.getmViewModel().init();
        ShadowLooper.idleMainLooper();

        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.rv_left)).getAdapter().getItemCount());
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.rv_right)).getAdapter().getItemCount());
    }

    @Test
    public void startActivityCarriesTheChosenIndustry() {
        DoubleTimeLineActivity from = start(DoubleTimeLineActivity.class, null);
        assertNull(from.getLastSelectIndustryBean());

        DoubleTimeLineActivity.startActivity(from, new SelectIndustryResultBean());
        // getNextStartedActivity returns the Intent recorded by startActivity, so starting from it
        // checks that the bean survives as an extra.
        DoubleTimeLineActivity opened = start(DoubleTimeLineActivity.class, shadowOf(from).getNextStartedActivity());

        assertNotNull(opened.getLastSelectIndustryBean());
    }

    @Test
    public void backArrowClosesTheScreen() {
        DoubleTimeLineActivity activity = start(DoubleTimeLineActivity.class, null);

        // Goes through onOptionsItemSelected, where BaseActivity finishes on the home id.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }
}
