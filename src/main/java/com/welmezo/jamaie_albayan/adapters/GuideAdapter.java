/*
 * RecyclerView adapter that shows the pages of a guide. Each page is a preview image between a
 * header and a footer text, and both texts are rendered from HTML. Each row is bound from a
 * PageGuide. The header and footer are parsed with Html.fromHtml, using FROM_HTML_MODE_LEGACY on
 * API 24 and above and the single-argument form below that. The adapter keeps no extra state and
 * does not handle clicks.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.PageGuide;

import java.util.ArrayList;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideHolder> {
    /**
     * Pages in display order; the constructor stores the caller's list directly.
     */
    ArrayList<PageGuide> lsGuide;
    public GuideAdapter(ArrayList<PageGuide> lsGuide) {
        this.lsGuide = lsGuide;
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vw = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide,parent,false);
        return new GuideHolder(vw);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        PageGuide  zPageGuid = lsGuide.get(position);
        holder.bind(zPageGuid);
    }

    @Override
    public int getItemCount() {
        return lsGuide.size();
    }

    class GuideHolder extends RecyclerView.ViewHolder {
        TextView entete_page ;
        ImageView apercu ;
        TextView pied_page ;

        public GuideHolder(@NonNull View itemView) {
            super(itemView);
            entete_page=itemView.findViewById(R.id.entete_page);
            apercu=itemView.findViewById(R.id.apercu);
            pied_page=itemView.findViewById(R.id.pied_page);
        }
        void bind ( PageGuide modGuide){
            // getApercu is used as a drawable resource id, so it must name an existing image
            // resource.
            apercu.setImageResource(modGuide.getApercu());

            // Html.fromHtml with a mode flag exists only from API 24 (N); the else branch covers
            // older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                entete_page.setText(Html.fromHtml( modGuide.getEntete_page(), Html.FROM_HTML_MODE_LEGACY));
            }else {
                entete_page.setText(Html.fromHtml(modGuide.getEntete_page())) ;
            }
            // The footer follows the same version split as the header, so both texts render the
            // same way on a given device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pied_page.setText(Html.fromHtml( modGuide.getPied_page(), Html.FROM_HTML_MODE_LEGACY));
            }else {
                pied_page.setText(Html.fromHtml(modGuide.getPied_page())) ;
            }
        }
    }
}
