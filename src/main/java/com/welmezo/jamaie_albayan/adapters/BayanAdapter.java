/*
 * RecyclerView adapter that lists Bayan entries: a tafsir name, its explanation text, and the
 * tafsir number as text. All rows share one text size, set through setTextSizes and applied on
 * every bind. Tapping the tafsir name parses the number back from tv_NTafsir and opens a dialog.
 * The dialog shows the description returned by MainActivity.db.getDescription for that number,
 * after rewriting h1 tags and rendering the result as HTML.
 */
package com.welmezo.jamaie_albayan.adapters;

import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmezo.jamaie_albayan.MainActivity;
import com.welmezo.jamaie_albayan.R;
import com.welmezo.jamaie_albayan.classes.Bayan;

import java.util.ArrayList;

public class BayanAdapter extends RecyclerView.Adapter<BayanAdapter.BayanHolder>{
    ArrayList<Bayan> lsBayan ;
    /**
     * Text size in sp applied to every explanation row; it starts at 18.
     */
    int textSize =18 ;
    public BayanAdapter(ArrayList<Bayan> lsBayan) {
        this.lsBayan = lsBayan;
    }
    public void setTextSizes(int xSize){
        textSize=xSize;
        // Rebinds all rows so the new size reaches rows already on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BayanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vw = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bayan,parent,false);
        return new BayanHolder(vw);
    }

    @Override
    public void onBindViewHolder(@NonNull BayanHolder holder, int position) {
        Bayan zBayan = lsBayan.get(position);
        holder.bind(zBayan);
        // Set after bind on every call, so a recycled holder always takes the current size, in sp
        // units.
        holder.tv_Bayan.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public int getItemCount() {
        return lsBayan.size();
    }

    class BayanHolder extends RecyclerView.ViewHolder {
        TextView tv_Tafsir ;
        TextView tv_Bayan ;
        TextView tv_NTafsir ;

        public BayanHolder(@NonNull View itemView) {
            super(itemView);
            tv_Tafsir=itemView.findViewById(R.id.tv_tafsir);
            tv_Bayan=itemView.findViewById(R.id.tv_bayan);
            tv_NTafsir=itemView.findViewById(R.id.tv_NTafsir);

            tv_Tafsir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tafsir number is parsed from tv_NTafsir's text as written by bind; text
                    // that is not an integer makes parseInt throw NumberFormatException.
                    openDescriptionTafsir(itemView ,Integer.parseInt(tv_NTafsir.getText().toString()));
                }
            });
        }

        void bind ( Bayan modBayan){
            tv_Tafsir.setText(modBayan.getNameTafsir());
            tv_Bayan.setText(modBayan.getText_Bayan());
            // Appending "" turns the number into text; the click handler parses it back.
            tv_NTafsir.setText(modBayan.getNTafsir()+"");
        }
        void openDescriptionTafsir(View xView , int nTafsir) {
            // A new dialog is built on each tap; its close icon only dismisses it.
            Dialog dgDescription = new Dialog(xView.getContext());
            dgDescription.setContentView(R.layout.dg_description_tafsir);
            // Width matches the screen and height follows the content; this must follow
            // setContentView so the layout is already set.
            dgDescription.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            ImageView iv_CloseDg = dgDescription.findViewById(R.id.iv_close);
            iv_CloseDg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dgDescription.dismiss();
                }
            });

            TextView tv_Description = dgDescription.findViewById(R.id.tv_description) ;
            // Lets long descriptions scroll inside the TextView.
            tv_Description.setMovementMethod(new ScrollingMovementMethod());  //enable scrollbar
            String xText = MainActivity.db.getDescription(nTafsir);
            // Each h1 opening tag becomes a bold, coloured font run in a paragraph so that
            // Html.fromHtml styles headings. Each closing h1 becomes the matching closing tags.
            xText=xText.replace("<h1>", "<p><b><font face=\"ae_AlMothnna\" color=\"#990000\" size=\"4\">")
                    .replace("</h1>" , "</font></b></p>");

            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24 (N); older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                tv_Description.setText(Html.fromHtml(xText,Html.FROM_HTML_MODE_LEGACY));
            else
                tv_Description.setText(Html.fromHtml(xText));
            dgDescription.show();
        }

    }
}
