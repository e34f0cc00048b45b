// Stand-in for the Play Billing client internals (billing.BillingClientImpl, not served here): the
// Tools tab only takes the client's config provider from the shared instance.
package billing;

public final class BillingClientImpl {
    private static final BillingClientImpl INSTANCE = new BillingClientImpl();
    private final ConfigProvider configProvider = new ConfigProvider();

    public static BillingClientImpl getInstance() {
        return INSTANCE;
    }

    public ConfigProvider configProvider() {
        return configProvider;
    }
}
