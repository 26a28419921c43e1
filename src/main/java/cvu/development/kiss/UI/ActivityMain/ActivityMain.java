package cvu.development.kiss.UI.ActivityMain;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import cvu.development.kiss.BlowAKissApplication;
import cvu.development.kiss.ThirdParty.Billing.PlayBilling;

public class ActivityMain extends ActionBarActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		BlowAKissApplication.getInstance().setMainActivity(this);
	}
	
	/**
	 * The product id of the subscription that Google Play billing reports as owned, "" when none.
	 */
	public String getBillingType()
	{
		return PlayBilling.getOwnedSubscription();
	}
}
