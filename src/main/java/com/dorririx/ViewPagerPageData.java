/*
 * Keeps settings for one page: a font path, a text colour and two integer ids, each with a getter
 * and a setter. The object can be flattened to a Parcel and rebuilt from one, with the constructor
 * and writeToParcel using a matching field order.
 */
package com.dorririx;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewPagerPageData implements Parcelable {

    String userfontPath;
    int textColor;
    int paternID;
    int backgroundID;

    public void setUserfontPath(String userfontPath) {
        this.userfontPath = userfontPath;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPaternID(int paternID) {
        this.paternID = paternID;
    }

    public void setBackgroundID(int backgroundID) {
        this.backgroundID = backgroundID;
    }

    public ViewPagerPageData(String userfontPath, int textColor, int paternID, int backgroundID) {
        this.userfontPath = userfontPath;
        this.textColor = textColor;
        this.paternID = paternID;
        this.backgroundID = backgroundID;
    }

    public String getUserfontPath() {
        return userfontPath;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getPaternID() {
        return paternID;
    }

    public int getBackgroundID() {
        return backgroundID;
    }

    /**
     * createFromParcel rebuilds through the Parcel constructor; newArray only allocates an array
     * of the given size, with every slot null.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public ViewPagerPageData createFromParcel(Parcel in)
        {
            return new ViewPagerPageData(in);
        }

        public ViewPagerPageData[] newArray(int size)
        {
            return new ViewPagerPageData[size];
        }
    };

    /**
     * Reads one string, then three ints, in the order writeToParcel writes them. paternID and
     * backgroundID are both ints, so swapping their order on one side raises no error and only
     * gives wrong values.
     */
    public ViewPagerPageData(Parcel in){
        userfontPath = in.readString();
        textColor = in.readInt();
        paternID = in.readInt();
        backgroundID = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userfontPath);
        dest.writeInt(textColor);
        dest.writeInt(paternID);
        dest.writeInt(backgroundID);
    }
}
