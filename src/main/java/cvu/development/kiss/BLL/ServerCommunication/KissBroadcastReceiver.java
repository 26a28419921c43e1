package cvu.development.kiss.BLL.ServerCommunication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM messages and hands each to KissIntentService under a wake lock, which the service
 * releases when it is done.
 */
public class KissBroadcastReceiver extends WakefulBroadcastReceiver 
{
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        startWakefulService(context, intent.setClass(context, KissIntentService.class));
    }
}
