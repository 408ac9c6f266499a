/*
 * Shows a list of verses (Aya) as rows with an image, verse number, surah name and verse text, and
 * colours the words that match the search string red. Ayat is the list being shown and AyatFull
 * keeps the list given to the constructor, so setFilter can replace what is shown while the full
 * list stays available through getAyatFull. On each bind, the highlight positions are worked out
 * from the verse's voweled and unvoweled text. The verse's identifiers are stored as view tags. A
 * row click reads those tags back and hands them to the listener.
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
import com.welmezo.jamaie_albayan.ui.search.SearchFragmentCoran;

import java.util.ArrayList;

public class MoshafRecyclerViewAdapter extends RecyclerView.Adapter<MoshafRecyclerViewAdapter.AyatViewHolder> {
    ArrayList<Aya> Ayat;
    /**
     * Starts as the same list object as Ayat; setFilter later points Ayat at a new list, so this
     * keeps the constructor's list.
     */
    ArrayList<Aya> AyatFull;
    /**
     * Must not be null, because bind calls equals on it; an empty string turns highlighting off.
     */
    String txt_Searched;
    int textSize=18;
OnAyaClickListener listener;

    public MoshafRecyclerViewAdapter (ArrayList<Aya> ayat,String txt_Searched,OnAyaClickListener listener1) {
        Ayat = ayat;
        AyatFull=ayat;
        this.txt_Searched=txt_Searched;
        this.listener=listener1;
    }

    public String getTxt_Searched() {
        return txt_Searched;
    }

    public void setTxt_Searched(String txt_Searched) {
        // Rows already bound keep their old highlighting, since this setter does not trigger a
        // rebind.
        this.txt_Searched = txt_Searched;
    }
public void setTextSizes(int value){
        textSize=value;
        // Rebinds every row so the new size reaches all visible TextViews.
        notifyDataSetChanged();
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayat_custom_item, viewGroup, false);
        return new AyatViewHolder(v);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull AyatViewHolder ayatViewHolder, int i) {
        ayatViewHolder.bind(Ayat.get(i),txt_Searched);
        // Runs on every bind because recycled rows may still hold an older size.
        ayatViewHolder.tv_Aya.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

    }

    @Override
    public int getItemCount() {
        return Ayat.size();
    }

    //filter
    public void setFilter(ArrayList<Aya> list) {
        // Copies into a fresh list, so later changes to the caller's list do not change the rows
        // and AyatFull keeps the original list.
        Ayat = new ArrayList<>();
        Ayat.addAll(list);
        notifyDataSetChanged();
    }

    class AyatViewHolder extends RecyclerView.ViewHolder {
        ImageView im_NAya;
        TextView tv_nAya, tv_Aya, tv_nameSoura;

        @SuppressLint("SetTextI18n")
        public AyatViewHolder(@NonNull final View itemView) {
            super(itemView);
            im_NAya = itemView.findViewById(R.id.im_NAya);
            tv_nAya = itemView.findViewById(R.id.tv_nAya);
            tv_Aya = itemView.findViewById(R.id.tv_Aya);
            tv_nameSoura = itemView.findViewById(R.id.tv_nameSoura);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The casts depend on bind having stored an Integer surah number, an Integer
                    // verse number and two Strings in these tags.
                    listener.onItemClick((Integer)im_NAya.getTag(),(Integer)tv_nAya.getTag(),(String)tv_Aya.getTag(),(String)tv_nameSoura.getTag());
                }
            });
        }

        void bind(Aya aya,String txt_Search) {
            im_NAya.setImageResource(aya.getImAya());
            // With an empty search string the plain text is shown without any spans.
            if (txt_Search.equals("")){
                tv_Aya.setText(aya.getTxt_Aya());
            }
            else {
                Spannable spannablePlusSubstring = new SpannableString(aya.getTxt_Aya());
                // PosMot2 matches the search tokens against the voweled and unvoweled forms of the
                // verse and returns pairs of values; posString_Coran turns each pair into a start
                // and a length inside the displayed voweled text.
                ArrayList<Integer[]> lsPosMot=MaBib.PosMot2(aya.getTxt_Aya(), aya.getTxt_Aya_unsigned(), MaBib.dropToken(txt_Search), SearchFragmentCoran.SEARCH_PARTIAL, false);
                for (int i =0;i<lsPosMot.size();i++){
                    int[] startLength= MaBib.posString_Coran(aya.getTxt_Aya(),lsPosMot.get(i)[0],lsPosMot.get(i)[1]);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                    int posStart = startLength[0];
                    // The end is start plus length, so a start of 10 with length 5 colours
                    // characters 10 through 14, because the span's end index 15 is exclusive.
                    int posEnd = posStart+startLength[1];
                    spannablePlusSubstring.setSpan(fcsRed,posStart,posEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                        tv_Aya.setText (spannablePlusSubstring);


            }

            tv_nAya.setText(aya.getnAya() + "");
            tv_nameSoura.setText(aya.getNameSoura());
            // These tags are what the click listener set up in the constructor reads back.
            im_NAya.setTag(aya.getnSoura());
            tv_nAya.setTag(aya.getnAya());
            tv_Aya.setTag(aya.getTxt_Aya());
            tv_nameSoura.setTag(aya.getNameSoura());


        }
    }
}
