/*
 * RxJava error handler that logs one fixed analytics event for the course activity. The throwable
 * itself is neither recorded nor rethrown.
 */
package com.valmerix.activity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLoggingConsumer implements Consumer<Throwable> {

  private final JoinNewCourseActivity activity;

  public ErrorLoggingConsumer(final JoinNewCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(final Throwable throwable) throws Throwable {
    activity.analytics.logEvent("Er_atmptTest", null);
  }
}
