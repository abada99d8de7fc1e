/*
 * Lists predefined colours; each row shows the colour name, a preview area filled with its colour
 * value and a heart. The heart's state is read from the default SharedPreferences under the colour
 * favourites prefix plus the colour ID. Tapping a row first calls
 * functions.DeafultSetupChangedForIndex with IntegerValues.currentViewPagerIndex, then reports the
 * colour ID to the listener. Tapping the heart reports the ID, flips the stored favourite flag and
 * rebinds just that row. When no listener is set, both taps only play the click sound.
 */
package com.meldeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.objectsForCustomisationArrays.PredefinedColorsObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.functions;

import java.util.ArrayList;

public class PredefinedColorsAdapter extends RecyclerView.Adapter<PredefinedColorsAdapter.MyViewHolder>{

    private ArrayList<PredefinedColorsObject> predefinedColorsArray;
    private PredefinedColorsAdapter.adapterElementClicks adapterElementClicksCallback = null;
    SharedPreferences sp;

    public interface adapterElementClicks {
        void ColorClicked(int colorID);
        void favImageColorClicked(int colorID);
    }

    public PredefinedColorsAdapter(ArrayList<PredefinedColorsObject> PredefinedColorsArrayTmp){
        predefinedColorsArray = PredefinedColorsArrayTmp;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }

    public void setAdapterElementClicks(PredefinedColorsAdapter.adapterElementClicks ct)
    {
        adapterElementClicksCallback = ct;
    }

    @Override
    public PredefinedColorsAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_frag_color_predefined_colors, parent, false);
        final PredefinedColorsAdapter.MyViewHolder viewHolder = new PredefinedColorsAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PredefinedColorsAdapter.MyViewHolder holder, final int listPosition) {

        TextView colorText = holder.colorText;
        ImageView favoriteIcon = holder.favoriteIcon;
        RelativeLayout colorPriview = holder.colorPriview;

        colorText.setText(predefinedColorsArray.get(listPosition).getColorName());
        // getColorValue is passed as a colour int, which is what setBackgroundColor expects.
        colorPriview.setBackgroundColor(predefinedColorsArray.get(listPosition).getColorValue());

        // A missing key reads as false, so colours that were never toggled show the empty heart.
        String prefsKey = Keys.SHARED_PREFS_COLOR_FAVS_PREFIX+predefinedColorsArray.get(listPosition).getColorID();
        boolean value =  sp.getBoolean(prefsKey,false);
        if(value)
            favoriteIcon.setImageResource(R.drawable.ic_favorite_full);
        else
            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);

        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null) {

                    // Called before ColorClicked, and only when a listener is set, so its effect
                    // for the current pager index is in place before the listener runs.
                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    adapterElementClicksCallback.ColorClicked(predefinedColorsArray.get(listPosition).getColorID());

                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null) {
                    int colorID = predefinedColorsArray.get(listPosition).getColorID();
                    adapterElementClicksCallback.favImageColorClicked(colorID);

                    String prefsKey = Keys.SHARED_PREFS_COLOR_FAVS_PREFIX+colorID;
                    boolean value =  sp.getBoolean(prefsKey,false);
                    // Writes the opposite of the stored flag, e.g. true becomes false. apply()
                    // changes the in-memory value immediately, so the rebind from
                    // notifyItemChanged draws the new icon.
                    if(value)
                        sp.edit().putBoolean(prefsKey, false).apply();
                    else
                        sp.edit().putBoolean(prefsKey, true).apply();

                    // Only this row is rebound, since the list itself is unchanged and the
                    // positions of the other rows stay valid.
                    notifyItemChanged(listPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return predefinedColorsArray.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView colorText;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;
        RelativeLayout colorPriview;

        public MyViewHolder(View itemView) {
            super(itemView);
            colorText= itemView.findViewById(R.id.colors_text);
            favoriteIcon= itemView.findViewById(R.id.fav_img);
            favImgWrapper= itemView.findViewById(R.id.fav_img_wrapper);
            // Preview area whose background shows the colour. The heart icon and its tap target
            // are separate views, each looked up by its own ID.
            colorPriview= itemView.findViewById(R.id.color_priview_rl);

        }
    }
}
