package app.billing;

/** A billing reply, as app.net.callback's callbacks are typed; nothing reads its members. */
public class BillingDetail {
}
