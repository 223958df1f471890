package com.galvozo.balkancampaign;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Holds every option as a public static int and keeps them in one private file, "settings.txt", as
 * a single line of '|'-separated integers.
 */
public class GameSettings
{
  private final SettingsFile store = new SettingsFile();
  /**
   * Written as the first field of the file and compared exactly on load. A file carrying any other
   * number is ignored and all defaults are kept, so this must change whenever the field layout
   * changes.
   */
  private final int formatVersion = 1000;

  /**
   * Reads the settings file once per process, range-checks every option and returns the value
   * stored in the second field, raised to at least 56.
   */
  public int loadSettings(Context context)
  {
    // After the first call the file is not read again. Later calls return AppState.cached and
    // leave the static options as they are.
    if(AppState.loaded){
      return AppState.cached;
    }
    // This is set before any reading, so a load that throws partway still counts as done and is
    // not retried.
    AppState.loaded=true;
    // This is the fallback returned when the file gives no value. It is still subject to the lower
    // bound of 56 further down.
    int result = 143;

    FileInputStream inputStream = null;
    try
    {
      inputStream = context.openFileInput("settings.txt");
      // Each field spans from f0 up to the next '|' at f1. The pattern "f0 = f1 + 1; f1 = indexOf"
      // then steps to the following field.
      if (inputStream != null)
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream), 4000);
        String line;

        line = in.readLine();
        if (line != null)
        {
          int f0 = 0;
          int f1;
          int version;

          f1 = line.indexOf("|", f0);
          // The test f1 > 0 requires a separator that is not the first character, so a line
          // starting with '|' or having none is ignored.
          if (f1 > 0)
          {
            version = Integer.parseInt(line.substring(f0, f1));
            if (version == formatVersion)
            {
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              // This second field is what saveSettings writes as screenHeight.
              result = Integer.parseInt(line.substring(f0, f1));

              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              failsafeCopy = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              misclickTolerance = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              roundedDisplay = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLf = Integer.parseInt(line.substring(f0, f1));
              // skip the filler field
              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              optLi = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              immersiveMode = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              developerAlerts = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              vibrateMove = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              sendScores = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLj = Integer.parseInt(line.substring(f0, f1));

              // A filler field is skipped here. Its value is never parsed, since saveSettings
              // always writes 87 in this position. The same skip appears before each later group.
              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              engineers = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optI = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              quotations = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLz0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              allowMovingUnselected = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              hardwareAcceleration = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              historicalNotes = Integer.parseInt(line.substring(f0, f1));

              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              difficulty = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLu = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              unitDepots = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              tmpSystem = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              abbreviateWarStatus = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              storms = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optA0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              screenType = Integer.parseInt(line.substring(f0, f1));

              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              optL = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLz = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLv = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optA = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              abbreviateLocation = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              percent = Integer.parseInt(line.substring(f0, f1));

              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              optLx = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLi0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLm = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optY = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLo = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optZ = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optO = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLw = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLb0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLc0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              setupMode = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optS = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLd0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLe0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optB = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLf0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLg0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optR = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLp = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLh0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optB0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optT = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              hungarianUnits = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optE = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              alpha = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              minefields = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optU = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              lessUnits = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optG = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optH = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLj0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              unitHistory = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLr = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLk0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optK0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLx0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optLl0 = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              optV = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              mortars = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              antiTankGuns = Integer.parseInt(line.substring(f0, f1));
              f0 = f1 + 1; f1 = line.indexOf("|", f0);
              firstAid = Integer.parseInt(line.substring(f0, f1));

              // fields below may be missing in older files
              // They are read behind a marker that is not a number: where a field is missing, the
              // search starts over at index 0 and fails on the marker, which ends the scan there
              // instead of reading the version and height into later options.
              line = "end|end" + line.substring(f1); f1 = 7;
              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0)
              {
                minDialogTime = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0)
              {
                optLr0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0)
              {
                optLs0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0)
              {
                optLy0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0)
              {
                mechFuelIssues = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0)
              {
                specialOrders = Integer.parseInt(line.substring(f0, f1));
              }

              // A second filler field sits between the two optional groups, just as saveSettings
              // writes one before optW.
              f0 = f1 + 1; f0 = line.indexOf("|", f0) + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optW = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                airforce = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optD0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optE0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optF0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optG0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optH0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                vibrateCombat = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optL0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                heroCowardUnits = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                variation = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                volumeButtons = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optP0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optQ0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optR0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                optS0 = Integer.parseInt(line.substring(f0, f1));
              }
              f0 = f1 + 1;
              f1 = line.indexOf("|", f0);
              if (f1 > 0){
                // Anything after optI0, including the run of filler fields written at the end, is
                // never read.
                optI0 = Integer.parseInt(line.substring(f0, f1));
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
      // The stream is closed whether parsing finished, failed with an IOException, or stopped
      // early on a version mismatch.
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
      optI0 = 1; AppState.pendingChanges++;
    }
    if(optS0 <0 || optS0 >5){
      optS0 = 2; AppState.pendingChanges++;
    }
    if(optR0 <0 || optR0 >1){
      optR0 = 0; AppState.pendingChanges++;
    }
    if(optQ0 <0 || optQ0 >7){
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
    if(optL0 <0 || optL0 >9){
      optL0 = 5; AppState.pendingChanges++;
    }
    // Here -123 is accepted as a value in its own right next to 1..5. The same pair (-123 or 1) is
    // the whole allowed set for several options below.
    if(mechFuelIssues==-123 || mechFuelIssues==1 || mechFuelIssues==2 || mechFuelIssues==3 || mechFuelIssues==4 || mechFuelIssues==5){
    }else{
      mechFuelIssues=-123; AppState.pendingChanges++;
    }
    // Negative percentages become 0, and 0 itself is kept.
    if(percent<0){
      percent = 0; AppState.pendingChanges++;
    }
    // Besides values above 100, exactly 1 is also mapped to 100, so 2..100 and 0 are the only
    // values that pass unchanged.
    if(percent==1 || percent>100){
      percent = 100; AppState.pendingChanges++;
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
    if(optF0 == 1 || optF0==-123){
    }else{
      optF0 = 1; AppState.pendingChanges++;
    }
    if(optE0 == 1 || optE0==-123){
    }else{
      optE0 = 1; AppState.pendingChanges++;
    }
    if(optD0 <0 || optD0 >25){
      optD0 = 15; AppState.pendingChanges++;
    }
    if(airforce == 1 || airforce==-123){
    }else{
      airforce = 1; AppState.pendingChanges++;
    }
    // Only 0 and 1 are allowed here.
    if(optA0 == 1 || optA0==0){
    }else{
      optA0 = 0; AppState.pendingChanges++;
    }
    if(optB0 <0 || optB0 >5){
      optB0 = 1; AppState.pendingChanges++;
    }
    if(optLz0==1 || optLz0 == -123){
    }else{
      optLz0 = -123; AppState.pendingChanges++;
    }
    // The allowed set is written out as 0..5, which is the same as a range check.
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
    // Unlike most options, this range starts at 1, so 0 is treated as invalid.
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
    if(lessUnits<1 || lessUnits>5){
      lessUnits = 1;
      AppState.pendingChanges++;
    }
    if(optU<1 || optU>3){
      optU = 2;
      AppState.pendingChanges++;
    }
    // Only these five alpha levels are kept. Any other value, such as 200, becomes 255.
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
    // Only -123 passes here. Every other value, including the field's initial value of 1, is
    // replaced by 1 and counted as invalid.
    if(optLh0 != -123){
      optLh0 = 1;
      AppState.pendingChanges++;
    }
    if(optLp<0 || optLp>1){
      optLp = 0;
      AppState.pendingChanges++;
    }


    // This lower bound applies to both a value read from the file and the 143 fallback. Example: a
    // stored 40 is returned as 56.
    if (result < 56)
    {
      result = 56;
    }

    // This option is always 0 after loading, whatever the file held. The validation above cannot
    // change that.
    setupMode=0;

    AppState.cached=result;
    return result;
  }

  /**
   * Writes all options back in the exact order loadSettings reads them, with screenHeight stored
   * in the second field.
   */
  public void saveSettings(Context context, int screenHeight)
  {
    // When no option was flagged since the last save, writing is skipped entirely, even if options
    // were changed.
    if(AppState.pendingChanges<1){
      return;
    }
    // The old file is cleared first, so settings that are all back at their defaults leave no
    // file behind. openFileOutput with MODE_PRIVATE also truncates it.
    this.store.clear(context, "settings.txt");
    // nothing to write while every option still has its default value
    if(optI0 ==1 && optS0 ==2 && optR0 ==0 && optQ0 ==5 && optP0 ==3 && volumeButtons ==0 && variation ==1 && heroCowardUnits ==1 && optL0 ==5 && optK0 ==1 && hardwareAcceleration ==0 && vibrateCombat ==0 && optH0 ==1 && failsafeCopy ==1 && optG0 ==1 && misclickTolerance ==3 && optLf ==28 && historicalNotes ==1 && difficulty ==0 && optLi ==5 && optLj ==77 && roundedDisplay ==0 && unitDepots ==1 && optLm ==3 && engineers ==1 && optLo ==0 && optLp ==0 && alpha ==255 && optLr ==3 && immersiveMode ==0 && developerAlerts ==1 && optLu ==-2 && optLv ==3 && optLw ==1 && optLx ==1 && screenType ==1 && optLz ==1 && optA ==2 && optB ==0 && tmpSystem ==0 && percent ==100 && optE ==1 && lessUnits ==1 && optG ==-1 && optH ==1 && optI ==4 && abbreviateWarStatus ==0 && storms ==1 && optL ==900 && abbreviateLocation ==0 && quotations ==1 && optO ==4 && setupMode ==0 && sendScores ==1 && optR ==0 && optS ==0 && optT ==0 && optU ==2 && optV ==3 && optW ==1 && allowMovingUnselected ==0 && optY ==4 && optZ ==1 && vibrateMove ==0 && optLb0 ==80 && optLc0 ==1 && optLd0 ==0 && optLe0 ==0 && optLf0 ==0 && optLg0 ==0 && optLh0 ==1 && optLi0 ==1 && optLj0 ==0 && optLk0 ==1 && optLl0 ==1 && antiTankGuns ==1 && firstAid ==1 && unitHistory ==1 && mortars ==1 && minDialogTime ==800 && optLr0 ==0 && optLs0 ==0 && mechFuelIssues ==-123 && specialOrders ==1 && minefields ==1 && hungarianUnits ==1 && optLx0 ==4 && optLy0 ==1 && optLz0 ==-123 && optA0 ==0 && optB0 ==2 && airforce ==1 && optD0 ==15 && optE0 ==1 && optF0 ==1 ){
      return;
    }

    OutputStreamWriter writer = null;
    try
    {
      // The write goes to app-private storage under the same name that loadSettings opens.
      writer = new OutputStreamWriter(context.openFileOutput("settings.txt", Context.MODE_PRIVATE));
      // The line is built by string concatenation. Every field, including the last, ends with '|',
      // and the reader relies on that to find each field's end.
      String data0 = String.valueOf(formatVersion) + "|";
      data0 += String.valueOf(screenHeight) + "|";

      data0 += String.valueOf(failsafeCopy) + "|";
      data0 += String.valueOf(misclickTolerance) + "|";
      data0 += String.valueOf(roundedDisplay) + "|";
      data0 += String.valueOf(optLf) + "|";

      // These 87 values are filler fields. Their positions must match the skips in loadSettings.
      // Adding or removing one shifts every later option.
      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(optLi) + "|";
      data0 += String.valueOf(immersiveMode) + "|";
      data0 += String.valueOf(developerAlerts) + "|";
      data0 += String.valueOf(vibrateMove) + "|";
      data0 += String.valueOf(sendScores) + "|";
      data0 += String.valueOf(optLj) + "|";

      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(engineers) + "|";
      data0 += String.valueOf(optI) + "|";
      data0 += String.valueOf(quotations) + "|";
      data0 += String.valueOf(optLz0) + "|";
      data0 += String.valueOf(allowMovingUnselected) + "|";
      data0 += String.valueOf(hardwareAcceleration) + "|";
      data0 += String.valueOf(historicalNotes) + "|";

      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(difficulty) + "|";
      data0 += String.valueOf(optLu) + "|";
      data0 += String.valueOf(unitDepots) + "|";
      data0 += String.valueOf(tmpSystem) + "|";
      data0 += String.valueOf(abbreviateWarStatus) + "|";
      data0 += String.valueOf(storms) + "|";
      data0 += String.valueOf(optA0) + "|";
      data0 += String.valueOf(screenType) + "|";

      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(optL) + "|";
      data0 += String.valueOf(optLz) + "|";
      data0 += String.valueOf(optLv) + "|";
      data0 += String.valueOf(optA) + "|";
      data0 += String.valueOf(abbreviateLocation) + "|";
      data0 += String.valueOf(percent) + "|";


      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(optLx) + "|";
      data0 += String.valueOf(optLi0) + "|";
      data0 += String.valueOf(optLm) + "|";
      data0 += String.valueOf(optY) + "|";
      data0 += String.valueOf(optLo) + "|";
      data0 += String.valueOf(optZ) + "|";
      data0 += String.valueOf(optO) + "|";
      data0 += String.valueOf(optLw) + "|";
      data0 += String.valueOf(optLb0) + "|";
      data0 += String.valueOf(optLc0) + "|";
      data0 += String.valueOf(setupMode) + "|";
      data0 += String.valueOf(optS) + "|";
      data0 += String.valueOf(optLd0) + "|";
      data0 += String.valueOf(optLe0) + "|";
      data0 += String.valueOf(optB) + "|";
      data0 += String.valueOf(optLf0) + "|";
      data0 += String.valueOf(optLg0) + "|";
      data0 += String.valueOf(optR) + "|";
      data0 += String.valueOf(optLp) + "|";
      data0 += String.valueOf(optLh0) + "|";
      data0 += String.valueOf(optB0) + "|";
      data0 += String.valueOf(optT) + "|";
      data0 += String.valueOf(hungarianUnits) + "|";
      data0 += String.valueOf(optE) + "|";
      data0 += String.valueOf(alpha) + "|";
      data0 += String.valueOf(minefields) + "|";
      data0 += String.valueOf(optU) + "|";
      data0 += String.valueOf(lessUnits) + "|";
      data0 += String.valueOf(optG) + "|";
      data0 += String.valueOf(optH) + "|";
      data0 += String.valueOf(optLj0) + "|";
      data0 += String.valueOf(unitHistory) + "|";
      data0 += String.valueOf(optLr) + "|";
      data0 += String.valueOf(optLk0) + "|";
      data0 += String.valueOf(optK0) + "|";
      data0 += String.valueOf(optLx0) + "|";
      data0 += String.valueOf(optLl0) + "|";
      data0 += String.valueOf(optV) + "|";
      data0 += String.valueOf(mortars) + "|";
      data0 += String.valueOf(antiTankGuns) + "|";
      data0 += String.valueOf(firstAid) + "|";

      // This filler separates the required fields from the first optional group. The reader skips
      // it before parsing width.
      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(minDialogTime) + "|";
      data0 += String.valueOf(optLr0) + "|";
      data0 += String.valueOf(optLs0) + "|";

      // No filler is written between optLs0 and optLy0, and the reader expects none there.
      data0 += String.valueOf(optLy0) + "|";
      data0 += String.valueOf(mechFuelIssues) + "|";
      data0 += String.valueOf(specialOrders) + "|";

      data0 += String.valueOf(87) + "|";
      data0 += String.valueOf(optW) + "|";
      data0 += String.valueOf(airforce) + "|";
      data0 += String.valueOf(optD0) + "|";
      data0 += String.valueOf(optE0) + "|";
      data0 += String.valueOf(optF0) + "|";
      data0 += String.valueOf(optG0) + "|";
      data0 += String.valueOf(optH0) + "|";
      data0 += String.valueOf(vibrateCombat) + "|";
      data0 += String.valueOf(optL0) + "|";
      data0 += String.valueOf(heroCowardUnits) + "|";
      data0 += String.valueOf(variation) + "|";
      data0 += String.valueOf(volumeButtons) + "|";
      data0 += String.valueOf(optP0) + "|";
      data0 += String.valueOf(optQ0) + "|";
      data0 += String.valueOf(optR0) + "|";
      data0 += String.valueOf(optS0) + "|";
      data0 += String.valueOf(optI0) + "|";

      // The 30 trailing fillers are written but never read back.
      data0 += String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";
      data0+=String.valueOf(87) + "|";

      // An IOException during the write is swallowed, so a failed save leaves the file cleared or
      // partly written without any signal.
      writer.write(data0);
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
          // Flush comes before close so the buffered line reaches the file. Errors from either
          // call are ignored.
          writer.flush();
          writer.close();
        }
        catch (IOException e)
        {
        }
      }
    }

    // This reset runs even if the write failed. A further save then does nothing until some option
    // is flagged again.
    AppState.pendingChanges=0;
  }
  /**
   * These initial values are the defaults that survive when the file is absent or a field is
   * missing.
   */
  public static int optLi = 5;
  public static int immersiveMode = 0;
  public static int developerAlerts = 1;
  public static int optLk0 = 1;
  public static int optLj0 = 0;
  public static int alpha = 255;
  public static int optLr = 3;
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
  public static int percent = 100;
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
  public static int minDialogTime = 800;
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
   * This starts at 51, while the validation range for this option is 0..9, so the first load
   * resets it to 5 and counts it as invalid.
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
  public static int mechFuelIssues = -123;
  public static int optLo = 0;
  public static int optI0 = 1;
  public static int optLw = 1;
  public static int optH = 1;
  public static int unitDepots = 1;
  public static int screenType = 1;
  public static int optL = 900;
  public static int optG = -1;
  public static int unitHistory = 1;
  public static int optLx0 = 4;
  public static int antiTankGuns = 1;
  public static int optF0 = 1;
  public static int vibrateCombat = 0;
}
