/*
 * Empty checked exception that the tasks pass to error callbacks on a cancel.
 */
package com.bramezo.pwg.callback;

public class CancelledException extends Exception
{
}
