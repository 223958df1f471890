/*
 * Robolectric tests for the settings file and the screen that shows it. Each test writes
 * settings.txt into app-private storage, then either calls loadSettings and saveSettings on the
 * shared AppState.settings or starts the launcher activity and reads its buttons. The static
 * fields of AppState and GameSettings carry over from call to call, so a test resets loaded and
 * pendingChanges before loading. It must also write the file before the first load, because later
 * loads hand back the cached result.
 */
package com.galvozo.balkancampaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvozo.balkancampaign_free.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Enabled options are expected in this white, and options that are off in GREY.
     */
    private static final int WHITE = Color.argb(255, 255, 255, 255);
    private static final int GREY = Color.argb(255, 150, 150, 150);

    // settings.txt as saveSettings writes it: version, screen height, then every option in file
    // order. CHANGED differs from DEFAULTS in the screen height and in failsafeCopy,
    // misclickTolerance, roundedDisplay (the first three options), minDialogTime and mechFuelIssues.
    private static final String MIDDLE = "87|5|0|1|0|1|77|87|1|4|1|-123|0|0|1|87|0|-2|1|0|0|1|0|1|"
            + "87|900|1|3|2|0|100|87|1|1|3|4|0|1|4|1|80|1|0|0|0|0|0|0|0|0|0|1|2|0|1|1|255|1|2|1|-1|1|"
            + "0|1|3|1|1|4|1|3|1|1|1|";
    // Between them: 87, minDialogTime, optLr0, optLs0, optLy0, mechFuelIssues, specialOrders.
    private static final String TAIL = "87|1|1|15|1|1|1|1|0|5|1|1|0|3|5|0|2|1|" + "87|".repeat(30);
    private static final String DEFAULTS = "1000|143|1|3|0|28|" + MIDDLE + "87|800|0|0|1|-123|1|" + TAIL;
    private static final String CHANGED = "1000|300|0|5|1|28|" + MIDDLE + "87|1200|0|0|1|3|1|" + TAIL;
    /**
     * Only CHANGED holds this run, so its mechFuelIssues goes from 3 to 9, a value load refuses.
     */
    private static final String FUEL_OUT_OF_RANGE = CHANGED.replace("|1200|0|0|1|3|", "|1200|0|0|1|9|");

    /**
     * Files opened through this context live in the sandboxed app's private directory, where the
     * activity under test reads them too.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startWithDefaultsOnFile() throws Exception {
        write(DEFAULTS);
        // Without this, a loadSettings run by an earlier test would leave loaded true, and the
        // next load would skip the file just written.
        newProcess();
    }

    /** What a new process would not have: nothing loaded yet, nothing pending. */
    private static void newProcess() {
        AppState.loaded = false;
        AppState.pendingChanges = 0;
    }

    private void write(String line) throws Exception {
        // MODE_PRIVATE replaces any earlier content, so the file holds exactly one line with no
        // newline.
        OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput("settings.txt", Context.MODE_PRIVATE));
        writer.write(line);
        writer.close();
    }

    private String read() throws Exception {
        // A null result lets a test show that a save wrote nothing.
        if (!context.getFileStreamPath("settings.txt").exists()) return null;
        return new BufferedReader(new InputStreamReader(context.openFileInput("settings.txt"))).readLine();
    }

    /**
     * Order matters: the reset comes before the write, so the write is what this load reads.
     */
    private int load(String line) throws Exception {
        newProcess();
        write(line);
        return AppState.settings.loadSettings(context);
    }

    /** Starts the manifest's launcher activity, as the host does. */
    @SuppressWarnings("unchecked")
    private Activity start() throws Exception {
        // The activity class comes from the manifest's launcher entry, not a named class; setup
        // then runs it through create, start and resume.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(screen, launch).setup().get();
    }

    private static String label(Activity screen, int id) {
        return ((Button) screen.findViewById(id)).getText().toString();
    }

    private static int colour(Activity screen, int id) {
        return ((Button) screen.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void openingTheScreenShowsTheStoredOptions() throws Exception {
        write(FUEL_OUT_OF_RANGE);
        Activity screen = start();

        // The storms button's parent is taken as the group holding every option button.
        ViewGroup buttons = (ViewGroup) screen.findViewById(R.id.storms).getParent();
        assertEquals(36, buttons.getChildCount());
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertTrue(((Button) buttons.getChildAt(i)).getText().toString().startsWith("+ "));
        }
        assertTrue(label(screen, R.id.no_save_backup).startsWith("+ Make a failsafe copy:  OFF"));
        // failsafeCopy is 0 in this file, so the option reads OFF in grey.
        assertEquals(GREY, colour(screen, R.id.no_save_backup));
        assertTrue(label(screen, R.id.rounded_display).startsWith("+ Rounded Display:  ON"));
        assertEquals(WHITE, colour(screen, R.id.rounded_display));
        assertTrue(label(screen, R.id.misclick).startsWith("+ Ignore tap between hexagons: Strongest"));
        assertTrue(label(screen, R.id.anyviewmintime).startsWith("+ Minimum time to show dialogs: 1200ms"));
        assertTrue(label(screen, R.id.mechoutoffuel).startsWith("+ Mechanized units: Fuel issues: OFF"));
        assertEquals(GREY, colour(screen, R.id.mechoutoffuel));
        assertEquals(View.GONE, screen.findViewById(R.id.quotations).getVisibility());
        // The screen takes its height from the file: 300, not the default 143.
        assertEquals(300, AppState.screenHeight);
    }

    @Test
    public void tappingAnOptionStepsItsLabelAndColour() throws Exception {
        Activity screen = start();
        assertEquals("+ Vibrate during combat: OFF", label(screen, R.id.vibratecombat));

        screen.findViewById(R.id.vibratecombat).performClick();
        // The first tap moves OFF to a strength level; it takes four taps to wrap back to OFF.
        assertTrue(label(screen, R.id.vibratecombat).startsWith("+ Vibrate during combat: Strength"));
        assertEquals(WHITE, colour(screen, R.id.vibratecombat));

        screen.findViewById(R.id.vibratecombat).performClick();
        screen.findViewById(R.id.vibratecombat).performClick();
        screen.findViewById(R.id.vibratecombat).performClick();
        assertEquals("+ Vibrate during combat: OFF", label(screen, R.id.vibratecombat));
        assertEquals(GREY, colour(screen, R.id.vibratecombat));
    }

    @Test
    public void tappedOptionsComeBackAtTheNextStart() throws Exception {
        Activity screen = start();
        screen.findViewById(R.id.storms).performClick();
        screen.findViewById(R.id.variation_units).performClick();

        // a new process, every option at its initial value
        newProcess();
        // newProcess leaves these statics alone, so they are reset here; the labels then prove the
        // taps were saved to the file and read back.
        GameSettings.storms = 1;
        GameSettings.variation = 1;
        screen = start();
        assertTrue(label(screen, R.id.storms).startsWith("+ Storms:  OFF"));
        assertTrue(label(screen, R.id.variation_units).startsWith("+ Variation of Units: +/-2"));

        // turned on and off again, on otherwise default settings
        startWithDefaultsOnFile();
        screen = start();
        screen.findViewById(R.id.airforce).performClick();
        screen.findViewById(R.id.airforce).performClick();
        newProcess();
        screen = start();
        assertTrue(label(screen, R.id.airforce).startsWith("+ Airforce:  ON"));
    }

    @Test
    public void loadKeepsOnlyValuesWithinItsRules() throws Exception {
        // The stored height, 300, is returned, and failsafeCopy keeps the stored 0.
        assertEquals(300, load(CHANGED));
        assertEquals(0, GameSettings.failsafeCopy);
        // every load counts one: the initial 1 of optLh0, which admits only -123
        assertEquals(1, AppState.pendingChanges);

        load(FUEL_OUT_OF_RANGE);
        assertEquals(-123, GameSettings.mechFuelIssues);
        assertEquals(2, AppState.pendingChanges);

        assertEquals(56, load(DEFAULTS.replaceFirst("143", "40")));

        // With a wrong version the whole line is refused: the default height 143 comes back and
        // failsafeCopy stays 1.
        assertEquals(143, load(CHANGED.replaceFirst("1000", "999")));
        assertEquals(1, GameSettings.failsafeCopy);

        // an older file without the optional fields, and one cut short by a failed write
        assertEquals(300, load("1000|300|0|5|1|28|" + MIDDLE));
        assertEquals(800, GameSettings.minDialogTime);
        // The substring is "1000|300|0|5", yet the height 300 still loads.
        assertEquals(300, load(CHANGED.substring(0, 12)));

        context.deleteFile("settings.txt");
        newProcess();
        // With no file, the default height 143 is returned.
        assertEquals(143, AppState.settings.loadSettings(context));
    }

    @Test
    public void laterLoadsReturnTheFirstResultWithoutReading() throws Exception {
        assertEquals(300, load(CHANGED));
        write(DEFAULTS);
        // loaded stays true, so the DEFAULTS just written are ignored and the first result, 300,
        // comes back.
        assertEquals(300, AppState.settings.loadSettings(context));
        assertEquals(0, GameSettings.failsafeCopy);
    }

    @Test
    public void saveWritesWhatLoadReadsOnlyWhenAChangeIsPending() throws Exception {
        load(CHANGED);
        context.deleteFile("settings.txt");
        AppState.pendingChanges = 0;
        // With nothing pending the save writes no file, so read returns null.
        AppState.settings.saveSettings(context, 300);
        assertNull(read());

        AppState.pendingChanges = 1;
        AppState.settings.saveSettings(context, 300);
        // One pending change is enough for a full write, and the line matches CHANGED character
        // for character.
        assertEquals(CHANGED, read());
        assertEquals(0, AppState.pendingChanges);
    }
}
