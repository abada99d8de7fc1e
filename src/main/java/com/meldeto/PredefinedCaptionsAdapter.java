/*
 * Lists predefined captions in a RecyclerView, each row showing the caption text and a heart icon.
 * The heart is filled or empty according to a boolean in the default SharedPreferences, keyed by
 * the caption favourites prefix plus the caption ID. Tapping a row reports the caption ID to the
 * registered listener. Tapping the heart reports the ID too, then flips the stored flag and
 * rebinds that row. regenerateArrayForCaptions replaces the list with the entries of
 * EntryData.listOfPredefinedCaptions that match the user's language, or the English ones when none
 * match.
 */
package com.meldeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.objectsForCustomisationArrays.PredefinedCaptionsObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Keys;
import com.lannetia.StringValues;

import entrydata.EntryData;

import java.util.ArrayList;

public class PredefinedCaptionsAdapter extends RecyclerView.Adapter<PredefinedCaptionsAdapter.MyViewHolder>{

    /**
     * Rows are bound straight from this list. The constructor keeps the caller's list itself, and
     * regenerateArrayForCaptions swaps in a new one.
     */
    private ArrayList<PredefinedCaptionsObject> predefinedCaptionsArray;
    /**
     * Null until setAdapterElementClicks is called. While it is null, taps still play the click
     * sound but neither report anything nor change favourites.
     */
    private PredefinedCaptionsAdapter.adapterElementClicks adapterElementClicksCallback = null;
    SharedPreferences sp;

    public interface adapterElementClicks {
        void CaptionClicked(int captionID);
        void favImageCaptionClicked(int captionID);
    }

    public PredefinedCaptionsAdapter(ArrayList<PredefinedCaptionsObject> PredefinedCaptionsArrayTmp){
        predefinedCaptionsArray = PredefinedCaptionsArrayTmp;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }

    public void setAdapterElementClicks(PredefinedCaptionsAdapter.adapterElementClicks ct)
    {
        adapterElementClicksCallback = ct;
    }

    @Override
    public PredefinedCaptionsAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_frag_capt_predefined_captions, parent, false);
        final PredefinedCaptionsAdapter.MyViewHolder viewHolder = new PredefinedCaptionsAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PredefinedCaptionsAdapter.MyViewHolder holder, final int listPosition) {

        TextView textView = holder.captionsText;
        ImageView favoriteIcon = holder.favoriteIcon;

        textView.setText(predefinedCaptionsArray.get(listPosition).getCaptionTextValue());


        // The favourites adapter reads and clears keys in this same format, e.g. caption 7 gives
        // the prefix followed by 7. A flag set here therefore shows up there once its list is
        // refreshed. A missing key counts as not favourite.
        String prefsKey = Keys.SHARED_PREFS_CAPTION_FAVS_PREFIX+predefinedCaptionsArray.get(listPosition).getCaptionID();
        boolean value =  sp.getBoolean(prefsKey,false);
        if(value)
            favoriteIcon.setImageResource(R.drawable.ic_favorite_full);
        else
            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);


        MainActivity.DisableSystemSoundForClick(holder.itemView);
        // Listeners are set again on every bind, so each captures the position this holder is
        // bound to now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null)
                {
                    adapterElementClicksCallback.CaptionClicked(predefinedCaptionsArray.get(listPosition).getCaptionID());
                }
            }
        });


        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null)
                {
                    // The listener is told before the flag is written, so if it reads the
                    // preference it still sees the old state.
                    int captionID = predefinedCaptionsArray.get(listPosition).getCaptionID();
                    adapterElementClicksCallback.favImageCaptionClicked(captionID);

                    String prefsKey = Keys.SHARED_PREFS_CAPTION_FAVS_PREFIX+captionID;
                    boolean value =  sp.getBoolean(prefsKey,false);
                    // Writes the opposite of the stored flag. apply() updates the in-memory
                    // preferences at once and saves to disk in the background, so the rebind
                    // triggered by notifyItemChanged already reads the new value and swaps the
                    // icon.
                    if(value)
                        sp.edit().putBoolean(prefsKey, false).apply();
                    else
                        sp.edit().putBoolean(prefsKey, true).apply();

                    notifyItemChanged(listPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return predefinedCaptionsArray.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView captionsText;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;

        public MyViewHolder(View itemView) {
            super(itemView);
            captionsText= itemView.findViewById(R.id.captions_text);
            favoriteIcon= itemView.findViewById(R.id.fav_img);
            favImgWrapper= itemView.findViewById(R.id.fav_img_wrapper);

        }
    }

    public void regenerateArrayForCaptions()
    {
        predefinedCaptionsArray = new ArrayList<>();
        // Filters by the current language code. If that yields nothing, for example for a language
        // with no captions, the English entries are used instead. If English also has none, the
        // list stays empty and getItemCount returns 0.
        predefinedCaptionsArray = returnListOfCaptionsForSpecificLanguageCode(StringValues.currentUserLanguageCode);
        if(predefinedCaptionsArray.size()==0)
            predefinedCaptionsArray = returnListOfCaptionsForSpecificLanguageCode(StringValues.EngleshLanguageCode);

        // The whole list was replaced, so every row must be rebound.
        notifyDataSetChanged();
    }

    private ArrayList<PredefinedCaptionsObject> returnListOfCaptionsForSpecificLanguageCode(String langCodeTmp)
    {
        ArrayList<PredefinedCaptionsObject> outputArray = new ArrayList<>();

        // Linear scan that keeps the source order. TextUtils.equals treats two null codes as
        // equal, so an entry without a language code matches only a null code.
        for (int i = 0; i < EntryData.listOfPredefinedCaptions.size(); i++)
            if(TextUtils.equals(EntryData.listOfPredefinedCaptions.get(i).getCaption_language_code(), langCodeTmp))
                outputArray.add(EntryData.listOfPredefinedCaptions.get(i));

        Log.i("asset_test","broj caption-a je-->"+outputArray.size());
        return outputArray;
    }
}
