/*
 * Runs a Callable off the main thread, optionally behind an indeterminate progress dialog, and
 * reports the value or the exception to callbacks. Before starting it checks the network. With no
 * network it only shows a throttled toast, using a timestamp shared through TaskRunner, and
 * creates no dialog. A cancelable dialog gets a listener that cancels this task. After the run the
 * dialog is dismissed, and the success callback gets the result unless an exception or a cancel
 * was recorded.
 */
package com.bramezo.pwg.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bramezo.pwg.util.NetworkUtil;

import java.util.concurrent.Callable;

final class ProgressTask extends AsyncTask
{
  final boolean cancelable;

  final Context context;

  private Exception error = null;

  final Callable callable;

  private ProgressDialog progressDialog;

  final boolean showProgress;

  final CharSequence title;

  final CharSequence message;

  final Callback successCallback;

  final Callback errorCallback;

  ProgressTask(Context context, boolean showProgress, CharSequence title, CharSequence message, boolean cancelable, Callback errorCallback, Callable callable, Callback successCallback)
  {
    this.context = context;
    this.showProgress = showProgress;
    this.title = title;
    this.message = message;
    this.cancelable = cancelable;
    this.errorCallback = errorCallback;
    this.callable = callable;
    this.successCallback = successCallback;
  }

  @Override
  public Object doInBackground(Object[] params)
  {
    return call((Void[]) params);
  }

	@Override
	public void onPreExecute()
	{
		if (!NetworkUtil.isNetworkAvailable(context)) {
			// show the toast at most once every two seconds
			if (System.currentTimeMillis()
					- TaskRunner.lastErrorToastTime > 2000L) {
				Toast.makeText(context, 2131099923,
						Toast.LENGTH_SHORT).show();
			}
			// Refreshed on every offline call, even when no toast shows. So calls at 0, 1500 and
			// 3000 ms toast only at 0, because each gap is 1500 ms.
			TaskRunner.lastErrorToastTime = System.currentTimeMillis();
		} else {
			if (this.showProgress) {
				this.progressDialog = ProgressDialog.show(this.context,
						this.title, this.message, true, this.cancelable);
			}
			if (this.cancelable && this.progressDialog != null) {
				this.progressDialog
						.setOnCancelListener(new CancelListener(this));
			}
			super.onPreExecute();
		}
	}

  public Object call(Void... arg1)
  {
    Object result = null;
    try
    {
      result = this.callable.call();
    }
    catch (Exception e) {
      this.error = e;
      result = null;
    }
    return result;
  }

  @Override
  public void onPostExecute(Object result)
  {
    try {	
    	// With no dialog created, because showProgress was false or the network was down, the
    	// field is null and the resulting exception is caught and logged.
    	progressDialog.dismiss();
    } catch (Exception e) {
    	Log.e("Error", e.toString());
    }

    if (super.isCancelled())
    {
      this.error = new CancelledException();
    }

    if (this.error == null)
      this.successCallback.onCallback(result);
    else if (this.errorCallback == null)
    {
    	if(this.error != null) {
    		Log.e("Error", error.toString());
    	}
    }
    else {
      this.errorCallback.onCallback(this.error);
    }

    super.onPostExecute(result);
  }
}
