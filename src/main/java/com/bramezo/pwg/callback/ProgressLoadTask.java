/*
 * Runs a ReportingJob off the main thread behind a determinate horizontal progress dialog, then
 * hands the outcome to a callback. onPreExecute builds and shows the dialog. doInBackground runs
 * the job through call, which turns any exception into the error field and a null result.
 * onPostExecute dismisses the dialog and picks the callback. Progress arrives through
 * onProgressUpdate, and only the first value is used.
 */
package com.bramezo.pwg.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

final class ProgressLoadTask extends AsyncTask
{
  final Context context;

  final int titleResId;

  /**
   * Null until call catches an exception or onPostExecute sees a cancel; a null value there
   * selects the success callback.
   */
  private Exception error = null;

  final ReportingJob job;

  private ProgressDialog progressDialog;

  final Callback successCallback;

  final Callback errorCallback;

	/**
	 * titleResId is a string resource id used as the dialog title.
	 */
	ProgressLoadTask(Context context, int titleResId,
			ReportingJob job, Callback successCallback,
			Callback errorCallback) {
		this.context = context;
		this.titleResId = titleResId;
		this.job = job;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

  @Override
  public Object doInBackground(Object[] params)
  {
    return call((Void[]) params);
  }

  @Override
  public void onProgressUpdate(Object[] values)
  {
    updateProgress((Integer[]) values);
  }

  @Override
  public void onPreExecute()
  {
	this.progressDialog = new ProgressDialog(this.context);
    this.progressDialog.setTitle(this.titleResId);
    this.progressDialog.setIcon(android.R.drawable.ic_menu_save);
    this.progressDialog.setIndeterminate(false);
    // The horizontal style displays the determinate progress value.
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    this.progressDialog.show();
    super.onPreExecute();
  }

  /**
   * AsyncTask runs this on a worker thread and passes its return value to onPostExecute on the
   * main thread afterwards, so the error written here is visible there.
   */
  public Object call(Void... arg1) {
    Object result = null;
    try { 
    	result = this.job.run(new ProgressReporter(this)); 
    } catch (Exception e) {
    	this.error = e;
    	result = null;
    }
    return result;
   }

  public void updateProgress(Integer... values)
  {
    this.progressDialog.setProgress(values[0]);
  }

  @Override
  public void onPostExecute(Object result)
  {
    try {
    	progressDialog.dismiss();
    } catch (Exception e) {
    	Log.e("Error", e.getLocalizedMessage());
    }
    
    if (super.isCancelled()) {
      this.error = new CancelledException();
    }
    if (this.error == null) {
      this.successCallback.onCallback(result);
    } else {
      if (this.errorCallback == null) {
    	  // without an error callback the error is only logged
      	Log.e("Error", error.toString());
      }
      else
        this.errorCallback.onCallback(this.error);
    }

    super.onPostExecute(result);
  }
}
