/*
 * Callback receiving a billing result together with its detailed billing result.
 */
package app.net.callback;

import app.billing.BillingResult;
import app.billing.DetailedBillingResult;

public interface DetailedResultCallback {
  void onResult(BillingResult billingResult, DetailedBillingResult detailedBillingResult);
}
