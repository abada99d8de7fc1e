/*
 * Two final request codes, 100 and 101; they differ, so results can be told apart.
 */
package com.lannetia;

public class RequestCodes {
    public static final int ACTION_REQUEST_CAMERA = 100;
    public static final int ACTION_REQUEST_PICTURE_FROM_GALLERY = 101;
}
