/*
 * Shows verse search results, each with its text, number, surah name and a "(verse / surah)"
 * reference. Matches are coloured red using word positions already stored on each Aya, not ones
 * found at bind time. setFilter replaces the shown list while AyatFull keeps the constructor's
 * list. Each row stores its verse identifiers as view tags, and a click forwards them to the
 * listener.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.biblio.MaBib;
import com.welmezo.jamaie_albayan.classes.Aya;
import com.welmezo.jamaie_albayan.classes.OnAyaClickListener;

import java.util.ArrayList;

public class SearchCoranAdapter extends RecyclerView.Adapter<SearchCoranAdapter.AyatViewHolder> {
    ArrayList<Aya> Ayat;
    OnAyaClickListener listener;
    String txt_Searched;
    ArrayList<Aya> AyatFull;
    int TypeSearch;
    int textSize=18;
    public void setTextSizes(int value){
        textSize=value;
        notifyDataSetChanged();
    }
    public SearchCoranAdapter (ArrayList<Aya> ayat, String txt_Searched, int TypeSearch, OnAyaClickListener listener) {
        Ayat = ayat;
        // Same list object as Ayat until setFilter points Ayat at a new list.
        AyatFull=ayat;
        this.listener=listener;
        this.txt_Searched=txt_Searched;
        this.TypeSearch=TypeSearch;
    }

    public ArrayList<Aya> getAyatFull() {
        return AyatFull;
    }

    public void setAyatFull(ArrayList<Aya> ayatFull) {
        AyatFull = ayatFull;
    }

    @NonNull
    @Override
    public AyatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayat_custom_item_search,viewGroup,false);
        return new AyatViewHolder(v);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull AyatViewHolder ayatViewHolder, int i) {
        Aya aya=Ayat.get(i);
        // The value "D" makes each verse's own lemma the search text passed to bind; any other
        // value is passed as it is. A null value would throw here.
        if (txt_Searched.equals("D")){
            ayatViewHolder.bind(aya,aya.getLemma());
        }else {
        ayatViewHolder.bind(aya,txt_Searched);
    }
        // Set on each bind because a recycled row may still carry an older size.
        ayatViewHolder.tv_Aya.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
    }


    @Override
    public int getItemCount() {
        return Ayat.size();
    }

    //filter
    public void setFilter(ArrayList<Aya> list) {
        // Copies the given items into a new list, leaving AyatFull and the caller's list
        // untouched.
        Ayat = new ArrayList<>();
        Ayat.addAll(list);
        notifyDataSetChanged();
    }

    class AyatViewHolder extends RecyclerView.ViewHolder {
        ImageView im_NAya;
        TextView tv_nAya,tv_Aya,tv_nameSoura,tv_Reference;
        public AyatViewHolder(@NonNull View itemView) {
            super(itemView);
            im_NAya=itemView.findViewById(R.id.im_NAya);
            tv_nAya=itemView.findViewById(R.id.tv_nAya);
            tv_Aya=itemView.findViewById(R.id.tv_Aya);
            tv_nameSoura=itemView.findViewById(R.id.tv_nameSoura);
            tv_Reference=itemView.findViewById(R.id.tv_Reference);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The casts rely on the Integer and String tags that bind sets.
                    listener.onItemClick((Integer)im_NAya.getTag(),(Integer)tv_nAya.getTag(),(String)tv_Aya.getTag(),(String)tv_nameSoura.getTag());
                }
            });
        }

        @SuppressLint("SetTextI18n")
        void bind(Aya aya,String textSearch) {
            im_NAya.setImageResource(aya.getImAya());
            Spannable spannablePlusSubstring = new SpannableString(aya.getTxt_Aya());
            // Each entry holds two values that posString_Coran converts into a start and a length
            // in the displayed text; an empty list leaves the verse uncoloured.
            ArrayList<Integer[]> lsPosMot=aya.getPosMot();

            for (int i =0;i<lsPosMot.size();i++){
                int[] startLength= MaBib.posString_Coran(aya.getTxt_Aya(),lsPosMot.get(i)[0],lsPosMot.get(i)[1]);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                int posStart = startLength[0];
                // Exclusive end: a start of 3 with length 4 colours characters 3 to 6.
                int posEnd = posStart+startLength[1];

                spannablePlusSubstring.setSpan(fcsRed,posStart,posEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            tv_Aya.setText(spannablePlusSubstring);
            tv_nAya.setText(aya.getnAya()+"");

            tv_nameSoura.setText(aya.getNameSoura());
            // Builds the reference as "(الآية <verse number> / سورة <surah name>)".
            tv_Reference.setText("(الآية "+aya.getnAya()+" / سورة "+aya.getNameSoura()+")");
            im_NAya.setTag(aya.getnSoura());
            tv_nAya.setTag(aya.getnAya());
            tv_Aya.setTag(aya.getTxt_Aya());
            tv_nameSoura.setTag(aya.getNameSoura());

        }
    }

    }
