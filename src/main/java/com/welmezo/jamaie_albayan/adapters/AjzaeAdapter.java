/*
 * RecyclerView adapter that lists Ajzae entries, each with its juz number, a verse text and a
 * "(surah name - verse number)" label. Tapping a row sends the juz number and the bare surah name
 * to the OnItemlClickListener given to the constructor. bind() stores these two values as view
 * tags, and the click handler reads them back. A reused holder therefore reports the juz it is
 * currently showing, not the one it was first built for.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.Ajzae;
import com.welmezo.jamaie_albayan.classes.OnItemlClickListener;

import java.util.ArrayList;

public class AjzaeAdapter extends RecyclerView.Adapter<AjzaeAdapter.AjzaeHolder> {
    /**
     * The list passed to the constructor is kept as is and indexed by adapter position.
     */
    ArrayList<Ajzae> lsAjzae;
    OnItemlClickListener listener;

    public AjzaeAdapter(ArrayList<Ajzae> lsAjzae , OnItemlClickListener listener) {
        this.lsAjzae = lsAjzae;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AjzaeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vw = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ajzae,parent,false);
        return new AjzaeHolder(vw);
    }

    @Override
    public void onBindViewHolder(@NonNull AjzaeHolder holder, int position) {
        Ajzae zAjzae = lsAjzae.get(position);
        holder.bind(zAjzae);
    }

    @Override
    public int getItemCount() {
        return lsAjzae.size();
    }

    class AjzaeHolder extends RecyclerView.ViewHolder {
        TextView tv_NAjzae ;
        TextView tv_NameSoura ;
        TextView tv_TextAya ;

        public AjzaeHolder(@NonNull View itemView) {
            super(itemView);
            tv_NAjzae=itemView.findViewById(R.id.tv_NAjzae);
            tv_NameSoura=itemView.findViewById(R.id.tv_NameSoura);
            tv_TextAya=itemView.findViewById(R.id.tv_TextAya);

            // One listener per holder, set at creation time; it depends on the tags written by
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The int cast unboxes the Integer tag; the name comes from the tag because
                    // the TextView shows the longer formatted label.
                    listener.onItemClick((int)tv_NAjzae.getTag() ,tv_NameSoura.getTag().toString());
                }
            });
        }
        void bind ( Ajzae modAjzae){
            // Concatenating "" makes setText receive text instead of an int resource id.
            tv_NAjzae.setText(modAjzae.getnJouze()+"");
            tv_TextAya.setText(modAjzae.getTextAya());
            tv_NameSoura.setText("(سورة "+ modAjzae.getNameSoura() +" - الآية "+ modAjzae.getnAya() +")");

            // Refreshed on each bind so a recycled holder reports its current juz.
            tv_NAjzae.setTag(modAjzae.getnJouze());
            tv_NameSoura.setTag(modAjzae.getNameSoura());
        }
    }
}
