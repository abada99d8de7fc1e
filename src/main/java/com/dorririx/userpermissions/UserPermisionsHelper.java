/*
 * Checks and requests the storage read and write permissions, the only set that a request code
 * maps to. RequestUserPermission records in the default SharedPreferences that it has asked for
 * that code. When it has asked before and no rationale is shown for any of the permissions, it
 * treats the refusal as final. It then shows a dialog that opens the app's details settings
 * instead. Cancelling that dialog calls the listener's CloseActivityAfterBackupDialog.
 */
package com.dorririx.userpermissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

/**
 * Checks and asks for the app's runtime permissions by request code. Once the user has refused
 * for good, asking again offers the app's settings page instead (started for the same code).
 */
public class UserPermisionsHelper {

    /** Storage: the gallery scan, the temp files, saving and the camera file. */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 2000;

    /**
     * The request code is appended to this prefix, so each code has its own asked-before flag.
     */
    private static final String ASKED_BEFORE_KEY_PREFIX = "USER_PERMISSION_ASKED_BEFORE_";

    public interface UserPermisionsHelperInterface {
        void CloseActivityAfterBackupDialog();
    }

    private final Activity activity;
    private boolean automaticTurningOffDialog = true;
    private UserPermisionsHelperInterface userPermisionsHelperInterface;

    public UserPermisionsHelper(Activity activity) {
        this.activity = activity;
    }

    /** Whether the settings dialog closes itself on a tap outside it or on Back. */
    public void setAutomaticTurningOffDialog(boolean automaticTurningOffDialog) {
        this.automaticTurningOffDialog = automaticTurningOffDialog;
    }

    public void setUserPermisionsHelperInterface(UserPermisionsHelperInterface userPermisionsHelperInterface) {
        this.userPermisionsHelperInterface = userPermisionsHelperInterface;
    }

    private static String[] permissionsFor(int requestCode) {
        if (requestCode != STORAGE_PERMISSION_REQUEST_CODE) {
            // On Android 6.0 and later, both the check and the request throw here for any other
            // code.
            throw new IllegalArgumentException("Unknown permission request code " + requestCode);
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public boolean CheckIfUserPermmisionGranted(int requestCode) {
        // Before API 23, permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissionsFor(requestCode)) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void RequestUserPermission(int requestCode) {
        String[] permissions = permissionsFor(requestCode);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        String askedKey = ASKED_BEFORE_KEY_PREFIX + requestCode;
        // Starts as true only if this code was asked before. A rationale for any permission means
        // the system dialog can still appear. The system shows no rationale for a granted
        // permission, so a set that is already granted and was asked before also leads to the
        // settings dialog.
        boolean refusedForGood = sp.getBoolean(askedKey, false);
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                refusedForGood = false;
            }
        }
        if (refusedForGood) {
            ShowGoToSettingsDialog(requestCode);
        } else {
            // The flag is written before the system dialog whatever the user answers, so the next
            // call can recognise a final refusal by the missing rationale.
            sp.edit().putBoolean(askedKey, true).apply();
            activity.requestPermissions(permissions, requestCode);
        }
    }

    private void ShowGoToSettingsDialog(final int requestCode) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Allow access to your photos in the app's settings.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // Started for a result with the same request code, so the return from
                        // settings arrives in onActivityResult under that code.
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel, not dismiss, so that the cancel listener runs.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (userPermisionsHelperInterface != null) {
                            // Runs for the cancel button and, when the dialog is cancelable, for
                            // Back and outside taps. The Settings button only dismisses the
                            // dialog, so it does not reach here.
                            userPermisionsHelperInterface.CloseActivityAfterBackupDialog();
                        }
                    }
                })
                .create();
        dialog.setCancelable(automaticTurningOffDialog);
        dialog.setCanceledOnTouchOutside(automaticTurningOffDialog);
        dialog.show();
    }
}
