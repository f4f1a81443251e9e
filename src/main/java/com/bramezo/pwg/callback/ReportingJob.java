/*
 * Work that returns a value and gets a cancel token while it runs.
 */
package com.bramezo.pwg.callback;

public abstract interface ReportingJob<T>
{
  public abstract T run(CancelToken cancelToken);
}
