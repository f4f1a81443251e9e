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
   * titleId is a string resource id used as the dialog title; the job's return value goes to the
   * success callback.
   */
  public static <T> void executeWithJob(Context context, int titleId, ReportingJob<T> job, Callback<T> successCallback, Callback<Exception> errorCallback)
  {
    new ProgressLoadTask(context, titleId, job, successCallback, errorCallback).execute((Void[]) null);
  }

  /**
   * Both ints are string resource ids for title and message; the dialog is always shown and cannot
   * be cancelled.
   */
  public static <T> void executeWithMessages(Context context, int titleId, int messageId, Callable<T> callable, Callback<T> successCallback, Callback<Exception> errorCallback)
  {
    executeWithFlag(context, titleId, messageId, callable, successCallback, errorCallback, false);
  }

  /**
   * cancelable sets whether the dialog can be cancelled and showProgress whether it is shown;
   * ProgressTask takes them in the opposite order.
   */
  public static <T> void executeWithTitle(Context context, CharSequence title, CharSequence message, Callable<T> callable, Callback<T> successCallback, Callback<Exception> errorCallback, boolean cancelable, boolean showProgress)
  {
    new ProgressTask(context, showProgress, title, message, cancelable, errorCallback, callable, successCallback).execute((Void[]) null);
  }

  /**
   * Always shows the dialog; cancelable only sets whether it can be cancelled.
   */
  public static <T> void executeWithFlag(Context context, int titleId, int messageId, Callable<T> callable, Callback<T> successCallback, Callback<Exception> errorCallback, boolean cancelable)
  {
    executeWithTitle(context, context.getString(titleId), context.getString(messageId), callable, successCallback, errorCallback, cancelable, true);
  }

  /**
   * The operation starts on the calling thread right after the dialog appears. Both callbacks are
   * wrapped to dismiss the dialog.
   */
  public static <T> void executeWithDialog(Context context, int titleId, int messageId, Operation<T> operation, Callback<T> successCallback, Callback<Exception> errorCallback)
  {
    ProgressDialog dialog = ProgressDialog.show(context, context.getString(titleId), context.getString(messageId));
    operation.run(new DismissingCallback(dialog, successCallback), new DismissingCallback(dialog, errorCallback));
  }
}
