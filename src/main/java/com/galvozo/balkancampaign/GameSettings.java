/*
 * Loads and saves the game's options as one line of '|'-separated integers in the app-private file
 * settings.txt, keeping every option in public static int fields that the whole program shares.
 * loadSettings reads the file only while AppState.loaded is false and sets that flag at once, so
 * later calls just return AppState.cached. After parsing, it range-checks the options, resets bad
 * values and counts each reset in AppState.pendingChanges. saveSettings acts only when that
 * counter is at least 1. It clears the old file, writes nothing when every option equals its
 * default, and otherwise writes the fields in exactly the order loadSettings reads them, with
 * filler fields between groups and optional groups at the end.
 */
package com.galvozo.balkancampaign;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The options are static, so all instances read and write the same values; an instance carries
 * only the file helper and the format number.
 */
public class GameSettings
{
  /**
   * Used only by saveSettings, to clear settings.txt before deciding whether to write it again.
   */
  private final SettingsFile store = new SettingsFile();
  /**
   * Written as the first field and compared on load; a file whose first field is any other number
   * is ignored as a whole.
   */
  private final int formatVersion = 1000;

  /**
   * Returns the screen height stored as the second field, or 143 when the file is absent,
   * unreadable or of another format, raised to at least 56. As a side effect it fills the static
   * options from the file and then validates them all, whether or not the file was read.
   */
  public int loadSettings(Context context)
  {
    // Later calls skip both the file and the range checks, so options changed since the first load
    // are returned untouched.
    if(AppState.loaded){
      return AppState.cached;
    }
    // The flag is set before any I/O, so a failed or partial read is not retried on the next call.
    AppState.loaded=true;
    // Fallback height, kept when no file, no first line or a different format version is found.
    int result = 143;

    FileInputStream inputStream = null;
    try
    {
      // A missing file throws FileNotFoundException, an IOException caught below, so the range
      // checks still run on the initial field values.
      inputStream = context.openFileInput("settings.txt");
      // Each field spans from start up to the next '|' at end. The pattern
      // "start = end + 1; end = indexOf" then steps to the following field.
      if (inputStream != null)
      {
        // Only the first line is ever read; saveSettings writes the whole record without a line
        // break.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream), 4000);
        String line;

        // readLine gives null for an empty file, which leaves every option and the 143 fallback in
        // place.
        line = in.readLine();
        if (line != null)
        {
          int start = 0;
          int end;
          int version;

          end = line.indexOf("|", start);
          // The test end > 0 requires a separator that is not the first character, so a line
          // starting with '|' or having none is ignored.
          if (end > 0)
          {
            // A non-numeric first field throws NumberFormatException, which is caught and ends
            // parsing before any option is assigned.
            version = Integer.parseInt(line.substring(start, end));
            // On a version mismatch nothing else is read and result stays 143.
            if (version == formatVersion)
            {
              // From here through firstAid every field is required: if a separator is absent,
              // indexOf returns -1 and substring(start, -1) throws an IndexOutOfBoundsException,
              // caught below, while the fields assigned before it keep their new values.
              start = end + 1; end = line.indexOf("|", start);
              // The second field is the screenHeight argument that saveSettings wrote.
              result = Integer.parseInt(line.substring(start, end));

              start = end + 1; end = line.indexOf("|", start);
              failsafeCopy = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              misclickTolerance = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              roundedDisplay = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLf = Integer.parseInt(line.substring(start, end));
              // skip the filler field
              start = end + 1; start = line.indexOf("|", start) + 1;
              // Example: in "...|28|87|5|", end sits on the '|' after 28, start moves past the '|'
              // after 87, and end then finds the '|' after 5, so optLi becomes 5 and the filler 87
              // is never parsed.
              end = line.indexOf("|", start);
              optLi = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              immersiveMode = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              developerAlerts = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              vibrateMove = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              sendScores = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLj = Integer.parseInt(line.substring(start, end));

              // Same two-step skip over a filler field; its written value is never checked.
              start = end + 1; start = line.indexOf("|", start) + 1;
              end = line.indexOf("|", start);
              engineers = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optI = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              quotations = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLz0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              allowMovingUnselected = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              hardwareAcceleration = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              historicalNotes = Integer.parseInt(line.substring(start, end));

              // Filler skip before the group that starts with difficulty.
              start = end + 1; start = line.indexOf("|", start) + 1;
              end = line.indexOf("|", start);
              difficulty = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLu = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              unitDepots = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              tmpSystem = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              abbreviateWarStatus = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              storms = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optA0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              screenType = Integer.parseInt(line.substring(start, end));

              // Filler skip before the group that starts with optL.
              start = end + 1; start = line.indexOf("|", start) + 1;
              end = line.indexOf("|", start);
              optL = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLz = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLv = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optA = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              abbreviateLocation = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              generalsPercent = Integer.parseInt(line.substring(start, end));

              // Filler skip before the long group that starts with optLx and ends with firstAid.
              start = end + 1; start = line.indexOf("|", start) + 1;
              end = line.indexOf("|", start);
              optLx = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLi0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLm = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optY = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLo = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optZ = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optO = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLw = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLb0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLc0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              setupMode = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optS = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLd0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLe0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optB = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLf0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLg0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optR = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLp = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLh0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optB0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optT = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              hungarianUnits = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optE = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              alpha = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              minefields = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optU = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              lessUnits = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optG = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optH = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLj0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              unitHistory = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLr = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLk0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optK0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLx0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optLl0 = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              optV = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              mortars = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              antiTankGuns = Integer.parseInt(line.substring(start, end));
              start = end + 1; end = line.indexOf("|", start);
              // Last required field; end now points at its trailing '|', which the rebuilt line
              // below keeps.
              firstAid = Integer.parseInt(line.substring(start, end));

              // fields below may be missing in older files
              // They are read behind a marker that is not a number: where a field is missing, the
              // search starts over at index 0 and fails on the marker, which ends the scan there
              // instead of reading the version and height into later options.
              line = "end|end" + line.substring(end); end = 7;
              // "end|end" is seven characters, so end = 7 is its second '|' and start becomes 8.
              // With a newer file the skip passes over the filler and lands on minDialogTime. With
              // a file ending at firstAid, the appended part is only "|", indexOf returns -1,
              // start becomes 0 and "end" then fails to parse.
              start = end + 1; start = line.indexOf("|", start) + 1;
              end = line.indexOf("|", start);
              // With the rebuilt line a separator is always found at index 3 at the latest, so
              // this guard only skips parsing when nothing at all follows.
              if (end > 0)
              {
                minDialogTime = Integer.parseInt(line.substring(start, end));
              }
              // If the previous lookup gave -1, start becomes 0 and the next lookup finds the '|'
              // at 3, so parsing "end" throws and stops the scan.
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0)
              {
                optLr0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0)
              {
                optLs0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0)
              {
                optLy0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0)
              {
                mechFuelIssues = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0)
              {
                specialOrders = Integer.parseInt(line.substring(start, end));
              }

              // Skips the filler that saveSettings writes between specialOrders and optW.
              start = end + 1; start = line.indexOf("|", start) + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optW = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                airforce = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optD0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optE0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optF0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optG0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optH0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                vibrateCombat = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optL0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                heroCowardUnits = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                variation = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                volumeButtons = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optP0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optQ0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optR0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                optS0 = Integer.parseInt(line.substring(start, end));
              }
              start = end + 1;
              end = line.indexOf("|", start);
              if (end > 0){
                // optI0 is the last field read; the run of fillers that saveSettings appends after
                // it is never reached.
                optI0 = Integer.parseInt(line.substring(start, end));
              }
            }
          }
        }
      }
    }
    catch (IOException | NumberFormatException | IndexOutOfBoundsException e)
    {
      // ignore
    }
    finally
    {
      // Only the FileInputStream is closed; closing it releases the file that the reader wrappers
      // read from.
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
        }
      }
    }

    // Every option from here on is clamped after the file is read. An out-of-range value is
    // replaced with its default and AppState.pendingChanges is incremented.
    if(optI0 <0 || optI0 >1){
      // A value outside 0..1 becomes 1.
      optI0 = 1; AppState.pendingChanges++;
    }
    if(optS0 <0 || optS0 >5){
      optS0 = 2; AppState.pendingChanges++;
    }
    if(optR0 <0 || optR0 >1){
      optR0 = 0; AppState.pendingChanges++;
    }
    if(optQ0 <0 || optQ0 >7){
      // Accepted range 0..7, reset value 5.
      optQ0 = 5; AppState.pendingChanges++;
    }
    if(optP0 <0 || optP0 >5){
      optP0 = 3; AppState.pendingChanges++;
    }
    if(volumeButtons <0 || volumeButtons >2){
      volumeButtons = 0; AppState.pendingChanges++;
    }
    if(variation <0 || variation >3){
      variation = 1; AppState.pendingChanges++;
    }
    if(heroCowardUnits <0 || heroCowardUnits >3){
      heroCowardUnits = 1; AppState.pendingChanges++;
    }
    // Accepted range 0..9, reset value 5; the field's initial 51 lies outside it, so a load that
    // leaves optL0 at 51 resets it to 5 and counts a change.
    if(optL0 <0 || optL0 >9){
      optL0 = 5; AppState.pendingChanges++;
    }
    // Accepted values are -123 and 1 through 5; the empty branch keeps them, and anything else,
    // including 0, becomes -123.
    if(mechFuelIssues==-123 || mechFuelIssues==1 || mechFuelIssues==2 || mechFuelIssues==3 || mechFuelIssues==4 || mechFuelIssues==5){
    }else{
      mechFuelIssues=-123; AppState.pendingChanges++;
    }
    // Example: -5 becomes 0, 1 and 150 become 100, and 50 is kept; 0 passes the second test, so a
    // negative value is counted once.
    if(generalsPercent<0){
      generalsPercent = 0; AppState.pendingChanges++;
    }
    if(generalsPercent==1 || generalsPercent>100){
      generalsPercent = 100; AppState.pendingChanges++;
    }
    if(optK0 <0 || optK0 >1){
      optK0 = 1; AppState.pendingChanges++;
    }
    if(vibrateCombat <0 || vibrateCombat >3){
      vibrateCombat = 0; AppState.pendingChanges++;
    }
    if(optG0 <0 || optG0 >1){
      optG0 = 1; AppState.pendingChanges++;
    }
    if(optH0 <0 || optH0 >1){
      optH0 = 1; AppState.pendingChanges++;
    }
    // The empty branch accepts exactly two values; every other value becomes 1.
    if(optF0 == 1 || optF0==-123){
    }else{
      optF0 = 1; AppState.pendingChanges++;
    }
    if(optE0 == 1 || optE0==-123){
    }else{
      optE0 = 1; AppState.pendingChanges++;
    }
    // Accepted range 0..25, reset value 15.
    if(optD0 <0 || optD0 >25){
      optD0 = 15; AppState.pendingChanges++;
    }
    if(airforce == 1 || airforce==-123){
    }else{
      airforce = 1; AppState.pendingChanges++;
    }
    // Only 0 and 1 are kept; anything else becomes 0.
    if(optA0 == 1 || optA0==0){
    }else{
      optA0 = 0; AppState.pendingChanges++;
    }
    if(optB0 <0 || optB0 >5){
      optB0 = 1; AppState.pendingChanges++;
    }
    // Only 1 and -123 pass, and other values become -123 rather than 1.
    if(optLz0==1 || optLz0 == -123){
    }else{
      optLz0 = -123; AppState.pendingChanges++;
    }
    // Accepted range 0..5 written as a list of equalities; other values become 1.
    if(optW==1 || optW==2 || optW==3 || optW==4 || optW==5 || optW==0){
    }else{
      optW = 1; AppState.pendingChanges++;
    }
    if(hungarianUnits==1 || hungarianUnits == -123){
    }else{
      hungarianUnits = 1; AppState.pendingChanges++;
    }
    if(minefields==1 || minefields == -123)
    {
    }
    else
    {
      minefields = 1;
      AppState.pendingChanges++;
    }
    // Same two-value rule as the empty-branch tests above, written as a negated test.
    if(specialOrders!=-123 && specialOrders!=1){
      specialOrders = 1;
      AppState.pendingChanges++;
    }
    if(optLy0!=-123 && optLy0!=1){
      optLy0 = 1;
      AppState.pendingChanges++;
    }
    if(optLs0<0 || optLs0>5){
      optLs0 = 0;
      AppState.pendingChanges++;
    }
    // A dialog time outside 600..1400 is reset to 800. Example: 1920 becomes 800 and 1024 is kept.
    if(minDialogTime<600 || minDialogTime>1400){
      minDialogTime = 800;
      AppState.pendingChanges++;
    }
    if(optLr0<0 || optLr0>1){
      optLr0 = 0;
      AppState.pendingChanges++;
    }
    if(antiTankGuns!=-123 && antiTankGuns!=1){
      antiTankGuns = 1;
      AppState.pendingChanges++;
    }
    if(firstAid!=-123 && firstAid!=1){
      firstAid = 1;
      AppState.pendingChanges++;
    }
    if(mortars!=-123 && mortars!=1){
      mortars = 1;
      AppState.pendingChanges++;
    }
    // Accepted range 1..5, so 0 is rejected and becomes 3.
    if(optV<1 || optV>5){
      optV = 3;
      AppState.pendingChanges++;
    }
    if(optLx0<0 || optLx0>5){
      optLx0 = 4;
      AppState.pendingChanges++;
    }
    if(optLk0<0 || optLk0>1){
      optLk0 = 1;
      AppState.pendingChanges++;
    }
    if(optLr<0 || optLr>5){
      optLr = 3;
      AppState.pendingChanges++;
    }
    if(unitHistory!=1 && unitHistory!=-123){
      unitHistory = 1;
      AppState.pendingChanges++;
    }
    if(optLj0<0 || optLj0>1){
      optLj0 = 0;
      AppState.pendingChanges++;
    }
    // Accepted range 1..5, reset value 1.
    if(lessUnits<1 || lessUnits>5){
      lessUnits = 1;
      AppState.pendingChanges++;
    }
    if(optU<1 || optU>3){
      optU = 2;
      AppState.pendingChanges++;
    }
    // Only these five values are kept; for example 200 becomes 255.
    if(alpha != 100 && alpha != 140 && alpha!=180 && alpha!=220 && alpha!=255){
      alpha =255;
      AppState.pendingChanges++;
    }
    if(optE<0 || optE>1){
      optE = 1;
      AppState.pendingChanges++;
    }
    if(optT<0 || optT>1){
      optT = 0;
      AppState.pendingChanges++;
    }
    if(optLi0<0 || optLi0>1){
      optLi0 = 1;
      AppState.pendingChanges++;
    }
    // Only -123 passes this test; every other value, including the initial 1, is set to 1 and
    // counted.
    if(optLh0 != -123){
      optLh0 = 1;
      AppState.pendingChanges++;
    }
    if(optLp<0 || optLp>1){
      optLp = 0;
      AppState.pendingChanges++;
    }


    // The floor applies to the fallback and to the stored height alike, and it is not counted as a
    // pending change; for example 40 becomes 56 and 143 is kept.
    if (result < 56)
    {
      result = 56;
    }

    // The value read from the file is always discarded and not counted, so every load starts with
    // setupMode at 0.
    setupMode=0;

    // This is the value that later calls return while AppState.loaded stays true.
    AppState.cached=result;
    return result;
  }

  /**
   * Writes the options plus screenHeight, which loadSettings later returns as its result. Callers
   * must have raised AppState.pendingChanges after changing an option, or the call returns without
   * touching the file.
   */
  public void saveSettings(Context context, int screenHeight)
  {
    // Nothing changed since the last save or load, so the file is left as it is.
    if(AppState.pendingChanges<1){
      return;
    }
    // The old file is cleared first, so settings that are all back at their defaults leave no
    // file behind. openFileOutput with MODE_PRIVATE also truncates it.
    this.store.clear(context, "settings.txt");
    // nothing to write while every option still has its default value
    if(optI0 ==1 && optS0 ==2 && optR0 ==0 && optQ0 ==5 && optP0 ==3 && volumeButtons ==0 && variation ==1 && heroCowardUnits ==1 && optL0 ==5 && optK0 ==1 && hardwareAcceleration ==0 && vibrateCombat ==0 && optH0 ==1 && failsafeCopy ==1 && optG0 ==1 && misclickTolerance ==3 && optLf ==28 && historicalNotes ==1 && difficulty ==0 && optLi ==5 && optLj ==77 && roundedDisplay ==0 && unitDepots ==1 && optLm ==3 && engineers ==1 && optLo ==0 && optLp ==0 && alpha ==255 && optLr ==3 && immersiveMode ==0 && developerAlerts ==1 && optLu ==-2 && optLv ==3 && optLw ==1 && optLx ==1 && screenType ==1 && optLz ==1 && optA ==2 && optB ==0 && tmpSystem ==0 && generalsPercent ==100 && optE ==1 && lessUnits ==1 && optG ==-1 && optH ==1 && optI ==4 && abbreviateWarStatus ==0 && storms ==1 && optL ==900 && abbreviateLocation ==0 && quotations ==1 && optO ==4 && setupMode ==0 && sendScores ==1 && optR ==0 && optS ==0 && optT ==0 && optU ==2 && optV ==3 && optW ==1 && allowMovingUnselected ==0 && optY ==4 && optZ ==1 && vibrateMove ==0 && optLb0 ==80 && optLc0 ==1 && optLd0 ==0 && optLe0 ==0 && optLf0 ==0 && optLg0 ==0 && optLh0 ==1 && optLi0 ==1 && optLj0 ==0 && optLk0 ==1 && optLl0 ==1 && antiTankGuns ==1 && firstAid ==1 && unitHistory ==1 && mortars ==1 && minDialogTime ==800 && optLr0 ==0 && optLs0 ==0 && mechFuelIssues ==-123 && specialOrders ==1 && minefields ==1 && hungarianUnits ==1 && optLx0 ==4 && optLy0 ==1 && optLz0 ==-123 && optA0 ==0 && optB0 ==2 && airforce ==1 && optD0 ==15 && optE0 ==1 && optF0 ==1 ){
      // Returns without zeroing pendingChanges, so later calls repeat the clear and this test.
      // screenHeight is not compared, so a load with AppState.loaded false falls back to 143.
      return;
    }

    OutputStreamWriter writer = null;
    try
    {
      // The default charset is used; only digits, '-' and '|' are ever written.
      writer = new OutputStreamWriter(context.openFileOutput("settings.txt", Context.MODE_PRIVATE));
      // Each value, including the last, is followed by '|', because the reader takes every field
      // up to the next separator; the order must match loadSettings field for field.
      String line = String.valueOf(formatVersion) + "|";
      line += String.valueOf(screenHeight) + "|";

      line += String.valueOf(failsafeCopy) + "|";
      line += String.valueOf(misclickTolerance) + "|";
      line += String.valueOf(roundedDisplay) + "|";
      line += String.valueOf(optLf) + "|";

      // Filler value; the reader steps over it without parsing, so its content does not matter.
      line += String.valueOf(87) + "|";
      line += String.valueOf(optLi) + "|";
      line += String.valueOf(immersiveMode) + "|";
      line += String.valueOf(developerAlerts) + "|";
      line += String.valueOf(vibrateMove) + "|";
      line += String.valueOf(sendScores) + "|";
      line += String.valueOf(optLj) + "|";

      line += String.valueOf(87) + "|";
      line += String.valueOf(engineers) + "|";
      line += String.valueOf(optI) + "|";
      line += String.valueOf(quotations) + "|";
      line += String.valueOf(optLz0) + "|";
      line += String.valueOf(allowMovingUnselected) + "|";
      line += String.valueOf(hardwareAcceleration) + "|";
      line += String.valueOf(historicalNotes) + "|";

      line += String.valueOf(87) + "|";
      line += String.valueOf(difficulty) + "|";
      // Default is -2, and String.valueOf keeps the sign, which parseInt reads back.
      line += String.valueOf(optLu) + "|";
      line += String.valueOf(unitDepots) + "|";
      line += String.valueOf(tmpSystem) + "|";
      line += String.valueOf(abbreviateWarStatus) + "|";
      line += String.valueOf(storms) + "|";
      line += String.valueOf(optA0) + "|";
      line += String.valueOf(screenType) + "|";

      line += String.valueOf(87) + "|";
      line += String.valueOf(optL) + "|";
      line += String.valueOf(optLz) + "|";
      line += String.valueOf(optLv) + "|";
      line += String.valueOf(optA) + "|";
      line += String.valueOf(abbreviateLocation) + "|";
      line += String.valueOf(generalsPercent) + "|";


      line += String.valueOf(87) + "|";
      line += String.valueOf(optLx) + "|";
      line += String.valueOf(optLi0) + "|";
      line += String.valueOf(optLm) + "|";
      line += String.valueOf(optY) + "|";
      line += String.valueOf(optLo) + "|";
      line += String.valueOf(optZ) + "|";
      line += String.valueOf(optO) + "|";
      line += String.valueOf(optLw) + "|";
      line += String.valueOf(optLb0) + "|";
      line += String.valueOf(optLc0) + "|";
      // setupMode is written, but loadSettings sets it to 0 after reading.
      line += String.valueOf(setupMode) + "|";
      line += String.valueOf(optS) + "|";
      line += String.valueOf(optLd0) + "|";
      line += String.valueOf(optLe0) + "|";
      line += String.valueOf(optB) + "|";
      line += String.valueOf(optLf0) + "|";
      line += String.valueOf(optLg0) + "|";
      line += String.valueOf(optR) + "|";
      line += String.valueOf(optLp) + "|";
      line += String.valueOf(optLh0) + "|";
      line += String.valueOf(optB0) + "|";
      line += String.valueOf(optT) + "|";
      line += String.valueOf(hungarianUnits) + "|";
      line += String.valueOf(optE) + "|";
      line += String.valueOf(alpha) + "|";
      line += String.valueOf(minefields) + "|";
      line += String.valueOf(optU) + "|";
      line += String.valueOf(lessUnits) + "|";
      line += String.valueOf(optG) + "|";
      line += String.valueOf(optH) + "|";
      line += String.valueOf(optLj0) + "|";
      line += String.valueOf(unitHistory) + "|";
      line += String.valueOf(optLr) + "|";
      line += String.valueOf(optLk0) + "|";
      line += String.valueOf(optK0) + "|";
      line += String.valueOf(optLx0) + "|";
      line += String.valueOf(optLl0) + "|";
      line += String.valueOf(optV) + "|";
      line += String.valueOf(mortars) + "|";
      line += String.valueOf(antiTankGuns) + "|";
      // Last required field, matching the point where loadSettings rebuilds the line with the
      // "end|end" prefix.
      line += String.valueOf(firstAid) + "|";

      // This filler separates the required fields from the first optional group. The reader skips
      // it before parsing minDialogTime.
      line += String.valueOf(87) + "|";
      line += String.valueOf(minDialogTime) + "|";
      line += String.valueOf(optLr0) + "|";
      line += String.valueOf(optLs0) + "|";

      // No filler here; loadSettings reads optLs0 and optLy0 back to back.
      line += String.valueOf(optLy0) + "|";
      line += String.valueOf(mechFuelIssues) + "|";
      line += String.valueOf(specialOrders) + "|";

      // Matches the filler skip that loadSettings does before reading optW.
      line += String.valueOf(87) + "|";
      line += String.valueOf(optW) + "|";
      line += String.valueOf(airforce) + "|";
      line += String.valueOf(optD0) + "|";
      line += String.valueOf(optE0) + "|";
      line += String.valueOf(optF0) + "|";
      line += String.valueOf(optG0) + "|";
      line += String.valueOf(optH0) + "|";
      line += String.valueOf(vibrateCombat) + "|";
      line += String.valueOf(optL0) + "|";
      line += String.valueOf(heroCowardUnits) + "|";
      line += String.valueOf(variation) + "|";
      line += String.valueOf(volumeButtons) + "|";
      line += String.valueOf(optP0) + "|";
      line += String.valueOf(optQ0) + "|";
      line += String.valueOf(optR0) + "|";
      line += String.valueOf(optS0) + "|";
      line += String.valueOf(optI0) + "|";

      // Thirty trailing fillers follow optI0; loadSettings stops after optI0 and never reads them.
      line += String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";
      line+=String.valueOf(87) + "|";

      // The record has no line terminator; readLine still returns it at end of stream.
      writer.write(line);
    }
    catch (IOException e)
    {
    }
    finally
    {
      if (writer != null)
      {
        try
        {
          // flush pushes the buffered characters into the file before close releases it.
          writer.flush();
          writer.close();
        }
        catch (IOException e)
        {
        }
      }
    }

    // Reached after any write attempt, including one whose IOException was swallowed, so the next
    // save happens only after another change is counted.
    AppState.pendingChanges=0;
  }
  /**
   * Options without a check in loadSettings, like this one, keep whatever integer the file holds.
   */
  public static int optLi = 5;
  public static int immersiveMode = 0;
  public static int developerAlerts = 1;
  public static int optLk0 = 1;
  public static int optLj0 = 0;
  /**
   * loadSettings accepts only 100, 140, 180, 220 and 255.
   */
  public static int alpha = 255;
  public static int optLr = 3;
  /**
   * Only -123 survives loadSettings unchanged; any other value ends as 1.
   */
  public static int optLh0 = 1;
  public static int vibrateMove = 0;
  public static int difficulty = 0;
  public static int historicalNotes = 1;
  public static int hardwareAcceleration = 0;
  public static int optLx = 1;
  public static int optA = 2;
  public static int optLm = 3;
  public static int optB = 0;
  public static int optLb0 = 80;
  public static int optLe0 = 0;
  public static int optLd0 = 0;
  public static int optLc0 = 1;
  public static int optLf0 = 0;
  public static int engineers = 1;
  public static int optLg0 = 0;
  public static int optLj = 77;
  public static int optLi0 = 1;
  public static int optLp = 0;
  public static int sendScores = 1;
  /**
   * Kept by loadSettings in 0..100 except 1, which becomes 100.
   */
  public static int generalsPercent = 100;
  public static int abbreviateLocation = 0;
  public static int lessUnits = 1;
  public static int abbreviateWarStatus = 0;
  public static int optK0 = 1;
  public static int allowMovingUnselected = 0;
  public static int optI = 4;
  public static int storms = 1;
  public static int minefields = 1;
  public static int hungarianUnits = 1;
  public static int optT = 0;
  public static int heroCowardUnits = 1;
  /**
   * Kept by loadSettings in 600..1400, otherwise reset to 800.
   */
  public static int minDialogTime = 800;
  /**
   * loadSettings accepts 1 and -123 and resets anything else to -123.
   */
  public static int optLz0 = -123;
  public static int roundedDisplay = 0;
  public static int mortars = 1;
  public static int optO = 4;
  public static int optLs0 = 0;
  public static int variation = 1;
  public static int optG0 = 1;
  public static int optH0 = 1;
  public static int optD0 = 15;
  public static int optZ = 1;
  public static int optLu = -2;
  /**
   * This initial value is outside the 0..9 range loadSettings enforces, so a load without a stored
   * value resets it to 5.
   */
  public static int optL0 = 51;
  public static int failsafeCopy = 1;
  public static int optLf = 28;
  public static int specialOrders = 1;
  public static int optA0 = 0;
  public static int optS = 0;
  public static int quotations = 1;
  public static int firstAid = 1;
  public static int optLr0 = 0;
  public static int optY = 4;
  public static int optLy0 = 1;
  /**
   * Forced to 0 at the end of every loadSettings run.
   */
  public static int setupMode = 0;
  public static int optLz = 1;
  public static int misclickTolerance = 3;
  public static int optE = 1;
  public static int optR = 0;
  public static int optV = 3;
  public static int optW = 1;
  public static int optE0 = 1;
  public static int airforce = 1;
  public static int optB0 = 2;
  public static int optLv = 3;
  public static int optU = 2;
  public static int optS0 = 2;
  public static int optR0 = 0;
  public static int optQ0 = 5;
  public static int optP0 = 3;
  public static int volumeButtons = 0;
  public static int tmpSystem = 0;
  public static int optLl0 = 1;
  /**
   * loadSettings accepts -123 and 1 through 5.
   */
  public static int mechFuelIssues = -123;
  public static int optLo = 0;
  public static int optI0 = 1;
  public static int optLw = 1;
  public static int optH = 1;
  public static int unitDepots = 1;
  public static int screenType = 1;
  /**
   * Not range-checked on load; saveSettings treats 900 as its default.
   */
  public static int optL = 900;
  public static int optG = -1;
  public static int unitHistory = 1;
  public static int optLx0 = 4;
  public static int antiTankGuns = 1;
  public static int optF0 = 1;
  public static int vibrateCombat = 0;
}
