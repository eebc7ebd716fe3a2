// Stand-in for com.google.android.gms.common.api.OptionalPendingResult (Google Play services base): a
// PendingResult that may already hold its result.
package com.google.android.gms.common.api;

public abstract class OptionalPendingResult<R extends Result> extends PendingResult<R> {
}
