package com.bramezo.pwg.callback;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Static entry points that run work behind a progress dialog and deliver the outcome through a
 * success and an error callback.
 */
public class TaskRunner
{
  // time of the last "no network" toast, used to throttle repeated toasts
  static long lastErrorToastTime = 0L;

  /**
   * paramInt is a string resource id used as the dialog title; the job's return value goes to the
   * success callback.
   */
  public static <T> void executeWithJob(Context paramContext, int paramInt, ReportingJob<T> paramReportingJob, Callback<T> paramCallback1, Callback<Exception> paramCallback2)
  {
    new ProgressLoadTask(paramContext, paramInt, paramReportingJob, paramCallback1, paramCallback2).execute((Void[]) null);
  }

  /**
   * Both ints are string resource ids for title and message; the dialog is always shown and cannot
   * be cancelled.
   */
  public static <T> void executeWithMessages(Context paramContext, int paramInt1, int paramInt2, Callable<T> paramCallable, Callback<T> paramCallback1, Callback<Exception> paramCallback2)
  {
    executeWithFlag(paramContext, paramInt1, paramInt2, paramCallable, paramCallback1, paramCallback2, false);
  }

  /**
   * paramBoolean1 makes the dialog cancelable and paramBoolean2 decides whether it is shown;
   * ProgressTask takes them in the opposite order.
   */
  public static <T> void executeWithTitle(Context paramContext, CharSequence paramCharSequence1, CharSequence paramCharSequence2, Callable<T> paramCallable, Callback<T> paramCallback1, Callback<Exception> paramCallback2, boolean paramBoolean1, boolean paramBoolean2)
  {
    new ProgressTask(paramContext, paramBoolean2, paramCharSequence1, paramCharSequence2, paramBoolean1, paramCallback2, paramCallable, paramCallback1).execute((Void[]) null);
  }

  /**
   * Always shows the dialog; paramBoolean only sets whether it can be cancelled.
   */
  public static <T> void executeWithFlag(Context paramContext, int paramInt1, int paramInt2, Callable<T> paramCallable, Callback<T> paramCallback1, Callback<Exception> paramCallback2, boolean paramBoolean)
  {
    executeWithTitle(paramContext, paramContext.getString(paramInt1), paramContext.getString(paramInt2), paramCallable, paramCallback1, paramCallback2, paramBoolean, true);
  }

  /**
   * The operation starts on the calling thread right after the dialog appears. Both callbacks are
   * wrapped to dismiss the dialog.
   */
  public static <T> void executeWithDialog(Context paramContext, int paramInt1, int paramInt2, Operation<T> paramOperation, Callback<T> paramCallback1, Callback<Exception> paramCallback2)
  {
    ProgressDialog localDialog = ProgressDialog.show(paramContext, paramContext.getString(paramInt1), paramContext.getString(paramInt2));
    paramOperation.run(new DismissingCallback(localDialog, paramCallback1), new DismissingCallback(localDialog, paramCallback2));
  }
}
