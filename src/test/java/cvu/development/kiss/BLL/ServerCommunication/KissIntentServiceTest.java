/*
 * Robolectric tests of the push path: each sends a GCM intent through AppStart's helpers and then
 * inspects the posted notifications and the latest wake lock.
 */
package cvu.development.kiss.BLL.ServerCommunication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cvu.development.kiss.AppStart;
import cvu.development.kiss.UI.ActivityLogin.ActivityLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class KissIntentServiceTest
{
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	
	/**
	 * GoogleCloudMessaging reads the message type from the message_type extra and treats its
	 * absence as a plain message.
	 */
	private static Intent gcm()
	{
		return new Intent("com.google.android.c2dm.intent.RECEIVE");
	}
	
	@Test
	public void pushMessagePostsNotificationThatOpensLogin()
	{
		// Sent as a broadcast so the wakeful receiver takes a wake lock, which the check at the
		// end expects to be released.
		AppStart.deliverPush(gcm().putExtra("message", "Hello"));
		
		Notification notification = notifications.getNotification(KissIntentService.NOTIFICATION_ID);
		assertEquals("Indian Match", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
		assertEquals("Hello", notification.tickerText);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ActivityLogin.class.getName(), tap.getComponent().getClassName());
		// Flags are compared for exact equality, so adding or dropping any flag on the tap intent
		// fails here.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
	
	@Test
	public void deletedMessagesPostNothingAndReleaseWakeLock()
	{
		// A deleted_messages type posts nothing but still releases the wake lock.
		AppStart.deliverPush(gcm().putExtra("message_type", "deleted_messages"));
		
		assertTrue(notifications.getAllNotifications().isEmpty());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
	
	@Test
	public void emptyExtrasPostNothing()
	{
		// Runs the service directly, bypassing the receiver, so no wake lock is taken and only the
		// absence of a notification is checked.
		AppStart.runService(gcm().putExtras(new Bundle()));
		
		assertTrue(notifications.getAllNotifications().isEmpty());
	}
}
