/*
 * Callback receiving a billing result and its billing detail.
 */
package app.net.callback;

import app.billing.BillingDetail;
import app.billing.BillingResult;

public interface ResultCallback {
  void onResult(BillingResult billingResult, BillingDetail billingDetail);
}
