package cvu.development.kiss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cvu.development.kiss.BLL.ServerCommunication.KissIntentService;
import cvu.development.kiss.UI.ActivityTermsAndConditions.ActivityTermsAndConditions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric, its host here: the host creates the app from the manifest; this
 * opens the launcher activity, delivers one GCM push as Google's service would, and opens the
 * Terms screen, printing what each shows. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		System.out.println(app.getClass().getSimpleName() + " " + BlowAKissApplication._AppVersionName
				+ " started " + Robolectric.buildActivity(launcher, launch).setup().get().getLocalClassName());
		
		deliverPush(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "You have a new message"));
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(KissIntentService.NOTIFICATION_ID);
		System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
				+ " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		
		Activity terms = Robolectric.buildActivity(ActivityTermsAndConditions.class, new Intent(app, ActivityTermsAndConditions.class)).setup().get();
		System.out.println("Terms screen:\n" + ((TextView) terms.findViewById(R.id.tcText)).getText());
	}
	
	/**
	 * Sends the broadcast as Google's service would, then runs the service that the receiver
	 * started until its worker is done.
	 */
	public static void deliverPush(Intent gcmIntent)
	{
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(gcmIntent);
		shadowOf(Looper.getMainLooper()).idle();
		runService(shadowOf(app).getNextStartedService());
	}
	
	public static void runService(Intent intent)
	{
		Robolectric.buildService(KissIntentService.class, intent).create().startCommand(0, 1);
		for (Looper looper : ShadowLooper.getAllLoopers())
		{
			shadowOf(looper).idle();
		}
	}
}
