/*
 * Describes a caption category with an id, a name and a premium flag, and can be passed between
 * components as a Parcelable. Unlock state for premium categories lives in the shared preferences
 * held by ApplicationClass, under a key built from the category id. It therefore survives restarts
 * and is shared by every model instance with the same id.
 */
package com.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvazo.photofun.ApplicationClass;

public class CaptionCategoryModel implements Parcelable {


    String categoryID;
    String categoryName;
    boolean premiumCategory;


    public CaptionCategoryModel(String categoryID, String categoryName, boolean premiumCategory) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
        this.premiumCategory = premiumCategory;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isPremiumCategory() {
        return premiumCategory;
    }

    public void setPremiumCategory(boolean premiumCategory) {
        this.premiumCategory = premiumCategory;
    }

    public boolean isCategoryUnlocked(){
        if(premiumCategory){ // premium categories stay locked until unlocked explicitly
            return ApplicationClass.sharedPreferences.getBoolean(formKeyForUnlockingCategory(), false);
        } else {
            return true;
        }
    }

    /**
     * Writes true under the same key isCategoryUnlocked reads. apply saves asynchronously, but the
     * in-memory preferences see the change at once.
     */
    public void UnlockCategory(){
        ApplicationClass.sharedPreferences.edit().putBoolean(formKeyForUnlockingCategory(), true).apply();
    }

    /**
     * For the id "funny" the key is "funny_video_unlocked", and a null id gives
     * "null_video_unlocked".
     */
    private String formKeyForUnlockingCategory(){
        return categoryID + "_video_unlocked";
    }



    /**
     * Reads the fields in exactly the order writeToParcel writes them. The boolean travels as 1 or
     * 0, so any positive int reads back as true.
     */
    public CaptionCategoryModel(Parcel in){
        categoryID = in.readString();
        categoryName = in.readString();
        premiumCategory = in.readInt() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // We just need to write each field into the
        // parcel. When we read from parcel, they
        // will come back in the same order
        dest.writeString(categoryID);
        dest.writeString(categoryName);
        dest.writeInt(premiumCategory ? 1 : 0);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public CaptionCategoryModel createFromParcel(Parcel in) {

            return new CaptionCategoryModel(in);
        }

        @Override
        public CaptionCategoryModel[] newArray(int size) {
            return new CaptionCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
