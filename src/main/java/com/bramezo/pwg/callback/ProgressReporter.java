/*
 * Cancel token given to a ReportingJob, holding the task that created it.
 */
package com.bramezo.pwg.callback;

class ProgressReporter
  implements CancelToken
{
  final ProgressLoadTask owner;

  ProgressReporter(ProgressLoadTask owner)
  {
    this.owner = owner;
  }
}
