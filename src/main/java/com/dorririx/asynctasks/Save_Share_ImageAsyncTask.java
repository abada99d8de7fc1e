/*
 * Builds the final composite image for saving or sharing on a background thread and reports
 * success through an optional callback. All layout inputs are fixed in the constructor and passed
 * unchanged to functions.createFinalImageForSave_Share. The file name comes from
 * StringValues.curentFileNameForSaveAndShare, read when the task runs. The success flag is written
 * in doInBackground and read in onPostExecute on the UI thread, so set the callback before
 * execute.
 */
package com.dorririx.asynctasks;

import android.os.AsyncTask;

import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.elvazo.photofun.ApplicationClass;
import com.lannetia.StringValues;
import com.lannetia.functions;

public class Save_Share_ImageAsyncTask extends AsyncTask {
    boolean sucscess = false;
    float odnos;
    MainImageMarginsPercentige mainImageMarginsPercentige;

    int finalImageHeight;
    float aspectRatioOfImage;
    float mainImageAspectRatio;
    UserTextViewData userTextViewData;
    Save_Share_AsyncTaskInterface callback = null;

    public Save_Share_ImageAsyncTask(float aspectRatioOfImage, int finalImageHeight, MainImageMarginsPercentige mainImageMarginsPercentige,float mainImageAspectRatio, UserTextViewData userTextViewData,float odnos){
        this.odnos = odnos;
        this.aspectRatioOfImage = aspectRatioOfImage;
        this.finalImageHeight = finalImageHeight;
        this.mainImageMarginsPercentige = mainImageMarginsPercentige;
        this.userTextViewData = userTextViewData;
        this.mainImageAspectRatio = mainImageAspectRatio;

    }
    
    public  interface Save_Share_AsyncTaskInterface {
        public abstract void TaskFinishedWithResult(boolean success);
    }
    
    public void setCallback(Save_Share_AsyncTaskInterface callback){
        this.callback = callback;
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Clearing runs before creation, so nothing it deletes can be the image this run writes.
        functions.ClearAllPreviousFilesForShareSave();
        sucscess = functions.createFinalImageForSave_Share(ApplicationClass.getAppContext(),StringValues.curentFileNameForSaveAndShare, aspectRatioOfImage,finalImageHeight, mainImageMarginsPercentige,mainImageAspectRatio,userTextViewData, odnos);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // With no callback set, the result is dropped without notice.
        if(callback!=null)callback.TaskFinishedWithResult(sucscess);
    }


}
