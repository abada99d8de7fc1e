/*
 * Shows caption categories as rows of name and icon, with premium categories sorted to the front
 * when the adapter is built. Each row's icon is the drawable whose resource name equals the
 * category ID, or the launcher icon when there is none. A marker view is shown for categories that
 * are not unlocked. Tapping a row passes the whole category model to the registered listener. The
 * constructor also stores itself in a static field, so that field refers to the most recently
 * created instance.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.models.CaptionCategoryModel;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PredefinedCaptionsCategoryAdapter extends RecyclerView.Adapter<PredefinedCaptionsCategoryAdapter.MyViewHolder>{

    /**
     * Overwritten by every constructor call and null before the first one.
     */
    public static PredefinedCaptionsCategoryAdapter predefinedCaptionsCategoryAdapter;
    private ArrayList<CaptionCategoryModel> predefinedCategoryArray;
    private PredefinedCaptionsCategoryAdapter.adapterElementClicks adapterElementClicksCallback = null;


    public interface adapterElementClicks {
        void CategoryClicked(CaptionCategoryModel ccm);
    }

    public PredefinedCaptionsCategoryAdapter(ArrayList<CaptionCategoryModel> PredefinedCategoryArrayTmp){

        predefinedCaptionsCategoryAdapter = this;

        // premium categories come first
        Collections.sort(PredefinedCategoryArrayTmp, new Comparator<CaptionCategoryModel>() {
            @Override
            public int compare(CaptionCategoryModel o1, CaptionCategoryModel o2) {
                boolean b1 = o1.isPremiumCategory();
                boolean b2 = o2.isPremiumCategory();
                // Returns -1 only when o1 is premium and o2 is not, 0 when both match and 1
                // otherwise, so premium categories sort first. Collections.sort is stable, so each
                // group keeps its incoming order.
                if(b1 && !b2)
                    return -1;
                if(b1 == b2)
                    return 0;
                return 1;
            }
        });

        // The sort rearranges the caller's list in place and the adapter keeps that same list, so
        // the caller sees the new order as well.
        predefinedCategoryArray = PredefinedCategoryArrayTmp;
    }

    public void setAdapterElementClicks(PredefinedCaptionsCategoryAdapter.adapterElementClicks ct)
    {
        adapterElementClicksCallback = ct;
    }

    @Override
    public PredefinedCaptionsCategoryAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_frag_capt_predefined_captions_categories, parent, false);
        final PredefinedCaptionsCategoryAdapter.MyViewHolder viewHolder = new PredefinedCaptionsCategoryAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        TextView categoryText = holder.categoryText;
        ImageView categoryIcon = holder.categoryIcon;

        final CaptionCategoryModel currentcategory = predefinedCategoryArray.get(position);

        categoryText.setText(currentcategory.getCategoryName());

        String categoryId = currentcategory.getCategoryID();

        int ResourceID = 0;
        // getIdentifier returns 0 when no drawable has that name, e.g. a category ID with no
        // matching image. The catch covers exceptions from the lookup and also leaves 0. Either
        // way the launcher icon is chosen below.
        try {
            ResourceID = ApplicationClass.getAppContext().getResources().getIdentifier(categoryId, "drawable", ApplicationClass.getAppContext().getPackageName());
        }
        catch (Exception ex)
        {

        }

        if(ResourceID!=0)
            categoryIcon.setImageResource(ResourceID);
        else
            categoryIcon.setImageResource(R.mipmap.ic_launcher);

        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null)
                    adapterElementClicksCallback.CategoryClicked(currentcategory);

            }
        });

        // Reset to GONE first because holders are recycled. Without it, a locked category's marker
        // would stay visible on an unlocked row that reuses the view.
        holder.new_cat_notif.setVisibility(View.GONE);
        if(!currentcategory.isCategoryUnlocked())
            holder.new_cat_notif.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return predefinedCategoryArray.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView categoryText;
        ImageView categoryIcon;
        View new_cat_notif;

        public MyViewHolder(View itemView) {
            super(itemView);
            categoryText= (TextView) itemView.findViewById(R.id.category_text);
            categoryIcon= (ImageView) itemView.findViewById(R.id.category_icon);
            new_cat_notif = itemView.findViewById(R.id.new_cat_notif);
        }
    }
}
