package com.galvozo.balkancampaign;

/**
 * The static state that the settings screen and GameSettings share for the life of the process.
 */
public class AppState
{
  /**
   * The single settings object for the process, whose loadSettings and saveSettings the screen and
   * tests both call.
   */
  public static GameSettings settings = new GameSettings();
  /** Set by the first loadSettings of the process. */
  public static boolean loaded = false;
  /** What that first loadSettings returned, handed back by later calls. */
  public static int cached = 0;
  /** Changes not yet saved: taps, and values that loadSettings put back to their defaults. */
  public static int pendingChanges = 0;
  /** The screen height that loadSettings returned, written back by every save of the screen. */
  public static int screenHeight = 0;
}
