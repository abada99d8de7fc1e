/*
 * Handles a tap on a notification posted by NotifReceiver. It logs the click from the extras that
 * receiver attached, then opens MainActivity.
 */
package com.dorletro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorririx.util.Utils;
import com.elvazo.photofun.MainActivity;

public class NotifClickedReceiver extends BroadcastReceiver {
    public NotifClickedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Logging happens only when the id extra is present. The activity launch below runs either
        // way, so a broadcast without extras still opens the app.
        if(intent.hasExtra("notif_id_key")){
            int notifIdKey = intent.getIntExtra("notif_id_key", -1);
            boolean isNewNotifsVariant = intent.getBooleanExtra("new_notifs_variant", false);
            int typeOfNotif = intent.getIntExtra("notif_type", -1);

            if(notifIdKey >= 0){
                Utils.LogNotifEvent(context, notifIdKey, isNewNotifsVariant, true); // clicked a notif
            }

            if(typeOfNotif >= 0) {

                if (typeOfNotif == Utils.notifId24h){
                    Utils.LogNotifEventUsingFirebase(context, "notif_day1_click");
                } else if (typeOfNotif == Utils.notifId7d){
                    Utils.LogNotifEventUsingFirebase(context, "notif_day7_click");
                }

            }
        }
        // open main activity
        Intent i = new Intent(context, MainActivity.class);
        // A receiver's Context is not an Activity, so startActivity needs FLAG_ACTIVITY_NEW_TASK
        // to start the screen from here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }
}
