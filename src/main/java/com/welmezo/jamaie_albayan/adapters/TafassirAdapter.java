/*
 * Lists the available tafsir works, each row showing a running number, the name and an HTML
 * description, with the tafsir number kept in tv_NTafsir. Before the description is rendered, its
 * h1 headings are rewritten as bold coloured font markup. A row click passes the description
 * TextView itself to the listener rather than the Tafsir object.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.OnTafsirItemClickListner;
import com.welmezo.jamaie_albayan.classes.Tafsir;

import java.util.ArrayList;

public class TafassirAdapter extends RecyclerView.Adapter<TafassirAdapter.TafassirHolder> {

    ArrayList<Tafsir> lsTafassir;
    OnTafsirItemClickListner listener;

    public TafassirAdapter(ArrayList<Tafsir> lsTafassir, OnTafsirItemClickListner listener) {
        this.lsTafassir = lsTafassir;
        this.listener=listener;

    }

    @NonNull
    @Override
    public TafassirHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tafsir, viewGroup, false);
        return new TafassirHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TafassirHolder tafassirHolder, int i) {
            Tafsir tafsir = lsTafassir.get(i);
            tafassirHolder.bind(tafsir);
    }

    @Override
    public int getItemCount() {
        return lsTafassir.size();
    }




    class TafassirHolder extends RecyclerView.ViewHolder {
        TextView tv_tafsir,tv_Description,tv_num,tv_NTafsir;
        public TafassirHolder(@NonNull final View itemView) {
            super(itemView);
            tv_num=itemView.findViewById(R.id.tv_num);
            tv_tafsir=itemView.findViewById(R.id.tv_tafsir);
            tv_Description=itemView.findViewById(R.id.tv_description);
            tv_NTafsir=itemView.findViewById(R.id.tv_NTafsir);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the view, so the listener works with the rendered description rather
                    // than with the bound data.
                    listener.onItemClick(tv_Description);

                }
            });
        }

        void bind(Tafsir tafsir) {
            tv_num.setText(tafsir.getNum() + " - ");
            tv_tafsir.setText(tafsir.getNom());
            // Each opening h1 becomes a paragraph with bold, coloured font markup, and each
            // closing h1 closes the bold and font tags.
            String description =  tafsir.getDescription().replace("<h1>", "<p><b><font face=\"ae_AlMothnna\" color=\"#990000\" size=\"4\">");
            description = description.replace("</h1>", "</b></font>");
            // fromHtml with flags is available from API 24 (N); earlier versions use the
            // single-argument overload.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_Description.setText(Html.fromHtml(description , Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_Description.setText(Html.fromHtml(description ));
            }
            tv_NTafsir.setText(tafsir.getnTafsir() + "");
            // Keeps the number as an Integer tag as well as its text form.
            tv_NTafsir.setTag(tafsir.getnTafsir());
        }
    }
}
