/*
 * Shows the commentary entries that MainActivity.db returns for one verse of one chapter in a
 * single-column RecyclerView, under a header naming the chapter and verse. The starting chapter
 * and verse come from intent extras. The previous and next buttons walk xNAya through 0 for the
 * introduction, verses 1 to the chapter's count, and 1000 for the conclusion, each time reloading
 * lsBayan and rebuilding the adapter. A seek bar sets the adapter's text size, which is reapplied
 * after every rebuild. The share button writes the header and the current lsBayan to an HTML file
 * and sends it with ACTION_SEND.
 */
package com.welmezo.jamaie_albayan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welmezo.jamaie_albayan.adapters.BayanAdapter;
import com.welmezo.jamaie_albayan.biblio.MaBib;
import com.welmezo.jamaie_albayan.classes.Bayan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BayanActivity extends AppCompatActivity {
    RecyclerView rv_Bayan;
    /**
     * Entries for the verse on screen; replaced on each navigation step and read by the export
     * methods, so an export reflects the last verse loaded.
     */
    ArrayList<Bayan> lsBayan;
    BayanAdapter adapter;
    Button bt_Prec, bt_Next;
    TextView tv_Aya, tv_Soura_Aya;
    FloatingActionButton fab, fabShare;
    View lTextSize;
    SeekBar sBSize;
    // Aya number 0 stands for the introduction, 1000 for the conclusion
    int xNSoura, xNAya;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bayan);

        // With only DISPLAY_SHOW_CUSTOM set, the default title and home items are hidden and only
        // the custom layout set next is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.activity_actionbar);

        // The permission request is asynchronous; setup continues below without waiting for the
        // user's answer.
        ActivityCompat.requestPermissions(BayanActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                0);
        // Resets the VM policy so the file:// URI below can be shared
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the text size panel; GONE rather than INVISIBLE so the hidden panel
                // takes no layout space.
                if (lTextSize.getVisibility() == View.VISIBLE)
                    lTextSize.setVisibility(View.GONE);
                else {
                    lTextSize.setVisibility(View.VISIBLE);

                }
            }
        });
        fabShare = findViewById(R.id.fabShare);
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The export is rebuilt from the current header views and lsBayan on every tap,
                // and its absolute path becomes the shared file URI.
                File path = WriteHTMLText(getBaseContext(), v);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/*");
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + path));

                // Sends the intent straight to one app package instead of showing a chooser.
                shareIntent.setPackage("com.whatsapp");

                startActivity(shareIntent);
            }
        });

        // Assigned after the fab listener above is registered; that works because the listener
        // only reads lTextSize when clicked.
        lTextSize = findViewById(R.id.lTextsize);
        lTextSize.setVisibility(View.GONE);

        sBSize = findViewById(R.id.sBSize);
        // The default size is set before the listener is attached; otherwise a change here would
        // call adapter.setTextSizes while adapter is still null.
        sBSize.setProgress(18);

        sBSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                adapter.setTextSizes(sBSize.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        tv_Aya = findViewById(R.id.tv_aya);
        tv_Soura_Aya = findViewById(R.id.tv_soura_aya);

        rv_Bayan = findViewById(R.id.rv_bayan);
        rv_Bayan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list is at its bottom, or cannot scroll
                // at all, which hides both buttons; the check reruns only when the scroll state
                // changes.
                if (!rv_Bayan.canScrollVertically(1)) {
                    fab.setVisibility(View.INVISIBLE);
                    fabShare.setVisibility(View.INVISIBLE);
                } else {
                    fab.setVisibility(View.VISIBLE);
                    fabShare.setVisibility(View.VISIBLE);
                }
            }
        });

        bt_Prec = findViewById(R.id.bt_Prec);
        bt_Prec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Number of verses in the chapter, the last real verse before the conclusion value
                // 1000.
                int nbreAyat = MainActivity.db.getNbreAyat(xNSoura);

                // Steps backward: with nbreAyat = 7, 1000 becomes 7, 3 becomes 2, 1 becomes 0,
                // and 0 stays 0 because the introduction is the first position.
                if (xNAya == 1000)
                    xNAya = nbreAyat;
                else if (xNAya > 0)
                    xNAya = xNAya - 1;

                lsBayan = MainActivity.db.getBayan(xNSoura, xNAya);

                // The header shows the introduction or conclusion label with no verse text, or the
                // verse number with that verse's text from the database.
                if (xNAya == 0) {
                    tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " -  مقدمة)");
                    tv_Aya.setVisibility(View.GONE);
                } else if (xNAya == 1000) {
                    tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " -  خاتمة)");
                    tv_Aya.setVisibility(View.GONE);
                } else {
                    tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " الآية " + xNAya + ")");
                    tv_Aya.setText("(" + MainActivity.db.getAya(xNSoura, xNAya) + ")");
                    tv_Aya.setVisibility(View.VISIBLE);
                }

                // A new adapter starts at its own default size, so the seek bar's value is pushed
                // to it right after it is attached.
                adapter = new BayanAdapter(lsBayan);
                rv_Bayan.setAdapter(adapter);
                adapter.setTextSizes(sBSize.getProgress());

            }
        });

        bt_Next = findViewById(R.id.bt_Next);
        bt_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nbreAyat = MainActivity.db.getNbreAyat(xNSoura);

                // Steps forward: with nbreAyat = 7, 0 becomes 1, 7 jumps to 1000 instead of 8, and
                // 1000 stays 1000. The equality test must come first, or the last verse would
                // advance to nbreAyat + 1.
                if (xNAya == nbreAyat)
                    xNAya = 1000;
                else if (xNAya != 1000)
                    xNAya = xNAya + 1;

                lsBayan = MainActivity.db.getBayan(xNSoura, xNAya);

                if (xNAya == 0) {
                    tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " -  مقدمة)");
                    tv_Aya.setVisibility(View.GONE);
                } else if (xNAya == 1000) {
                    tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " -  خاتمة)");
                    tv_Aya.setVisibility(View.GONE);

                } else {
                    tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " الآية " + xNAya + ")");
                    tv_Aya.setText("(" + MainActivity.db.getAya(xNSoura, xNAya) + ")");
                    tv_Aya.setVisibility(View.VISIBLE);
                }
                adapter = new BayanAdapter(lsBayan);
                rv_Bayan.setAdapter(adapter);
                adapter.setTextSizes(sBSize.getProgress());
            }
        });


        // The launching intent must carry NSoura, NAya, TxtAya and NameSoura; getExtras() is read
        // without a check.
        xNSoura = getIntent().getExtras().getInt("NSoura");
        xNAya = getIntent().getExtras().getInt("NAya");

        // On first display the verse text comes from the TxtAya extra; after navigation it comes
        // from db.getAya. It is wrapped in parentheses, which WriteHTMLText later turns into
        // braces.
        String Aya = "(" + getIntent().getExtras().getString("TxtAya") + ")";
        if (xNAya == 0) {
            tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " -  مقدمة)");
            tv_Aya.setVisibility(View.GONE);


        } else if (xNAya == 1000) {
            tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " -  خاتمة)");
            tv_Aya.setVisibility(View.GONE);
        } else {
            tv_Soura_Aya.setText("(سورة " + getIntent().getExtras().getString("NameSoura") + " الآية " + xNAya + ")");
            tv_Aya.setText(Aya);
            tv_Aya.setVisibility(View.VISIBLE);
        }

        lsBayan = MainActivity.db.getBayan(xNSoura, xNAya);
        adapter = new BayanAdapter(lsBayan);
        // A grid with span count 1 lays items out as a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);

        // The RecyclerView's own size does not depend on its contents, so adapter changes need no
        // full relayout of the view.
        rv_Bayan.setHasFixedSize(true);
        rv_Bayan.setLayoutManager(layoutManager);
        rv_Bayan.setAdapter(adapter);

    }

    /**
     * Writes the header line, then each entry's tafsir name and text on separate lines, to a .txt
     * file in Documents/tmp named after the header text without parentheses. The folder is created
     * with mkdir, one level only. Returns null if writing fails.
     */
    public File WriteText(Context context, View view) throws IOException {
        String text = "{" + tv_Aya.getText().toString() + "} (" + tv_Soura_Aya.getText().toString() + ")" + '\n';
        try {
            File root = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS).getPath(), "tmp");
            if (!root.exists()) {
                root.mkdir();
            }

            File file = new File(root + "/" + tv_Soura_Aya.getText().toString().replace("(", "").replace(")", "") + ".txt");

            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(text);
            for (Bayan bayan : lsBayan) {
                fileWriter.append(bayan.getNameTafsir() + '\n');
                fileWriter.append(bayan.getText_Bayan().toString() + '\n');
                fileWriter.flush();
            }
            fileWriter.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void copyFileAssets(Context context, String filename, String destFileName) {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            out = new FileOutputStream(destFileName);
            MaBib.copyFile(in, out);
            in.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + filename, e);
        }
    }

    /**
     * Builds an Arabic right-to-left HTML page with inline styles: a title, the verse and header,
     * then a heading and paragraph for each entry. It is written to Documents/tmp and the File is
     * returned, or null on IOException.
     */
    public File WriteHTMLText(Context context, View view) {

        // Every parenthesis in the verse text becomes a brace, so "(text)" turns into "{text}".
        // The header follows in a 12px span.
        String text = tv_Aya.getText().toString().replace("(", "{").replace(")", "}") + " <span style='font-size:12px'>" + tv_Soura_Aya.getText().toString() + "</span>" + '\n';
        try {
            File root = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS).getPath(), "tmp");

            // A missing tmp folder is created; an existing one is handed to MaBib.deleteDirectory
            // before the file is written.
            if (!root.exists()) {
                root.mkdir();
            } else {
                MaBib.deleteDirectory(root);
            }

            // The name is the header without parentheses plus .html, so exporting the same verse
            // again reuses the same file name.
            File file = new File(root + "/" + tv_Soura_Aya.getText().toString().replace("(", "").replace(")", "") + ".html");
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append("<html dir='RTL' lang='ar'><head><meta charset='UTF-8'></head>" +
                    "<TITLE>الجامع التاريخي لبيان القرآن الكريم</TITLE>" +

                    "<style>" +
                    "@font-face {" +
                    "font-family: hafs;" +
                    "src: url('file:///res/font/thmanichafs1.otf')" +
                    "}" +
                    "body{" +
                    "margin:35px;" +
                    "font-family:'Sakkal Majalla', 'Traditional Arabic'; " +
                    "font-size: 14px; " +
                    "font-weight: 400;" +
                    "line-height: 1.5;" +
                    "color: #212529; " +
                    "text-align:justify;" +
                    "}" +
                    ".title_tafsir{" +
                    "font-family: 'Sakkal Majalla', 'Traditional Arabic'; " +
                    "font-size: 14px; " +
                    "color: #B02204;" +
                    "}" +
                    ".title{" +
                    "font-family: 'Sakkal Majalla', 'Traditional Arabic'; " +
                    "font-size: 16px; " +
                    "color: #B02204;" +
                    "font-weight:bold;" +
                    "text-align:center;" +
                    "}" +
                    ".Texte_Aya{" +
                    "font-family: 'hafs', 'Sakkal Majalla', 'Traditional Arabic';" +
                    "font-size: 16px; " +
                    "color: #04048F;" +
                    "}" +
                    ".center {" +
                    "display: block;" +
                    "margin-left: auto;" +
                    "margin-right: auto;" +
                    "width: 50%;" +
                    "}" +
                    "</style>" +

                    "<body>");

            fileWriter.append("<p class='title'>*الجامع التاريخي لبيان القرآن الكريم*</p>");

            fileWriter.append("<p class='Texte_Aya'>" + text + "</p>");
            // Entry names and texts are inserted as they are, with no escaping, so any markup in
            // them is rendered by the viewer.
            for (Bayan bayan : lsBayan) {
                fileWriter.append("<p class='title_tafsir'>" + bayan.getNameTafsir() + "</p>");
                fileWriter.append("<p>" + bayan.getText_Bayan() + "</p>");
            }
            fileWriter.append("</body></html>");
            fileWriter.flush();
            fileWriter.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins the same plain text as WriteText and draws it into a PdfDocument saved in the app's
     * external cache directory under a fixed name, so each call overwrites the previous file.
     * Returns null if writing fails.
     */
    public File createMyPDF(Context c, View v) {
        String text = "{" + tv_Aya.getText().toString() + "} (" + tv_Soura_Aya.getText().toString() + ")" + '\n';

        for (Bayan bayan : lsBayan) {
            text += bayan.getNameTafsir() + '\n';
            text += bayan.getText_Bayan().toString() + '\n';
        }
        int nbrePage = text.length() / 1600;
        PdfDocument document = new PdfDocument();
        int i = 25;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(300, 600, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);
        for (String line : text.split("\n")) {
            // The lines run down the page; one that would fall below its 600 pixels starts a new
            // page at the top.
            if (i > 600 - 25) {
                document.finishPage(page);
                page = document.startPage(pageInfo);
                i = 25;
            }

            Paint paint = new Paint();
            Canvas canvas = page.getCanvas();

            canvas.drawText(line, 10, i, paint);
            // The line step is the font height: ascent is negative, so with ascent -9 and descent
            // 3 the step is 12.
            i += (paint.descent() - paint.ascent());
        }
        document.finishPage(page);
        String path = c.getExternalCacheDir().getPath() + "/myPDFFile.pdf";
        File file = new File(path);

        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (Exception e) {
            e.printStackTrace();
            // A write failure is shown as a toast, and null is returned below.
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            file = null;
        }
        // Releases the document's native resources; it must come after writeTo, since a closed
        // document can no longer be written.
        document.close();
        return file;
    }

}
