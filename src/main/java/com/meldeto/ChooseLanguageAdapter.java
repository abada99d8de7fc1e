/*
 * Shows a list of languages in a RecyclerView, one row per LanguageModel, with each row displaying
 * the full language name. Tapping a row plays the app's own click sound in place of the system
 * one. If a listener has been registered with setAdapterElementClicks, the tap also reports that
 * language's short name to it. The list given to the constructor is read on every bind and count,
 * so it must not shrink without the adapter being notified.
 */
package com.meldeto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavia.LanguageModel;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;

import java.util.ArrayList;

public class ChooseLanguageAdapter extends RecyclerView.Adapter<ChooseLanguageAdapter.MyViewHolder> {


        private ArrayList<LanguageModel> languageModelList;

        /**
         * Receives the short name of the tapped language; the full name is only used for display.
         */
        public interface adapterElementClicks{
            void LanguageClicked(String languageShortName);
        }
        /**
         * Stays null until setAdapterElementClicks is called; rows tapped before then still play
         * the click sound but report nothing.
         */
        private adapterElementClicks adapterElementClicksCallback =null;

        public ChooseLanguageAdapter(ArrayList<LanguageModel> languageModelList) {
            this.languageModelList = languageModelList;



        }
    public void setAdapterElementClicks(adapterElementClicks callback){
            this.adapterElementClicksCallback=callback;
    }

        public static class MyViewHolder extends RecyclerView.ViewHolder {
            TextView languageFullName;


            public MyViewHolder(View view) {
                super(view);

                languageFullName = (TextView) view.findViewById(R.id.language_full_name);

            }
        }

        @Override
        public ChooseLanguageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_choose_language, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {


            holder.languageFullName.setText(languageModelList.get(listPosition).getFullLanguageName());



            MainActivity.DisableSystemSoundForClick(holder.itemView);        ///disableing system click sound
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.PlayButtonClick();  //playing custom click sound

                    // The index used here is the one the row had when it was bound, read against
                    // the list as it is at click time.
                    if (adapterElementClicksCallback != null)
                    adapterElementClicksCallback.LanguageClicked(languageModelList.get(listPosition).getLanguageShortName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return languageModelList.size();
        }

    }
