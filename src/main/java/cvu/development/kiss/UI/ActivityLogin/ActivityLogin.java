package cvu.development.kiss.UI.ActivityLogin;

import android.support.v7.app.ActionBarActivity;

/**
 * The launcher, opened also by tapping a push notification.
 */
public class ActivityLogin extends ActionBarActivity 
{
}
