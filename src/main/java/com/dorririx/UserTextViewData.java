/*
 * Describes a user text box: its left and top position and its width and height as four floats,
 * plus its text, font path, colour and text size. All of it can be written to a Parcel and rebuilt
 * from one through CREATOR. Only textSize has a setter, so every other value is fixed once the
 * object is built or read from a Parcel.
 */
package com.dorririx;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTextViewData implements Parcelable {

    float leftMarginPercentige;
    float topMarginPercentige;
    float textViewWidthPercentige;
    float textViewHeightPercentige;
    String userText;
    String userfontPath;
    int textColor;
    float textSize;

    public String getUserfontPath() {
        return userfontPath;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public String getUserText() {
        return userText;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTextViewWidthPercentige() {
        return textViewWidthPercentige;
    }

    public float getTextViewHeightPercentige() {
        return textViewHeightPercentige;
    }

    public float getLeftMarginPercentige() {
        return leftMarginPercentige;
    }

    public float getTopMarginPercentige() {
        return topMarginPercentige;
    }

    public UserTextViewData(float leftMarginPercentige, float topMarginPercentige, float textViewWidthPercentige, float textViewHeightPercentige
            , String userText, String userfontPath
             , int textColor, float textSize) {
        this.leftMarginPercentige = leftMarginPercentige;
        this.topMarginPercentige = topMarginPercentige;
        this.textViewWidthPercentige = textViewWidthPercentige;
        this.textViewHeightPercentige = textViewHeightPercentige;
        this.userText = userText;
        this.userfontPath = userfontPath;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public UserTextViewData createFromParcel(Parcel in)
        {
            return new UserTextViewData(in);
        }

        public UserTextViewData[] newArray(int size)
        {
            return new UserTextViewData[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly: four floats, two strings, an int, then a
     * float. A mismatch would read one field's bytes as another type, and every later value would
     * shift.
     */
    public UserTextViewData(Parcel in){
        leftMarginPercentige = in.readFloat();
        topMarginPercentige = in.readFloat();
        textViewWidthPercentige = in.readFloat();
        textViewHeightPercentige = in.readFloat();
        // When writeString was given null, readString returns null, so a null text or font path
        // comes back as null.
        userText = in.readString();
        userfontPath = in.readString();
        textColor = in.readInt();
        textSize = in.readFloat();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused, so the output is the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(leftMarginPercentige);
        dest.writeFloat(topMarginPercentige);
        dest.writeFloat(textViewWidthPercentige);
        dest.writeFloat(textViewHeightPercentige);
        dest.writeString(userText);
        dest.writeString(userfontPath);
        dest.writeInt(textColor);
        dest.writeFloat(textSize);
    }
}
