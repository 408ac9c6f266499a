/*
 * RecyclerView adapter that lists Ahzab entries, each showing its hizb number, a verse text and a
 * "(surah name - verse number)" label. A row click passes the hizb number and the bare surah name
 * to the OnItemlClickListener given to the constructor. The click handler reads these values from
 * view tags that bind() refreshes. A recycled holder therefore always reports the entry it
 * currently shows.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.Ahzab;
import com.welmezo.jamaie_albayan.classes.OnItemlClickListener;

import java.util.ArrayList;

public class AhzabAdapter extends RecyclerView.Adapter<AhzabAdapter.AhzabHolder> {
    /**
     * The constructor stores the caller's list itself; rows are read from it by position.
     */
    ArrayList<Ahzab> lsAhzab;
    OnItemlClickListener listener;

    public AhzabAdapter(ArrayList<Ahzab> lsAhzab , OnItemlClickListener listener) {
        this.lsAhzab = lsAhzab;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AhzabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vw = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ahzab,parent,false);
        return new AhzabHolder(vw);
    }

    @Override
    public void onBindViewHolder(@NonNull AhzabHolder holder, int position) {
        Ahzab zAhzab = lsAhzab.get(position);
        holder.bind(zAhzab);
    }

    @Override
    public int getItemCount() {
        return lsAhzab.size();
    }

    class AhzabHolder extends RecyclerView.ViewHolder {
        TextView tv_NAhzab ;
        TextView tv_NameSoura ;
        TextView tv_TextAya ;

        public AhzabHolder(@NonNull View itemView) {
            super(itemView);
            tv_NAhzab=itemView.findViewById(R.id.tv_NAhzab);
            tv_NameSoura=itemView.findViewById(R.id.tv_NameSoura);
            tv_TextAya=itemView.findViewById(R.id.tv_TextAya);

            // Attached once per holder rather than per bind; the tags supply the current values.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast unboxes the Integer stored by bind; tv_NameSoura's tag holds the
                    // plain name rather than the formatted label text.
                    listener.onItemClick((int)tv_NAhzab.getTag() ,tv_NameSoura.getTag().toString());
                }
            });
        }
        void bind ( Ahzab modAhzab){
            // Appending "" turns the number into text, so setText does not treat it as a string
            // resource id.
            tv_NAhzab.setText(modAhzab.getnHizb()+"");
            tv_TextAya.setText(modAhzab.getTextAya());
            tv_NameSoura.setText("(سورة "+ modAhzab.getNameSoura() +" - الآية "+ modAhzab.getnAya() +")");

            // Tags are set on every bind, so the click handler never sees values from an earlier
            // entry.
            tv_NAhzab.setTag(modAhzab.getnHizb());
            tv_NameSoura.setTag(modAhzab.getNameSoura());
        }
    }
}
