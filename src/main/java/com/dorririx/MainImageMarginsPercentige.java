/*
 * Holds four float margins (left, top, right, bottom) and implements Parcelable, so the values can
 * be written to a Parcel and rebuilt from it, for example to pass them between Android components.
 */
package com.dorririx;

import android.os.Parcel;
import android.os.Parcelable;

public class MainImageMarginsPercentige implements Parcelable {

    float leftMarginPercentige;
    float topMarginPercentige;
    float rightMarginPercentige;
    float bottomMarginPercentige;

    public float getLeftMarginPercentige() {
        return leftMarginPercentige;
    }

    public float getTopMarginPercentige() {
        return topMarginPercentige;
    }

    public float getRightMarginPercentige() {
        return rightMarginPercentige;
    }

    public float getBottomMarginPercentige() {
        return bottomMarginPercentige;
    }

    public MainImageMarginsPercentige(float leftMarginPercentige, float topMarginPercentige, float rightMarginPercentige, float bottomMarginPercentige) {
        this.leftMarginPercentige = leftMarginPercentige;
        this.topMarginPercentige = topMarginPercentige;
        this.rightMarginPercentige = rightMarginPercentige;
        this.bottomMarginPercentige = bottomMarginPercentige;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; it is declared with the raw
     * Creator type, and createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public MainImageMarginsPercentige createFromParcel(Parcel in)
        {
            return new MainImageMarginsPercentige(in);
        }

        public MainImageMarginsPercentige[] newArray(int size)
        {
            return new MainImageMarginsPercentige[size];
        }
    };

    /**
     * Reads the floats in the order writeToParcel writes them; changing the order on one side only
     * would quietly swap values, for example left with top, with no error.
     */
    public MainImageMarginsPercentige(Parcel in){
        leftMarginPercentige = in.readFloat();
        topMarginPercentige = in.readFloat();
        rightMarginPercentige = in.readFloat();
        bottomMarginPercentige = in.readFloat();
    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(leftMarginPercentige);
        dest.writeFloat(topMarginPercentige);
        dest.writeFloat(rightMarginPercentige);
        dest.writeFloat(bottomMarginPercentige);
    }
}
