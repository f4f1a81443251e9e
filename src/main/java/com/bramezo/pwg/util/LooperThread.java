/*
 * Thread that prepares a message Looper for itself and runs its loop.
 */
package com.bramezo.pwg.util;

import android.os.Looper;

class LooperThread extends Thread
{
  final CrashHandler owner;

  LooperThread(CrashHandler owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    Looper.prepare();
    Looper.loop();
  }
}
