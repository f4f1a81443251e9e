/*
 * Single-method listener that receives one value of type T.
 */
package com.bramezo.pwg.callback;

public interface Callback<T> {
   void onCallback(T param);
}
