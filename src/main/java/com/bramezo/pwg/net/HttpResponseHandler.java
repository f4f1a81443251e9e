package com.bramezo.pwg.net;

/**
 * Callback of an HttpPoster request. Both methods are called on the main thread; subclasses override
 * the ones they need.
 *
 * @param <T> String for post, File for download
 */
public class HttpResponseHandler<T> {

	/** The request succeeded: the response body (post) or the downloaded file (download). */
	public void onSuccess(T t) {
	}

	/**
	 * The request failed.
	 *
	 * @param t the cause
	 * @param errorNo the HTTP status, or 0 when no answer came (416 on download: the file is complete)
	 * @param strMsg a description of the failure
	 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
