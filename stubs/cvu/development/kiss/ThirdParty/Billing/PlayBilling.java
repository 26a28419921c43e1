/*
 * Stand-in for Google Play billing, which can't be had here. It owns no subscription, so every
 * user is unpaid; only a test's own call to setOwnedSubscription changes that.
 */
package cvu.development.kiss.ThirdParty.Billing;

public class PlayBilling
{
    private static String _OwnedSubscription = "";

    /** The product id of the owned subscription, "" when none. */
    public static String getOwnedSubscription()
    {
        return _OwnedSubscription;
    }

    public static void setOwnedSubscription(String productId)
    {
        _OwnedSubscription = productId;
    }
}
