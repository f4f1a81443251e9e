package com.bramezo.pwg;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.bramezo.pwg.callback.Callback;
import com.bramezo.pwg.callback.Operation;
import com.bramezo.pwg.callback.ReportingJob;
import com.bramezo.pwg.callback.TaskRunner;

import java.util.concurrent.Callable;

/**
 * Thin wrappers over TaskRunner. Each one passes getActivity(), which is null when the fragment is
 * not attached, so call them only while the fragment is attached.
 */
public class AsyncFragment extends Fragment {
	/**
	 * Runs the callable in the background, showing the given message.
	 */
	protected <T> void doAsync(Callable<T> callable, Callback<T> onSuccess, Callback<Exception> onError,
		boolean closeKeyboard, String message) {
		// The title is passed as null, so only the message is given.
		TaskRunner.executeWithTitle(getActivity(), null, message, callable, onSuccess, onError, false,
			closeKeyboard);
	}

	/**
	 * Runs the callable in the background, showing the given title and message.
	 */
	protected <T> void doAsync(CharSequence title, CharSequence message, Callable<T> callable,
		Callback<T> onSuccess, boolean closeKeyboard) {
		// No error callback is passed, so failures reach no caller callback.
		TaskRunner.executeWithTitle(getActivity(), title, message, callable, onSuccess, null, false, closeKeyboard);
	}

	/**
	 * Runs the callable in the background without an error callback.
	 */
	protected <T> void doAsync(int messageId, int errorMessageId, Callable<T> callable, Callback<T> onSuccess) {
		// Same as the five-argument overload, with onError set to null.
		doAsync(messageId, errorMessageId, callable, onSuccess, null);
	}

	/**
	 * Runs the callable in the background, using string resources for the messages.
	 */
	protected <T> void doAsync(int messageId, int errorMessageId, Callable<T> callable, Callback<T> onSuccess,
		Callback<Exception> onError) {
		TaskRunner.executeWithMessages(getActivity(), messageId, errorMessageId, callable, onSuccess, onError);
	}

	/**
	 * Runs a progress-reporting job without an error callback.
	 */
	protected <T> void doProgressAsync(int messageId, ReportingJob<T> job, Callback<T> onSuccess) {
		doProgressAsync(messageId, job, onSuccess, null);
	}

	/**
	 * Runs a progress-reporting job.
	 */
	protected <T> void doProgressAsync(int messageId, ReportingJob<T> job, Callback<T> onSuccess,
		Callback<Exception> onError) {
		TaskRunner.executeWithJob(getActivity(), messageId, job, onSuccess, onError);
	}

	/**
	 * Runs an operation in the background, using string resources for the messages.
	 */
	protected <T> void doAsync(int messageId, int loadingTip, Operation<T> job, Callback<T> onSuccess,
		Callback<Exception> onError) {
		// The Operation parameter type separates this overload from the Callable one. The second
		// int is a loading tip, not an error message.
		TaskRunner.executeWithDialog(getActivity(), messageId, loadingTip, job, onSuccess, onError);
	}
	
	public void showMsg(String msg){
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
