/*
 * Handles push messages from Google Cloud Messaging on a worker thread. onHandleIntent reads the
 * message type from the incoming intent, and for a normal data message it passes the "message"
 * extra to sendNotification, which posts a system notification. Send-error and deleted types, and
 * intents with empty extras, post nothing. Every path ends with
 * KissBroadcastReceiver.completeWakefulIntent.
 */
package cvu.development.kiss.BLL.ServerCommunication;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import cvu.development.kiss.BlowAKissApplication;
import cvu.development.kiss.R;
import cvu.development.kiss.UI.ActivityLogin.ActivityLogin;

public class KissIntentService extends IntentService 
{
    /**
     * The same ID is used for every notification posted here, so a newer message replaces the one
     * still showing instead of stacking beside it.
     */
    public static final int NOTIFICATION_ID = 1;
    
    private static final String LOG_TAG = "BlowAKiss" + KissIntentService.class.getName();
    
    private NotificationManager mNotificationManager;
    
    public KissIntentService() 
    {
        super("KissIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) 
    {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        
        String messageType = gcm.getMessageType(intent);

        // An intent with an empty extras bundle skips every type check and goes straight to
        // completion below.
        if (!extras.isEmpty()) 
        {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) 
            {
            	
            } 
            else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) 
            {
            	
            } 
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) 
            {
            	// Post notification of received message.        	
            	Log.i(LOG_TAG, "GCM Completed work @ " + SystemClock.elapsedRealtime());
                sendNotification(extras.getString("message"));
                Log.i(LOG_TAG, "GCM Received: " + extras.toString());
            }
        }
        
        // This sits outside the if, so it also runs for empty extras and for the message types
        // that are ignored.
        KissBroadcastReceiver.completeWakefulIntent(intent);
    }
    
    private void sendNotification(String msg) 
    {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent intent = new Intent(this, ActivityLogin.class);
        // Tapping the notification starts ActivityLogin as the root of a fresh task: CLEAR_TASK
        // works together with NEW_TASK and discards any activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // AutoCancel removes the notification once it is tapped. The vibrate pattern waits 1000
        // ms, vibrates for 1000 ms, pauses for 1000 ms, vibrates for 1000 ms and pauses for 1000
        // ms, so the phone buzzes twice.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                                                .setSmallIcon(R.drawable.ic_launcher)
                                                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                                                .setContentTitle(BlowAKissApplication._APP_NAME)
                                                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                                                .setVibrate(new long[] {1000, 1000, 1000, 1000, 1000})
                                                .setTicker(msg)
                                                .setContentText(msg)
                                                .setAutoCancel(true);

        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
