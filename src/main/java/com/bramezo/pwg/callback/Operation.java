/*
 * Asynchronous job that reports a result or an exception through the given callbacks.
 */
package com.bramezo.pwg.callback;

public interface Operation<T> {
   void run(Callback<T> successCallback, Callback<Exception> errorCallback);
}
