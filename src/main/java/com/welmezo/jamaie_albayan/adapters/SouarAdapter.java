/*
 * Lists surahs, one row each with the surah number, name and verse count. setFilter replaces the
 * shown list with a copy, while SouarFull keeps the list given to the constructor. A row click
 * reads back the number and name that bind stored as tags and passes them to the listener.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.OnItemlClickListener;
import com.welmezo.jamaie_albayan.classes.Soura;

import java.util.ArrayList;

public class SouarAdapter extends RecyclerView.Adapter<SouarAdapter.SouarHolder> {

    ArrayList<Soura> lsSouar;
    /**
     * Same object as lsSouar at construction; setFilter points lsSouar at a new list and leaves
     * this one as it was.
     */
    ArrayList<Soura> SouarFull;
    String txt_Searched;

    OnItemlClickListener listener;

    public String getTxt_Searched() {
        return txt_Searched;
    }

    public void setTxt_Searched(String txt_Searched) {
        this.txt_Searched = txt_Searched;
    }

    public ArrayList<Soura> getSouarFull() {
        return SouarFull;
    }


    public SouarAdapter(ArrayList<Soura> lsSouar ,String txt_Searched, OnItemlClickListener listener) {
        this.lsSouar = lsSouar;
        this.SouarFull=lsSouar;
        this.txt_Searched=txt_Searched;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SouarHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_souar, viewGroup, false);
        return new SouarHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SouarHolder souarHolder, int i) {

           Soura soura = lsSouar.get(i);
        souarHolder.bind(soura);

    }

    @Override
    public int getItemCount() {
        return lsSouar.size();
    }

    //filter
    public void setFilter(ArrayList<Soura> list) {
        // A new list is built so that changes to the caller's list do not change the rows.
        lsSouar = new ArrayList<>();
        lsSouar.addAll(list);
        notifyDataSetChanged();
    }

    class SouarHolder extends RecyclerView.ViewHolder {
        TextView tv_NSoura, tv_NameSoura, tv_CountAyat;

        public SouarHolder(@NonNull View itemView) {
            super(itemView);
            tv_NSoura = itemView.findViewById(R.id.tv_NSoura);
            tv_NameSoura = itemView.findViewById(R.id.tv_NameSoura);
            tv_CountAyat = itemView.findViewById(R.id.tv_CountAyat);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number tag is cast to Integer and the name tag turned into a String,
                    // both as set by bind.
                    listener.onItemClick((Integer)tv_NSoura.getTag(),tv_NameSoura.getTag().toString());
                }
            });
        }

        void bind(Soura soura) {

            tv_NSoura.setText(soura.getnSoura()+"");
            tv_NameSoura.setText(soura.getNameSoura());
            // Label text followed by the count, for example "عدد الآيات : 7".
            tv_CountAyat.setText("عدد الآيات : " + soura.getCountAyat());
           // The tags carry the raw values the click listener needs, apart from the displayed
           // text.
           tv_NSoura.setTag(soura.getnSoura());
           tv_NameSoura.setTag(soura.getNameSoura());

        }
    }


}
