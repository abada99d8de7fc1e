package com.meldeto;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.objectsForCustomisationArrays.FontsAppObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.functions;

import java.util.ArrayList;

/**
 * List of fonts with each name drawn in its own typeface, plus a heart that toggles its favorite
 * flag in the default shared preferences.
 */
public class SystemFontsAdapter extends RecyclerView.Adapter<SystemFontsAdapter.MyViewHolder> {
    private ArrayList<FontsAppObject> predefinedFontsArray;
    SharedPreferences sp;

    private adapterElementClicks adapterElementClicksCallback = null;


    public void setAdapterElementClicks(adapterElementClicks adapterElementClicksCallback) {
        this.adapterElementClicksCallback = adapterElementClicksCallback;
    }

    public interface adapterElementClicks {
        void FontClicked(int fontID);
        void favImageFontClicked(int fontID);
    }

    public SystemFontsAdapter(ArrayList<FontsAppObject> predefinedFontsArray) {
        this.predefinedFontsArray = predefinedFontsArray;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView fontTitleText;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;

        public MyViewHolder(View v) {
            super(v);
            fontTitleText = v.findViewById(R.id.font_title_text);
            favoriteIcon = v.findViewById(R.id.fav_img);
            favImgWrapper = v.findViewById(R.id.fav_img_wrapper);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_frag_font_fonts, parent, false);

        return new MyViewHolder(v);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        TextView fontTitleText = holder.fontTitleText;
        ImageView favoriteIcon = holder.favoriteIcon;

        fontTitleText.setText(predefinedFontsArray.get(listPosition).getFontName());

        String fontFilePath = predefinedFontsArray.get(listPosition).getFontFilePath();

        // A path with a separator is a font file on disk, otherwise it is a bundled asset
        if (fontFilePath.contains("/"))
            fontTitleText.setTypeface(Typeface.createFromFile(fontFilePath));
        else
            fontTitleText.setTypeface(Typeface.createFromAsset(ApplicationClass.getAppContext().getAssets(), "fonts/" + fontFilePath));


        // The key is the prefix plus the font ID, for example prefix + 7.
        String SP_key = Keys.SHARED_PREFS_FONTS_FAVS_PREFIX + predefinedFontsArray.get(listPosition).getFontID();

        // Both branches are needed because recycled holders keep the previous row's icon.
        if(sp.getBoolean(SP_key, false))
            favoriteIcon.setImageResource(R.drawable.ic_favorite_full);
        else
            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);

        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null) {
                    // Runs before the callback, so the listener sees the setup already marked as
                    // changed.
                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    adapterElementClicksCallback.FontClicked((predefinedFontsArray.get(listPosition)).getFontID());
                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null) {

                    int fontObjectID = predefinedFontsArray.get(listPosition).getFontID();

                    // The callback runs before the flag flips, so it sees the old value.
                    adapterElementClicksCallback.favImageFontClicked(fontObjectID);

                    String sp_key = Keys.SHARED_PREFS_FONTS_FAVS_PREFIX + fontObjectID;

                    // A missing key counts as not a favorite, so the first tap sets it to true.
                    boolean isFavEnabled = sp.getBoolean(sp_key, false);

                    if (isFavEnabled) {
                        sp.edit().putBoolean(sp_key, false).apply();
                    } else {
                        sp.edit().putBoolean(sp_key, true).apply();
                    }

                    // Rebinds only this row. apply() has already updated the in-memory value, so
                    // the icon reflects the new state.
                    SystemFontsAdapter.this.notifyItemChanged(listPosition);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return predefinedFontsArray.size();
    }
}
