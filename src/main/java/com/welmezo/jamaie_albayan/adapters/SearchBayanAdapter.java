/*
 * Lists commentary entries (Bayan), showing the tafsir name, a surah/verse reference and the entry
 * text at a text size the caller can change. Tapping the tafsir name opens a dialog with that
 * tafsir's description. The description is loaded from MainActivity.db using the tafsir number
 * that bind wrote into tv_NTafsir, and its h1 headings are rewritten as bold coloured HTML.
 * Tapping anywhere else in the row passes the view and its adapter position to the listener.
 */
package com.welmezo.jamaie_albayan.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.Bayan;
import com.welmezo.jamaie_albayan.classes.OnBayanClickListener;

import java.util.ArrayList;

public class SearchBayanAdapter extends RecyclerView.Adapter<SearchBayanAdapter.BayanHolder> {
    private ArrayList<Bayan> lsBayan;
   /**
    * Size in sp, applied only to the entry text view on each bind.
    */
   int textSize=18;
    private final OnBayanClickListener listener;

    public SearchBayanAdapter(ArrayList<Bayan> lsBayan, OnBayanClickListener listener) {
        this.lsBayan = lsBayan;
        this.listener = listener;

    }
    public void setTextSizes(int value){
        textSize=value;
        notifyDataSetChanged();
    }

    public ArrayList<Bayan> getLsBayan() {
        return lsBayan;
    }

    public void setLsBayan(ArrayList<Bayan> lsBayan) {
        // Does not notify the RecyclerView, so the caller has to trigger a refresh after swapping
        // lists.
        this.lsBayan = lsBayan;
    }

    @NonNull
    @Override
    public BayanHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_bayan,viewGroup,false);
        return new BayanHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BayanHolder bayanHolder, int i) {
        // Any exception while binding is caught and ignored, so the row keeps whatever content it
        // was last bound with.
        try {
            bayanHolder.bind(lsBayan.get(i));
            bayanHolder.tv_Bayan.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

        }catch (Exception e) { }
    }


    @Override
    public int getItemCount() {
        return lsBayan.size();
    }

    class BayanHolder extends RecyclerView.ViewHolder {
        TextView tv_Tafsir, tv_Reference, tv_Bayan, tv_NTafsir;
        int NSoura, NAya;
        public BayanHolder(@NonNull final View itemView) {
            super(itemView);
            tv_Tafsir = itemView.findViewById(R.id.tv_tafsir);
            tv_Reference = itemView.findViewById(R.id.tv_Reference);
            tv_Bayan = itemView.findViewById(R.id.tv_description);
            tv_NTafsir = itemView.findViewById(R.id.tv_NTafsir);
            tv_Tafsir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bind wrote the tafsir number into this TextView as text, so parsing it back
                    // gives the integer key for the description lookup.
                    openDescriptionTafsir(itemView, Integer.parseInt(tv_NTafsir.getText().toString()));
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition is the row's current position and can be
                    // RecyclerView.NO_POSITION (-1) while a change is still pending layout.
                    listener.onItemClick(v,getAdapterPosition());
                }
            });
        }



        void bind(Bayan bayan) {
            tv_Tafsir.setText(bayan.getNameTafsir());
            // Builds the reference as "( سورة <surah name>/آية <verse number>)".
            tv_Reference.setText("( سورة " + bayan.getNameSoura() + "/آية " + bayan.getNAya() + ")");
            tv_Bayan.setText(bayan.getText_Bayan());
            tv_NTafsir.setText(bayan.getNTafsir() + "");
            NSoura = bayan.getNSoura();
            NAya = bayan.getNAya();
        }

        void openDescriptionTafsir(View view, int tafsir) {
            final Dialog dgDescription = new Dialog(view.getContext());
            dgDescription.setContentView(R.layout.dg_description_tafsir);
            // Set after setContentView so the dialog spans the screen width and is only as tall as
            // its content.
            dgDescription.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            ImageView im_close = dgDescription.findViewById(R.id.iv_close);
            im_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dgDescription.dismiss();
                }
            });

            TextView descriptionTv = dgDescription.findViewById(R.id.tv_description);
            // Lets a long description scroll inside the TextView.
            descriptionTv.setMovementMethod(new ScrollingMovementMethod());
            String text = MainActivity.db.getDescription(tafsir);
            // Every opening h1 becomes a paragraph with bold, coloured font markup, and every
            // closing h1 closes the bold and font tags.
            text = text.replace("<h1>", "<p><b><font face=\"ae_AlMothnna\" color=\"#990000\" size=\"4\">");
            text = text.replace("</h1>", "</b></font>");
            // The two-argument fromHtml exists from API 24 (N); older devices use the one-argument
            // form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionTv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                descriptionTv.setText(Html.fromHtml(text));
            }
            dgDescription.show();
        }

        /**
         * Shows the given text as plain, scrollable text in a full-width dialog with a close
         * button.
         */
        void openDetailBayan(String text) {
            final Dialog dialog = new Dialog(tv_Bayan.getContext());
            dialog.setContentView(R.layout.dg_detail_bayan);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            ImageView closeBtn = dialog.findViewById(R.id.iv_close);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            TextView contentTxt = dialog.findViewById(R.id.tv_detail);
            contentTxt.setMovementMethod(new ScrollingMovementMethod());
            contentTxt.setText(text);
            dialog.show();
        }

    }
}
