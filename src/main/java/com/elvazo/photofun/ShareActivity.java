package com.elvazo.photofun;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dorririx.userpermissions.UserPermisionsHelper;
import com.lannetia.Bitmaps;

/**
 * Entry point for an image shared from another app: stores its Uri, checks the storage permission,
 * then hands off to MainActivity.
 */
public class ShareActivity  extends Activity{


    private UserPermisionsHelper userPermisionsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        userPermisionsHelper = new UserPermisionsHelper(this);

        userPermisionsHelper.setAutomaticTurningOffDialog(false);
        // The helper's CloseActivityAfterBackupDialog callback ends the share with the error toast
        // and finishes.
        userPermisionsHelper.setUserPermisionsHelperInterface(new UserPermisionsHelper.UserPermisionsHelperInterface() {
            @Override
            public void CloseActivityAfterBackupDialog() {
                ProcessErrorWithMessage(getString(R.string.problem_getting_image));
            }
        });
        Intent intent = getIntent();
        processNewIntentForShare(intent);

    }

    public void processNewIntentForShare(Intent intent) {
        if (intent == null){
            ProcessErrorWithMessage(getString(R.string.problem_getting_image));
            return;
        }

        String action = intent.getAction();
        String type = intent.getType();

        if (action == null || type == null) {
            // ovo je ako nije prosleden share intent
            ProcessErrorWithMessage(getString(R.string.problem_getting_image));
        }else {
            // For example, ACTION_SEND with type "image/jpeg" passes, while "text/plain" or
            // ACTION_VIEW falls to the error branch.
            if (Intent.ACTION_SEND.equals(action) && type.startsWith("image/")) {
                //ovo je share intent
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    // Stored before the permission check, so the Uri is already in place whichever
                    // path later starts MainActivity.
                    Bitmaps.shareActUri = uri;
                    if (!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE)) {
                        // uradi permision
                        userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);
                    } else
                        StartIntentForShareOnMainActivity();
                } else ProcessErrorWithMessage(getString(R.string.problem_getting_image));
            } else {
                // desio se neki pogresan intent izgleda, ispisuje eror poruku
                ProcessErrorWithMessage(getString(R.string.problem_getting_image));
            }

        }

    }

    void StartIntentForShareOnMainActivity() {

        // If saving the flag or starting the activity throws, the exception is dropped and this
        // activity stays open.
        try {
            // setuje da je ovo odradjeno
            SharedPreferences.Editor sharedPreferencesEditor = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .edit();
            sharedPreferencesEditor.putBoolean("birao_iz_defaultnog_share_a", true);
            // apply() writes to disk in the background, but the in-memory preferences hold the
            // flag at once, before MainActivity starts.
            sharedPreferencesEditor.apply();

            // ide u glavni activity
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            startActivity(mainActivityIntent);
            // Finishing removes this activity, so Back from MainActivity does not return to it.
            finish();
        } catch (Exception e) {

        }


    }


    public void ProcessErrorWithMessage(final String message) {
        try {
            // Posted to the UI thread so it can be called from any thread; the toast uses the
            // application context because the activity finishes right after.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        finish();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }






    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE:
                // The decision rests on the current permission state, not on resultCode.
                if(userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE))
                    StartIntentForShareOnMainActivity();
                else
                    ProcessErrorWithMessage(getString(R.string.problem_getting_image));

                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode and grantResults are ignored: any permission result rechecks storage
        // permission and continues or fails on that alone.
        if(userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE))
            StartIntentForShareOnMainActivity();
        else
            ProcessErrorWithMessage(getString(R.string.problem_getting_image));
    }



}
