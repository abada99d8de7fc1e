/*
 * Posts a reminder notification when a broadcast carries a non-negative notif_type. It picks one
 * of five message texts at random and uses the remote-config variant of that text when the user is
 * in that group. The tap target is a one-shot broadcast to NotifClickedReceiver carrying the text
 * number, variant flag and type, so the click is logged against the same values this impression is
 * logged with. The type also serves as both the pending-intent request code and the notification
 * id.
 */
package com.dorletro;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorririx.util.Utils;
import com.elvazo.photofun.R;
import com.gardadex.RemoteConfigHelper;

import java.util.Random;

public class NotifReceiver extends BroadcastReceiver {
    /**
     * Upper bound for the random text number. Raising it needs matching case branches and string
     * resources, or the message stays empty.
     */
    private static final int MAX_NUMBER_OF_NOTIFS = 5;
    /**
     * Used as both the channel id and the channel's visible name.
     */
    private static final String CHANNEL_ID = "com.elvazo.photofun";

    public NotifReceiver() {

    }

    @Override public void onReceive(Context context, Intent intent){

        int typeOfNotif = -1;

        if(intent.hasExtra("notif_type")){
            typeOfNotif = intent.getIntExtra("notif_type", -1);
        }

        // A missing or negative type ends here, so nothing is posted or logged.
        if(typeOfNotif < 0) return;


        String message = "";
        // generate some message notif


        int shuffledInt = new Random().nextInt(MAX_NUMBER_OF_NOTIFS) + 1;

        boolean isNewVersion = RemoteConfigHelper.isUserInGroupNewNotifs();

        // shuffledInt is nextInt(5) + 1, so it falls in 1..5 and each value selects one text. For
        // example, 3 picks notif_text3_new for the new-notifs group and notif_text3 otherwise.
        switch (shuffledInt){
            case 1:
                if(isNewVersion){
                    message = context.getResources().getString(R.string.notif_text1_new);
                } else {
                    message = context.getResources().getString(R.string.notif_text1);
                }
                break;

            case 2:
                if(isNewVersion){
                    message = context.getResources().getString(R.string.notif_text2_new);
                } else {
                    message = context.getResources().getString(R.string.notif_text2);
                }
                break;

            case 3:
                if(isNewVersion){
                    message = context.getResources().getString(R.string.notif_text3_new);
                } else {
                    message = context.getResources().getString(R.string.notif_text3);
                }
                break;

            case 4:
                if(isNewVersion){
                    message = context.getResources().getString(R.string.notif_text4_new);
                } else {
                    message = context.getResources().getString(R.string.notif_text4);
                }
                break;

            case 5:
                if(isNewVersion){
                    message = context.getResources().getString(R.string.notif_text5_new);
                } else {
                    message = context.getResources().getString(R.string.notif_text5);
                }
                break;
        }

        // set up receiver for this notif, the click should launch MainActivity






        Intent notifClickedIntent = new Intent(context, NotifClickedReceiver.class);
        notifClickedIntent.putExtra("notif_id_key", shuffledInt);
        notifClickedIntent.putExtra("new_notifs_variant", isNewVersion);
        notifClickedIntent.putExtra("notif_type", typeOfNotif);
        // The request code is the type, so a later notification of the same type reuses this
        // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras with the new text number.
        // FLAG_ONE_SHOT lets it fire only once.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, typeOfNotif, notifClickedIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setChannelId(CHANNEL_ID);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(notificationSound);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating one that already exists is allowed, and any
        // failure here is swallowed so the notification is still posted.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {

            try {

                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);

            } catch (Exception ignored){


            }
        }


        // Using the type as the id means a new notification of the same type replaces the one
        // still showing rather than stacking.
        notificationManager.notify(typeOfNotif, builder.build());
        // false marks this as an impression, matching the true that NotifClickedReceiver sends for
        // a click.
        Utils.LogNotifEvent(context, shuffledInt, isNewVersion, false); // impression



        if(typeOfNotif >= 0) {

            if (typeOfNotif == Utils.notifId24h){
                Utils.LogNotifEventUsingFirebase(context, "notif_day1_imp");
            } else if (typeOfNotif == Utils.notifId7d){
                Utils.LogNotifEventUsingFirebase(context, "notif_day7_imp");

            }

        }
    }
}
