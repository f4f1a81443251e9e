/*
 * Marker type with no methods, handed to reporting jobs as a handle.
 */
package com.bramezo.pwg.callback;

public abstract interface CancelToken
{
}
