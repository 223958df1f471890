package com.galvozo.balkancampaign;

import android.content.Context;

/**
 * The app-private file that holds the settings.
 */
public class SettingsFile
{
  /**
   * Deletes the named private file, if there is one.
   */
  public void clear(Context context, String name)
  {
    // The boolean result is ignored, so a missing file is not an error.
    context.deleteFile(name);
  }
}
