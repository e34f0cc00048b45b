// Stand-in for the Play Billing client internals (billing.ConfigProvider, not served here): the
// client's configuration holder, which the app only keeps a reference to.
package billing;

public final class ConfigProvider {
}
