/*
 * Shows a settings screen of buttons, each tied to one static field of GameSettings, and lets each
 * tap toggle or cycle that field. onCreate may first reload stored settings. It then looks up each
 * button, makes this activity its click listener, and paints the button's text and colour from the
 * current value. onClick routes a tap by view id to the branch for that button. The branch
 * advances the field, repaints only that button, and then saves the whole settings set. The static
 * GameSettings values are the state both methods share. AppState.pendingChanges, raised on every
 * tap, decides whether a later onCreate reloads them from storage.
 */
package com.galvozo.balkancampaign;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvozo.balkancampaign_free.R;

/**
 * One activity serves as the click listener for every button, so all taps arrive in the single
 * onClick below and are told apart by view id.
 */
public class SettingsView2 extends Activity implements View.OnClickListener {

    /**
     * Button references are filled in by findViewById in onCreate. Clicks are delivered only after
     * onCreate returns on the UI thread, so onClick can repaint any of them.
     */
    private Button noSaveBackupButton;
    private Button roundedDisplayButton;
    private Button sendScoresButton;
    private Button devNoteButton;
    private Button heroCowardButton;
    private Button hungarianUnitsButton;
    private Button mechFuelButton;
    private Button setupModeButton;
    private Button engineersButton;
    private Button lessUnitsButton;
    private Button variationButton;
    private Button immersiveButton;
    private Button vibrateCombatButton;
    private Button vibrateMoveButton;
    private Button minefieldButton;
    private Button unitHistoryButton;
    private Button mortarButton;
    private Button atGunsButton;
    private Button allowMovingButton;
    private Button minDialogTimeButton;
    private Button firstAidButton;
    private Button specialOrdersButton;
    private Button quotationsButton;
    private Button historyNotesButton;
    private Button unitDepotButton;
    private Button stormsButton;
    private Button amoledButton;
    private Button hwaccButton;
    private Button misclickButton;
    private Button difficultyButton;
    private Button generalsButton;
    private Button tmpButton;
    private Button airforceButton;
    private Button volumeButton;
    private Button shortenLocationButton;
    private Button shortenWarStatusButton;

    /**
     * Any value below 2, including 0 and negatives, reads as LCD; 2 and above reads as AMOLED.
     * onClick only ever writes 1 or 2, so a stored 0 shows LCD until the first tap changes it to
     * 2.
     */
    private String screenTypeLabel(int type) {
        return type < 2 ? "LCD" : "AMOLED";
    }

    /**
     * Names the 1..5 scale shared by fuel issues, move vibration and tap tolerance. 0, the -123
     * marker and every other out-of-range value fall through to OFF. For example, 3 gives "Medium"
     * and 6 gives "OFF".
     */
    private String intensityLabel(int level) {
        return level == 1 ? "Weakest" : level == 2 ? "Weak" : level == 3 ? "Medium" :
                level == 4 ? "Strong" : level == 5 ? "Strongest" : "OFF";
    }

    /**
     * Only the seven steps of ten from -30 to 30 have distinct names. 0 and every other value read
     * NORMAL, which is why the difficulty branch in onClick first snaps odd values back onto this
     * grid.
     */
    private String difficultyLabel(int level) {
        return level == -30 ? "ULTRA EASY" : level == -20 ? "VERY EASY" :
                level == -10 ? "EASY" : level == 30 ? "ULTRA HARD" : level == 20 ? "VERY HARD" :
                        level == 10 ? "HARD" : "NORMAL";
    }

    /**
     * Labels start with a space because callers append them straight after a colon. A mode outside
     * 0..3 returns ERROR, which onClick avoids by wrapping after 3, but a bad stored value can
     * still show it from onCreate.
     */
    private String combatVibrateLabel(int mode) {
        switch (mode) {
            case 0: return " OFF";
            case 1: return " Strength\n   (Length: Strength of combatants)";
            case 2: return " HPs\n   (Length: HPs your unit has left)";
            case 3: return " Result\n   (Length: Battle result, long=loss)";
        }
        return "ERROR";
    }

    /**
     * Only 1 and 2 have names. 0, negatives and anything above 2 all read OFF. For example, a
     * stored 3 shows OFF until a tap wraps it to 0.
     */
    private String volumeButtonLabel(int mode) {
        return mode == 1 ? " Zoom in/out" : mode == 2 ? " Select next unit" : " OFF";
    }

    /**
     * Any value of 1 or more is ON. Both off conventions in this class, 0 and the -123 marker, are
     * below 1, so one helper serves both kinds of setting.
     */
    private String onOffLabel(int value) {
        return value >= 1 ? " ON" : " OFF";
    }

    // Options stored as -123 are switched off; other options use 0 for off.
    @Override
    public void onClick(View view) {
        // Raised before the id is even checked, so every tap counts. onCreate reads it to decide
        // whether to reload from storage, and nothing in this class lowers it.
        AppState.pendingChanges++;
        // Each branch below is a separate if rather than else-if. Resource ids are distinct, so at
        // most one branch matches, and an id that matches none simply falls through to the save.
        int viewId = view.getId();

        // Plain toggle: 0 becomes 1, and any non-zero value becomes 0. The colour is reset to
        // white first and only then greyed when off, so the button never keeps the colour of its
        // previous state.
        if (viewId == R.id.no_save_backup) {
            GameSettings.failsafeCopy = GameSettings.failsafeCopy == 0 ? 1 : 0;
            noSaveBackupButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.failsafeCopy == 0) noSaveBackupButton.setTextColor(Color.argb(255, 150, 150, 150));
            noSaveBackupButton.setText("+ Make a failsafe copy: " + onOffLabel(GameSettings.failsafeCopy) + "\n   (of the current ongoing game)\n   (turn OFF for decade old devices)\n   (that are completely out of storage)");
        }

        // Same toggle. A stray stored value such as 2 is not 0, so one tap turns it to 0 and the
        // button greys.
        if (viewId == R.id.rounded_display) {
            GameSettings.roundedDisplay = GameSettings.roundedDisplay == 0 ? 1 : 0;
            roundedDisplayButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.roundedDisplay == 0) roundedDisplayButton.setTextColor(Color.argb(255, 150, 150, 150));
            roundedDisplayButton.setText("+ Rounded Display: " + onOffLabel(GameSettings.roundedDisplay) + "\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");
        }

        // Cycles 0, 1, 2, 3, 0. The count is spliced into the text, so 2 reads "Designate 2 Hero &
        // Coward Unit". A value above 3 wraps to 0 on the next tap, and a negative one climbs by
        // one per tap until it reaches the range.
        if (viewId == R.id.herocowardunits) {
            GameSettings.heroCowardUnits++;
            if (GameSettings.heroCowardUnits > 3) GameSettings.heroCowardUnits = 0;
            heroCowardButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.heroCowardUnits < 1) heroCowardButton.setTextColor(Color.argb(255, 150, 150, 150));
            heroCowardButton.setText("+ Designate " + GameSettings.heroCowardUnits + " Hero & Coward Unit\n   (Hero=0-50% combat bonus, coward= penalty)\n   (Randomly chosen, ID secret, both sides)");
        }

        // Toggle like the others. The label describes the effect on future scores only, and this
        // branch changes nothing but the flag and the button.
        if (viewId == R.id.sendhof) {
            GameSettings.sendScores = GameSettings.sendScores == 0 ? 1 : 0;
            sendScoresButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.sendScores == 0) sendScoresButton.setTextColor(Color.argb(255, 150, 150, 150));
            sendScoresButton.setText("+ Send scores to online database: " + onOffLabel(GameSettings.sendScores) + "\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");
        }

        if (viewId == R.id.devnote) {
            GameSettings.developerAlerts = GameSettings.developerAlerts == 0 ? 1 : 0;
            devNoteButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.developerAlerts == 0) devNoteButton.setTextColor(Color.argb(255, 150, 150, 150));
            devNoteButton.setText("+ Show major developer alerts: " + onOffLabel(GameSettings.developerAlerts) + "\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");
        }

        // The toggle tests against the -123 marker, not 0. -123 becomes 1, and any other value,
        // including 0, becomes -123. The grey check therefore also compares with -123.
        if (viewId == R.id.hungarianunits) {
            GameSettings.hungarianUnits = GameSettings.hungarianUnits == -123 ? 1 : -123;
            hungarianUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.hungarianUnits == -123) hungarianUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
            hungarianUnitsButton.setText("+ Hungarian Units: " + onOffLabel(GameSettings.hungarianUnits) + "\n   (2 units at init, 3 reinforcements)");
        }

        // Cycles OFF(-123), 1, 2, 3, 4, 5, then OFF again. The marker is first turned into 0 so
        // the increment lands on 1. Reaching 6 sends it back to -123, so a tap at 5 goes 5 to 6 to
        // -123 and shows OFF.
        if (viewId == R.id.mechoutoffuel) {
            if (GameSettings.mechFuelIssues == -123) GameSettings.mechFuelIssues = 0;
            GameSettings.mechFuelIssues++;
            if (GameSettings.mechFuelIssues == 6) GameSettings.mechFuelIssues = -123;
            mechFuelButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.mechFuelIssues == -123) mechFuelButton.setTextColor(Color.argb(255, 150, 150, 150));
            // Exactly one of these two opposite ifs sets the text. The OFF case is spelled out
            // because intensityLabel would also say OFF but is not used for the marker.
            if (GameSettings.mechFuelIssues == -123)
                mechFuelButton.setText("+ Mechanized units: Fuel issues: OFF\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");
            if (GameSettings.mechFuelIssues != -123)
                mechFuelButton.setText("+ Mechanized units: Fuel issues: " + intensityLabel(GameSettings.mechFuelIssues) + "\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");
        }

        // Marker toggle like Hungarian units: -123 becomes 1, and anything else becomes -123.
        if (viewId == R.id.at_guns) {
            GameSettings.antiTankGuns = GameSettings.antiTankGuns == -123 ? 1 : -123;
            atGunsButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.antiTankGuns == -123) atGunsButton.setTextColor(Color.argb(255, 150, 150, 150));
            atGunsButton.setText("+ Anti-Tank Guns: " + onOffLabel(GameSettings.antiTankGuns));
        }

        // Steps by 100 ms within 600..1400. For example, 1300 goes to 1400, which is not above
        // 1400 and stays, and the next tap gives 1500, which wraps to 600. A stored value below
        // 500 is not clamped; 0 becomes 100 and climbs from there.
        if (viewId == R.id.anyviewmintime) {
            GameSettings.minDialogTime += 100;
            if (GameSettings.minDialogTime > 1400) GameSettings.minDialogTime = 600;
            // No grey state here: every delay counts as active, so the colour set in onCreate is
            // left alone.
            minDialogTimeButton.setText("+ Minimum time to show dialogs: " + GameSettings.minDialogTime + "ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");
        }

        // Marker toggle: -123 becomes 1, and any other value becomes -123 and greys.
        if (viewId == R.id.mortar) {
            GameSettings.mortars = GameSettings.mortars == -123 ? 1 : -123;
            mortarButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.mortars == -123) mortarButton.setTextColor(Color.argb(255, 150, 150, 150));
            mortarButton.setText("+ Mortars: " + onOffLabel(GameSettings.mortars));
        }

        // Same marker toggle. Only -123 greys the button, while onOffLabel also reads OFF for 0.
        if (viewId == R.id.unithistory) {
            GameSettings.unitHistory = GameSettings.unitHistory == -123 ? 1 : -123;
            unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.unitHistory == -123) unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));
            unitHistoryButton.setText("+ Unit History: " + onOffLabel(GameSettings.unitHistory) + "\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");
        }

        // 0/1 toggle; any non-zero value becomes 0.
        if (viewId == R.id.allowmovingunselectedunit) {
            GameSettings.allowMovingUnselected = GameSettings.allowMovingUnselected == 0 ? 1 : 0;
            allowMovingButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.allowMovingUnselected == 0) allowMovingButton.setTextColor(Color.argb(255, 150, 150, 150));
            allowMovingButton.setText("+ Allow moving of NON-selected unit: " + onOffLabel(GameSettings.allowMovingUnselected) + "\n   (swipe starting from over)\n   (a non-selected unit moves it)");
        }

        // Marker toggle like mortars and minefields.
        if (viewId == R.id.firstaid) {
            GameSettings.firstAid = GameSettings.firstAid == -123 ? 1 : -123;
            firstAidButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.firstAid == -123) firstAidButton.setTextColor(Color.argb(255, 150, 150, 150));
            firstAidButton.setText("+ First Aid: " + onOffLabel(GameSettings.firstAid));
        }

        // Marker toggle: -123 becomes 1, and anything else becomes -123.
        if (viewId == R.id.specialorder) {
            GameSettings.specialOrders = GameSettings.specialOrders == -123 ? 1 : -123;
            specialOrdersButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.specialOrders == -123) specialOrdersButton.setTextColor(Color.argb(255, 150, 150, 150));
            specialOrdersButton.setText("+ Special Orders: " + onOffLabel(GameSettings.specialOrders));
        }

        // Marker toggle; the text is just the ON/OFF word with no extra lines.
        if (viewId == R.id.minefield) {
            GameSettings.minefields = GameSettings.minefields == -123 ? 1 : -123;
            minefieldButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.minefields == -123) minefieldButton.setTextColor(Color.argb(255, 150, 150, 150));
            minefieldButton.setText("+ Minefields: " + onOffLabel(GameSettings.minefields));
        }

        // Cycles by increment and wrap instead of a ternary. For 0 and 1 the result matches a
        // toggle, but a negative stored value climbs toward 0 one tap at a time.
        if (viewId == R.id.quotations) {
            GameSettings.quotations++;
            if (GameSettings.quotations > 1) GameSettings.quotations = 0;
            quotationsButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.quotations < 1) quotationsButton.setTextColor(Color.argb(255, 150, 150, 150));
            quotationsButton.setText("+ Quotations: " + onOffLabel(GameSettings.quotations) + "\n   (added at the end of various dialogs)\n   (in total 1400 military-history quotes)");
        }

        // Same increment-and-wrap cycle over 0 and 1 as quotations.
        if (viewId == R.id.historynotes) {
            GameSettings.historicalNotes++;
            if (GameSettings.historicalNotes > 1) GameSettings.historicalNotes = 0;
            historyNotesButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.historicalNotes < 1) historyNotesButton.setTextColor(Color.argb(255, 150, 150, 150));
            historyNotesButton.setText("+ Historical Notes: " + onOffLabel(GameSettings.historicalNotes) + "\n   (added at the end of War Status)\n   (related to the current campaign)");
        }

        // Greys on "< 1" rather than "== 0". This is equivalent here because the toggle only
        // yields 0 or 1.
        if (viewId == R.id.unitdepot) {
            GameSettings.unitDepots = GameSettings.unitDepots == 0 ? 1 : 0;
            unitDepotButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.unitDepots < 1) unitDepotButton.setTextColor(Color.argb(255, 150, 150, 150));
            unitDepotButton.setText("+ Unit Depots: " + onOffLabel(GameSettings.unitDepots) + "\n   (unit leaves depot in previous hexagon)\n   (lost depot increases fatigue)\n   (General can reset depots)");
        }

        // 0/1 toggle; the label text carries the rules, and this branch changes only the flag.
        if (viewId == R.id.storms) {
            GameSettings.storms = GameSettings.storms == 0 ? 1 : 0;
            stormsButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.storms < 1) stormsButton.setTextColor(Color.argb(255, 150, 150, 150));
            stormsButton.setText("+ Storms: " + onOffLabel(GameSettings.storms) + "\n   (Move Into: 66% chance of losing 1 MP)\n   (Turn begins, in storm: varied MP loss)");
        }

        // 0/1 toggle with the same grey-below-1 check as unit depots.
        if (viewId == R.id.setup_mode) {
            GameSettings.setupMode = GameSettings.setupMode == 0 ? 1 : 0;
            setupModeButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.setupMode < 1) setupModeButton.setTextColor(Color.argb(255, 150, 150, 150));
            setupModeButton.setText("+ Setup Mode: " + onOffLabel(GameSettings.setupMode) + "\n   (Change location of units)\n   (before starting a new campaign)");
        }

        // 0/1 toggle. The warning in the text is only shown to the user; this branch itself would
        // flip the flag back on the next tap.
        if (viewId == R.id.engineers) {
            GameSettings.engineers = GameSettings.engineers == 0 ? 1 : 0;
            engineersButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.engineers < 1) engineersButton.setTextColor(Color.argb(255, 150, 150, 150));
            engineersButton.setText("+ Engineers: " + onOffLabel(GameSettings.engineers) + "\n   (Turn ON/OFF Engineers, if OFF)\n   (dugouts, pontoons, etc emerge as resources)\n   (Warning: Cannot be undone)");
        }

        // Cycles 1..5: 5 wraps to 1, never to 0. The button is grey at 1, meaning all units are
        // kept.
        if (viewId == R.id.lessunits) {
            GameSettings.lessUnits++;
            if (GameSettings.lessUnits > 5) GameSettings.lessUnits = 1;
            lessUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.lessUnits < 2) lessUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
            // Shown percentage is 100 - 100/n with integer division: 2 gives 50%, 3 gives 67%
            // (100/3 is 33), 4 gives 75% and 5 gives 80%.
            lessUnitsButton.setText("+ Less Units: Add % of Units: " + (100 - 100 / GameSettings.lessUnits) + "%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
            // For 1 the formula gives 0%, so the text is overwritten with 100%. This must stay
            // after the formula line, or the override would itself be replaced.
            if (GameSettings.lessUnits == 1)
                lessUnitsButton.setText("+ Less Units: Add % of Units: 100%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
        }

        // Steps by 10 and wraps past 100 to 0: 90 goes to 100 and stays, and 100 goes to 110, then
        // 0. An off-grid value such as 95 goes to 105 and then 0. The button is grey only at 0.
        if (viewId == R.id.generals) {
            GameSettings.generalsPercent += 10;
            if (GameSettings.generalsPercent > 100) GameSettings.generalsPercent = 0;
            generalsButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.generalsPercent < 1) generalsButton.setTextColor(Color.argb(255, 150, 150, 150));
            generalsButton.setText("+ Generals: " + GameSettings.generalsPercent + "%\n   (% chance of each one being in play)\n   (once removed Generals cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");
        }

        // Marker toggle: -123 becomes 1, and any other value becomes -123.
        if (viewId == R.id.airforce) {
            GameSettings.airforce = GameSettings.airforce == -123 ? 1 : -123;
            airforceButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.airforce == -123) airforceButton.setTextColor(Color.argb(255, 150, 150, 150));
            airforceButton.setText("+ Airforce: " + onOffLabel(GameSettings.airforce) + "\n   (once removed aerial unit cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");
        }

        // 0/1 toggle; the label states a new game is needed, but this branch only changes the
        // flag.
        if (viewId == R.id.TMP) {
            GameSettings.tmpSystem = GameSettings.tmpSystem == 0 ? 1 : 0;
            tmpButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.tmpSystem < 1) tmpButton.setTextColor(Color.argb(255, 150, 150, 150));
            tmpButton.setText("+ TMP system: " + onOffLabel(GameSettings.tmpSystem) + "\n   (switch for TMP-component: tactical)\n   (routes, move points, locations)\n   (starting a new game is required)");
        }

        // Cycles 0..3, shown as "+/-n" hexagons. Grey at 0, where the text reads "+/-0".
        if (viewId == R.id.variation_units) {
            GameSettings.variation++;
            if (GameSettings.variation > 3) GameSettings.variation = 0;
            variationButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.variation < 1) variationButton.setTextColor(Color.argb(255, 150, 150, 150));
            variationButton.setText("+ Variation of Units: +/-" + GameSettings.variation + "\n   (randomize initial location)\n   (of units by +/- X hexagons)\n   (overlaps possible: both sides share hex)");
        }

        // 0/1 toggle; only the stored flag changes here, not the current window.
        if (viewId == R.id.immersivemode) {
            GameSettings.immersiveMode = GameSettings.immersiveMode == 0 ? 1 : 0;
            immersiveButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.immersiveMode < 1) immersiveButton.setTextColor(Color.argb(255, 150, 150, 150));
            immersiveButton.setText("+ Immersive Mode: " + onOffLabel(GameSettings.immersiveMode) + "\n   (hides back, home, etc buttons)");
        }

        // Cycles 0..5 through intensityLabel's names, with 0 reading OFF and shown grey.
        if (viewId == R.id.vibratemove) {
            GameSettings.vibrateMove++;
            if (GameSettings.vibrateMove > 5) GameSettings.vibrateMove = 0;
            vibrateMoveButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.vibrateMove < 1) vibrateMoveButton.setTextColor(Color.argb(255, 150, 150, 150));
            vibrateMoveButton.setText("+ Vibrate when moving unit: " + intensityLabel(GameSettings.vibrateMove));
        }

        // Written as "== 1 ? 0 : 1", the reverse test from most toggles. Any value other than 1,
        // including 0 or a stray 2, becomes 1.
        if (viewId == R.id.shortenoutskirts) {
            GameSettings.abbreviateLocation = GameSettings.abbreviateLocation == 1 ? 0 : 1;
            shortenLocationButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.abbreviateLocation < 1) shortenLocationButton.setTextColor(Color.argb(255, 150, 150, 150));
            shortenLocationButton.setText("+ Abbreviate Location: " + onOffLabel(GameSettings.abbreviateLocation) + "\n   ('on the outskirts of'='near', 'North'='N')");
        }

        // Same reversed toggle as abbreviate location: only 1 turns off.
        if (viewId == R.id.shortenwarstatus) {
            GameSettings.abbreviateWarStatus = GameSettings.abbreviateWarStatus == 1 ? 0 : 1;
            shortenWarStatusButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.abbreviateWarStatus < 1) shortenWarStatusButton.setTextColor(Color.argb(255, 150, 150, 150));
            shortenWarStatusButton.setText("+ Abbreviate Units in War Status: " + onOffLabel(GameSettings.abbreviateWarStatus) + "\n   (Infantry=Inf, Division=Div, etc)");
        }

        // Writes only 1 or 2. Anything below 2 becomes 2, and 2 or above becomes 1. No colour call
        // here, so the button keeps the white set in onCreate.
        if (viewId == R.id.amoled) {
            if (GameSettings.screenType < 2) GameSettings.screenType = 2;
            else GameSettings.screenType = 1;
            amoledButton.setText("+ My Screen Is: " + screenTypeLabel(GameSettings.screenType) + "\n   (cannot be detected, set manually)");
        }

        // 0/1 toggle, greyed below 1.
        if (viewId == R.id.hwacc) {
            GameSettings.hardwareAcceleration = GameSettings.hardwareAcceleration == 0 ? 1 : 0;
            hwaccButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.hardwareAcceleration < 1) hwaccButton.setTextColor(Color.argb(255, 150, 150, 150));
            hwaccButton.setText("+ Hardware Acceleration: " + onOffLabel(GameSettings.hardwareAcceleration) + "\n   (faster, but can cause issues)");
        }

        // Any value off the -30..30 grid of tens is first reset to 0, so the step below lands on
        // 10 (HARD). For example, a stored 5 becomes 0 and then 10.
        if (viewId == R.id.difficulty_level) {
            if (GameSettings.difficulty != -10 && GameSettings.difficulty != -20 && GameSettings.difficulty != -30 &&
                GameSettings.difficulty != 0 && GameSettings.difficulty != 10 && GameSettings.difficulty != 20 && GameSettings.difficulty != 30) {
                GameSettings.difficulty = 0;
            }
            // Step order is EASY levels up through NORMAL to HARD levels: 20 goes to 30, and 30
            // goes to 40, which wraps to -30. The button is grey only at NORMAL (0).
            GameSettings.difficulty += 10;
            if (GameSettings.difficulty > 30) GameSettings.difficulty = -30;
            difficultyButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.difficulty == 0) difficultyButton.setTextColor(Color.argb(255, 150, 150, 150));
            difficultyButton.setText("+ Difficulty Level: " + difficultyLabel(GameSettings.difficulty) + "\n   (only applies to new games)\n   (started after any changes made)\n   (level on War Status is real if mismatch)");
        }

        // Cycles 0..5 using intensityLabel; 5 wraps to 0, which reads OFF and greys.
        if (viewId == R.id.misclick) {
            GameSettings.misclickTolerance++;
            if (GameSettings.misclickTolerance > 5) GameSettings.misclickTolerance = 0;
            misclickButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.misclickTolerance < 1) misclickButton.setTextColor(Color.argb(255, 150, 150, 150));
            misclickButton.setText("+ Ignore tap between hexagons: " + intensityLabel(GameSettings.misclickTolerance) + "\n   (also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");
        }

        // Cycles 0, 1, 2: OFF, zoom, next unit, then back to OFF.
        if (viewId == R.id.volumebutton) {
            GameSettings.volumeButtons++;
            if (GameSettings.volumeButtons > 2) GameSettings.volumeButtons = 0;
            volumeButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.volumeButtons < 1) volumeButton.setTextColor(Color.argb(255, 150, 150, 150));
            volumeButton.setText("+ Volume buttons:" + volumeButtonLabel(GameSettings.volumeButtons) + "\n   (options: zoom, select next unit, off)");
        }

        // Cycles 0..3 so combatVibrateLabel always has a case. The label's leading space follows
        // the colon directly.
        if (viewId == R.id.vibratecombat) {
            GameSettings.vibrateCombat++;
            if (GameSettings.vibrateCombat > 3) GameSettings.vibrateCombat = 0;
            vibrateCombatButton.setTextColor(Color.argb(255, 255, 255, 255));
            if (GameSettings.vibrateCombat < 1) vibrateCombatButton.setTextColor(Color.argb(255, 150, 150, 150));
            vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateLabel(GameSettings.vibrateCombat));
        }

        // Saves after every tap, even one on a view that matched no branch, so changes need no
        // separate confirm step. It reuses the screen height read when settings were last loaded.
        AppState.settings.saveSettings(this, AppState.screenHeight);
    }

    /**
     * Builds the screen in a fixed order: window flags, content view, optional reload, then one
     * block per button. Each block repeats the matching onClick branch's colour and text rules, so
     * a label change must be made in both places.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar for this screen only. Like the title request, it is
        // applied before setContentView.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, which looks views up in this layout.
        setContentView(R.layout.settingsview2);

        // Settings are only loaded while no change is pending.
        if (AppState.pendingChanges < 1) {
            // Loads only while no tap is waiting to be saved. Otherwise the in-memory values are
            // already current, and reloading would be redundant.
            AppState.screenHeight = AppState.settings.loadSettings(this);
        }

        // Each block looks up the button, registers this activity as its listener, sets white,
        // then greys it when off and sets the text. This matches the branch order in onClick.
        noSaveBackupButton = findViewById(R.id.no_save_backup);
        noSaveBackupButton.setOnClickListener(this);
        noSaveBackupButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.failsafeCopy == 0) noSaveBackupButton.setTextColor(Color.argb(255, 150, 150, 150));
        noSaveBackupButton.setText("+ Make a failsafe copy: " + onOffLabel(GameSettings.failsafeCopy) + "\n   (of the current ongoing game)\n   (turn OFF for decade old devices)\n   (that are completely out of storage)");

        roundedDisplayButton = findViewById(R.id.rounded_display);
        roundedDisplayButton.setOnClickListener(this);
        roundedDisplayButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.roundedDisplay == 0) roundedDisplayButton.setTextColor(Color.argb(255, 150, 150, 150));
        roundedDisplayButton.setText("+ Rounded Display: " + onOffLabel(GameSettings.roundedDisplay) + "\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");

        // Shows the stored count as is; a value outside 0..3 is displayed unchanged until a tap
        // wraps it.
        heroCowardButton = findViewById(R.id.herocowardunits);
        heroCowardButton.setOnClickListener(this);
        heroCowardButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.heroCowardUnits < 1) heroCowardButton.setTextColor(Color.argb(255, 150, 150, 150));
        heroCowardButton.setText("+ Designate " + GameSettings.heroCowardUnits + " Hero & Coward Unit\n   (Hero=0-50% combat bonus, coward= penalty)\n   (Randomly chosen, ID secret, both sides)");

        devNoteButton = findViewById(R.id.devnote);
        devNoteButton.setOnClickListener(this);
        devNoteButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.developerAlerts == 0) devNoteButton.setTextColor(Color.argb(255, 150, 150, 150));
        devNoteButton.setText("+ Show major developer alerts: " + onOffLabel(GameSettings.developerAlerts) + "\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");

        sendScoresButton = findViewById(R.id.sendhof);
        sendScoresButton.setOnClickListener(this);
        sendScoresButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.sendScores == 0) sendScoresButton.setTextColor(Color.argb(255, 150, 150, 150));
        sendScoresButton.setText("+ Send scores to online database: " + onOffLabel(GameSettings.sendScores) + "\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");

        // Grey only for the -123 marker, matching the onClick branch for this button.
        hungarianUnitsButton = findViewById(R.id.hungarianunits);
        hungarianUnitsButton.setOnClickListener(this);
        hungarianUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.hungarianUnits == -123) hungarianUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
        hungarianUnitsButton.setText("+ Hungarian Units: " + onOffLabel(GameSettings.hungarianUnits) + "\n   (2 units at init, 3 reinforcements)");

        // Two opposite ifs choose between the explicit OFF text and intensityLabel's name for
        // 1..5.
        mechFuelButton = findViewById(R.id.mechoutoffuel);
        mechFuelButton.setOnClickListener(this);
        mechFuelButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.mechFuelIssues == -123) mechFuelButton.setTextColor(Color.argb(255, 150, 150, 150));
        if (GameSettings.mechFuelIssues == -123)
            mechFuelButton.setText("+ Mechanized units: Fuel issues: OFF\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");
        if (GameSettings.mechFuelIssues != -123)
            mechFuelButton.setText("+ Mechanized units: Fuel issues: " + intensityLabel(GameSettings.mechFuelIssues) + "\n   (tank/motorized units might lose MPs)\n   (due to being low on fuel)");

        setupModeButton = findViewById(R.id.setup_mode);
        setupModeButton.setOnClickListener(this);
        setupModeButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.setupMode < 1) setupModeButton.setTextColor(Color.argb(255, 150, 150, 150));
        setupModeButton.setText("+ Setup Mode: " + onOffLabel(GameSettings.setupMode) + "\n   (Change location of units)\n   (before starting a new campaign)");

        engineersButton = findViewById(R.id.engineers);
        engineersButton.setOnClickListener(this);
        engineersButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.engineers < 1) engineersButton.setTextColor(Color.argb(255, 150, 150, 150));
        engineersButton.setText("+ Engineers: " + onOffLabel(GameSettings.engineers) + "\n   (Turn ON/OFF Engineers, if OFF)\n   (dugouts, pontoons, etc emerge as resources)\n   (Warning: Cannot be undone)");

        // The same percent formula and 100% override as in onClick. The override must follow the
        // formula line.
        lessUnitsButton = findViewById(R.id.lessunits);
        lessUnitsButton.setOnClickListener(this);
        lessUnitsButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.lessUnits < 2) lessUnitsButton.setTextColor(Color.argb(255, 150, 150, 150));
        lessUnitsButton.setText("+ Less Units: Add % of Units: " + (100 - 100 / GameSettings.lessUnits) + "%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
        if (GameSettings.lessUnits == 1)
            lessUnitsButton.setText("+ Less Units: Add % of Units: 100%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");

        variationButton = findViewById(R.id.variation_units);
        variationButton.setOnClickListener(this);
        variationButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.variation < 1) variationButton.setTextColor(Color.argb(255, 150, 150, 150));
        variationButton.setText("+ Variation of Units: +/-" + GameSettings.variation + "\n   (randomize initial location)\n   (of units by +/- X hexagons)\n   (overlaps possible: both sides share hex)");

        // Shows the stored flag only; nothing in this method applies immersive mode to this
        // window.
        immersiveButton = findViewById(R.id.immersivemode);
        immersiveButton.setOnClickListener(this);
        immersiveButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.immersiveMode < 1) immersiveButton.setTextColor(Color.argb(255, 150, 150, 150));
        immersiveButton.setText("+ Immersive Mode: " + onOffLabel(GameSettings.immersiveMode) + "\n   (hides back, home, etc buttons)");

        vibrateMoveButton = findViewById(R.id.vibratemove);
        vibrateMoveButton.setOnClickListener(this);
        vibrateMoveButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.vibrateMove < 1) vibrateMoveButton.setTextColor(Color.argb(255, 150, 150, 150));
        vibrateMoveButton.setText("+ Vibrate when moving unit: " + intensityLabel(GameSettings.vibrateMove));

        minefieldButton = findViewById(R.id.minefield);
        minefieldButton.setOnClickListener(this);
        minefieldButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.minefields == -123) minefieldButton.setTextColor(Color.argb(255, 150, 150, 150));
        minefieldButton.setText("+ Minefields: " + onOffLabel(GameSettings.minefields));

        unitHistoryButton = findViewById(R.id.unithistory);
        unitHistoryButton.setOnClickListener(this);
        unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.unitHistory == -123) unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));
        unitHistoryButton.setText("+ Unit History: " + onOffLabel(GameSettings.unitHistory) + "\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");

        unitHistoryButton = findViewById(R.id.unithistory);
        unitHistoryButton.setOnClickListener(this);
        unitHistoryButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.unitHistory == -123) unitHistoryButton.setTextColor(Color.argb(255, 150, 150, 150));
        unitHistoryButton.setText("+ Unit History: " + onOffLabel(GameSettings.unitHistory) + "\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");

        mortarButton = findViewById(R.id.mortar);
        mortarButton.setOnClickListener(this);
        mortarButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.mortars == -123) mortarButton.setTextColor(Color.argb(255, 150, 150, 150));
        mortarButton.setText("+ Mortars: " + onOffLabel(GameSettings.mortars));

        atGunsButton = findViewById(R.id.at_guns);
        atGunsButton.setOnClickListener(this);
        atGunsButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.antiTankGuns == -123) atGunsButton.setTextColor(Color.argb(255, 150, 150, 150));
        atGunsButton.setText("+ Anti-Tank Guns: " + onOffLabel(GameSettings.antiTankGuns));

        allowMovingButton = findViewById(R.id.allowmovingunselectedunit);
        allowMovingButton.setOnClickListener(this);
        allowMovingButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.allowMovingUnselected == 0) allowMovingButton.setTextColor(Color.argb(255, 150, 150, 150));
        allowMovingButton.setText("+ Allow moving of NON-selected unit: " + onOffLabel(GameSettings.allowMovingUnselected) + "\n   (swipe starting from over)\n   (a non-selected unit moves it)");

        // No grey check for the dialog delay: the button is always white, as in onClick.
        minDialogTimeButton = findViewById(R.id.anyviewmintime);
        minDialogTimeButton.setOnClickListener(this);
        minDialogTimeButton.setTextColor(Color.argb(255, 255, 255, 255));
        minDialogTimeButton.setText("+ Minimum time to show dialogs: " + GameSettings.minDialogTime + "ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");

        firstAidButton = findViewById(R.id.firstaid);
        firstAidButton.setOnClickListener(this);
        firstAidButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.firstAid == -123) firstAidButton.setTextColor(Color.argb(255, 150, 150, 150));
        firstAidButton.setText("+ First Aid: " + onOffLabel(GameSettings.firstAid));

        specialOrdersButton = findViewById(R.id.specialorder);
        specialOrdersButton.setOnClickListener(this);
        specialOrdersButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.specialOrders == -123) specialOrdersButton.setTextColor(Color.argb(255, 150, 150, 150));
        specialOrdersButton.setText("+ Special Orders: " + onOffLabel(GameSettings.specialOrders));

        // The text is still built from the stored value even though the button is hidden just
        // below.
        quotationsButton = findViewById(R.id.quotations);
        quotationsButton.setOnClickListener(this);
        quotationsButton.setTextColor(Color.argb(255, 255, 255, 255));
        quotationsButton.setTextColor(Color.argb(255, 150, 150, 150));
        quotationsButton.setText("+ Quotations: " + onOffLabel(GameSettings.quotations) + "\n   (added at the end of various dialogs)\n   (in total 1400 military-history quotes)");
        // Gone, so this button takes no space and cannot be tapped.
        quotationsButton.setVisibility(View.GONE);

        historyNotesButton = findViewById(R.id.historynotes);
        historyNotesButton.setOnClickListener(this);
        historyNotesButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.historicalNotes < 1) historyNotesButton.setTextColor(Color.argb(255, 150, 150, 150));
        historyNotesButton.setText("+ Historical Notes: " + onOffLabel(GameSettings.historicalNotes) + "\n   (added at the end of War Status)\n   (related to the current campaign)");

        unitDepotButton = findViewById(R.id.unitdepot);
        unitDepotButton.setOnClickListener(this);
        unitDepotButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.unitDepots < 1) unitDepotButton.setTextColor(Color.argb(255, 150, 150, 150));
        unitDepotButton.setText("+ Unit Depots: " + onOffLabel(GameSettings.unitDepots) + "\n   (unit leaves depot in previous hexagon)\n   (lost depot increases fatigue)\n   (General can reset depots)");

        stormsButton = findViewById(R.id.storms);
        stormsButton.setOnClickListener(this);
        stormsButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.storms < 1) stormsButton.setTextColor(Color.argb(255, 150, 150, 150));
        stormsButton.setText("+ Storms: " + onOffLabel(GameSettings.storms) + "\n   (Move Into: 66% chance of losing 1 MP)\n   (Turn begins, in storm: varied MP loss)");

        // The screen-type button is never greyed, since both LCD and AMOLED are valid choices.
        amoledButton = findViewById(R.id.amoled);
        amoledButton.setOnClickListener(this);
        amoledButton.setTextColor(Color.argb(255, 255, 255, 255));
        amoledButton.setText("+ My Screen Is: " + screenTypeLabel(GameSettings.screenType) + "\n   (cannot be detected, set manually)");

        hwaccButton = findViewById(R.id.hwacc);
        hwaccButton.setOnClickListener(this);
        hwaccButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.hardwareAcceleration < 1) hwaccButton.setTextColor(Color.argb(255, 150, 150, 150));
        hwaccButton.setText("+ Hardware Acceleration: " + onOffLabel(GameSettings.hardwareAcceleration) + "\n   (faster, but can cause issues)");

        misclickButton = findViewById(R.id.misclick);
        misclickButton.setOnClickListener(this);
        misclickButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.misclickTolerance < 1) misclickButton.setTextColor(Color.argb(255, 150, 150, 150));
        misclickButton.setText("+ Ignore tap between hexagons: " + intensityLabel(GameSettings.misclickTolerance) + "\n   (also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");

        // No snapping to the grid here. An off-grid stored value is shown as NORMAL by
        // difficultyLabel, and it is only reset by the next tap.
        difficultyButton = findViewById(R.id.difficulty_level);
        difficultyButton.setOnClickListener(this);
        difficultyButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.difficulty == 0) difficultyButton.setTextColor(Color.argb(255, 150, 150, 150));
        difficultyButton.setText("+ Difficulty Level: " + difficultyLabel(GameSettings.difficulty) + "\n   (only applies to new games)\n   (started after any changes made)\n   (level on War Status is real if mismatch)");

        // Shows the raw stored percentage, so an off-grid value such as 95 appears as is until a
        // tap steps it.
        generalsButton = findViewById(R.id.generals);
        generalsButton.setOnClickListener(this);
        generalsButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.generalsPercent < 1) generalsButton.setTextColor(Color.argb(255, 150, 150, 150));
        generalsButton.setText("+ Generals: " + GameSettings.generalsPercent + "%\n   (% chance of each one being in play)\n   (once removed Generals cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");

        // Greys below 1, as in the TMP branch of onClick.
        tmpButton = findViewById(R.id.TMP);
        tmpButton.setOnClickListener(this);
        tmpButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.tmpSystem < 1) tmpButton.setTextColor(Color.argb(255, 150, 150, 150));
        tmpButton.setText("+ TMP system: " + onOffLabel(GameSettings.tmpSystem) + "\n   (switch for TMP-component: tactical)\n   (routes, move points, locations)\n   (starting a new game is required)");

        // Marker-based like Hungarian units: grey only at -123.
        airforceButton = findViewById(R.id.airforce);
        airforceButton.setOnClickListener(this);
        airforceButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.airforce == -123) airforceButton.setTextColor(Color.argb(255, 150, 150, 150));
        airforceButton.setText("+ Airforce: " + onOffLabel(GameSettings.airforce) + "\n   (once removed aerial unit cannot)\n   (be restored back in mid-game)\n   (and starting a new game is required)");

        // A stored value outside 0..2 reads OFF through volumeButtonLabel but is greyed only when
        // below 1.
        volumeButton = findViewById(R.id.volumebutton);
        volumeButton.setOnClickListener(this);
        volumeButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.volumeButtons < 1) volumeButton.setTextColor(Color.argb(255, 150, 150, 150));
        volumeButton.setText("+ Volume buttons:" + volumeButtonLabel(GameSettings.volumeButtons) + "\n   (options: zoom, select next unit, off)");

        shortenWarStatusButton = findViewById(R.id.shortenwarstatus);
        shortenWarStatusButton.setOnClickListener(this);
        shortenWarStatusButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.abbreviateWarStatus < 1) shortenWarStatusButton.setTextColor(Color.argb(255, 150, 150, 150));
        shortenWarStatusButton.setText("+ Abbreviate Units in War Status: " + onOffLabel(GameSettings.abbreviateWarStatus) + "\n   (Infantry=Inf, Division=Div, etc)");

        // Greyed below 1 here, while the onClick toggle turns every value except 1 into 1.
        shortenLocationButton = findViewById(R.id.shortenoutskirts);
        shortenLocationButton.setOnClickListener(this);
        shortenLocationButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.abbreviateLocation < 1) shortenLocationButton.setTextColor(Color.argb(255, 150, 150, 150));
        shortenLocationButton.setText("+ Abbreviate Location: " + onOffLabel(GameSettings.abbreviateLocation) + "\n   ('on the outskirts of'='near', 'North'='N')");

        // A stored mode outside 0..3 shows ERROR here, because combatVibrateLabel has no case for
        // it.
        vibrateCombatButton = findViewById(R.id.vibratecombat);
        vibrateCombatButton.setOnClickListener(this);
        vibrateCombatButton.setTextColor(Color.argb(255, 255, 255, 255));
        if (GameSettings.vibrateCombat < 1) vibrateCombatButton.setTextColor(Color.argb(255, 150, 150, 150));
        vibrateCombatButton.setText("+ Vibrate during combat:" + combatVibrateLabel(GameSettings.vibrateCombat));
    }
}
