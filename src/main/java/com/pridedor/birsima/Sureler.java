/*
 * Lists every row from DBHelper.getSureler by its "isim" column. From here the user can run a
 * keyword search or open the tapped row. butone opens a dialog whose text is sent to AraGenel, and
 * a row tap starts AltAk at page "1". Both pass on the "yazar" extra this activity received.
 * butona uses the default back behaviour, and butonb shares a store link built from the package
 * name.
 */
package com.pridedor.birsima;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class Sureler extends Activity {

    DBHelper dbhelper;
    TextView tv_degera;
    TextView baslikalani;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ana_lay);

        //baslik belirle
        baslikalani = findViewById(R.id.header_text);baslikalani.setText(R.string.app_name);

        AdView mAdView = findViewById(R.id.adView); // Admob
        AdRequest adRequests = new AdRequest.Builder().build();mAdView.loadAd(adRequests);

        /*alt butonlar*/
        Button butona = findViewById(R.id.butona); Button butonb = findViewById(R.id.butonb);
        Button butonc = findViewById(R.id.butonc); Button butond = findViewById(R.id.butond);
        final Button butone = findViewById(R.id.butone); Button butonf = findViewById(R.id.butonf);
        // butone stays visible here because it is the search button. Only c, d and f are hidden.
        butonc.setVisibility(View.INVISIBLE);butond.setVisibility(View.INVISIBLE);butonf.setVisibility(View.INVISIBLE);

        butona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        butonb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PACKAGE_NAME;
                PACKAGE_NAME = getApplicationContext().getPackageName();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+PACKAGE_NAME);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        // arama tusu
        butone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(Sureler.this);
                alert.setTitle(R.string.yazi5);
                // The EditText is final so that the positive-button listener can read its text
                // when the button is pressed.
                final EditText input = new EditText(Sureler.this); alert.setView(input);
                alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        final String aradeger = input.getText().toString();

                        // TextUtils.isEmpty is true for null or zero-length text. An empty entry
                        // only shows a toast and keeps this screen. Whitespace-only text is not
                        // empty, so it is searched.
                        if (TextUtils.isEmpty(aradeger)) {
                            Toast.makeText(getApplicationContext(),"You did not enter a keyword!", Toast.LENGTH_LONG).show();
                        }else{
                            Intent k = getIntent();String yazar = k.getStringExtra("yazar");
                            // finish runs after AraGenel is started, so this list is not kept
                            // beneath it in the back stack.
                            Intent altsayfa = new Intent(getApplicationContext(), AraGenel.class); altsayfa.putExtra("yazar", yazar);altsayfa.putExtra("ara", aradeger); startActivity(altsayfa); finish();
                        }

                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel adds nothing beyond the dialog's own dismissal.
                    public void onClick(DialogInterface dialog, int whichButton) { }
                });
                alert.show();

            }
        });

        // cursor sutun sayisi
        String[] from = new String[]{"isim"};
        int[] to = new int[]{ R.id.degera };

        //Dbhelper olustur
        dbhelper = new DBHelper(this); try{dbhelper.createDataBase();}catch(IOException e){e.printStackTrace();}
        // Column "isim" is shown in R.id.degera.
        Cursor c = dbhelper.getSureler(); SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_column, c, from,to, CursorAdapter.FLAG_AUTO_REQUERY);
        ListView list = findViewById(R.id.listView); list.setAdapter(adapter);

        // mesaja tiklandiginda
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent k = getIntent(); String yazar = k.getStringExtra("yazar");
                // The click opens a fresh getSureler cursor at the tapped position instead of
                // using the adapter's cursor. It matches the tapped row only while the query order
                // stays stable. Columns 0 to 3 are read by index, and the cursor is closed before
                // AltAk starts.
                Cursor c = dbhelper.getSureler();c.moveToPosition(position);
                String veri_id = c.getString(0); String veri_isim = c.getString(1); String veri_sayfa = c.getString(2); String veri_adet = c.getString(3); c.close();

                tv_degera = view.findViewById(R.id.degera);

                Intent modify_intent = new Intent(getApplicationContext(), AltAk.class);
                // Column 0 becomes AltAk's "sureid", column 1 its "sureisim" and column 3 its
                // "ayetadet". Column 2 is sent below as "sonsayfa".
                modify_intent.putExtra("yazar", yazar); modify_intent.putExtra("sureid", veri_id); modify_intent.putExtra("sureisim", veri_isim); modify_intent.putExtra("ayetadet", veri_adet);
                modify_intent.putExtra("sayfano", "1");        //sayfa en basta 1 olacak.
                modify_intent.putExtra("sonsayfa", veri_sayfa);
                startActivity(modify_intent);

            }
        });

    }

	/**
	 * Keeps the default back behaviour, and butona goes through it as well.
	 */
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
