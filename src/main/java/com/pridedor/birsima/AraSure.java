/*
 * Lists the rows that DBHelper.getSureIcindeAra returns for the "yazar", "sureid" and "ara" intent
 * extras, shows each row's "ayet" column, and opens a detail screen for a tapped row. onCreate
 * parses the extras, loads a banner ad, wires the back and share buttons, opens the database and
 * binds the query cursor to the list. The item click handler runs the same query again, reads the
 * tapped row by position, and starts Ads or WebSayfa with that row's values and "gorev" set to
 * "ara".
 */
package com.pridedor.birsima;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class AraSure extends Activity {

    DBHelper dbhelper;
    TextView tv_degera;
    TextView baslikalani;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ana_lay);
        //ek xmlden gelen parametreleri al.
        Intent k = getIntent(); String yazar=k.getStringExtra("yazar"); String sureid=k.getStringExtra("sureid");
        // "yazar" and "sureid" must be decimal integer strings, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. "ara" goes to the query unchanged.
        String ara=k.getStringExtra("ara");int yazarno = Integer.parseInt(yazar); int sureno = Integer.parseInt(sureid);

        //baslik belirle
        baslikalani = findViewById(R.id.header_text);baslikalani.setText(R.string.app_name);

        AdView mAdView = findViewById(R.id.adView); // Admob
        AdRequest adRequests = new AdRequest.Builder().build();mAdView.loadAd(adRequests);

        /*alt butonlar*/
        Button butona = findViewById(R.id.butona);Button butonb = findViewById(R.id.butonb);
        Button butonc = findViewById(R.id.butonc);Button butond = findViewById(R.id.butond);
        Button butone = findViewById(R.id.butone);Button butonf = findViewById(R.id.butonf);
        // Only butona and butonb stay visible on the shared ana_lay layout. INVISIBLE keeps the
        // space of the other four.
        butone.setVisibility(View.INVISIBLE);butonc.setVisibility(View.INVISIBLE);butond.setVisibility(View.INVISIBLE);butonf.setVisibility(View.INVISIBLE);

        butona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Sends a plain-text store link built from this app's package name through ACTION_SEND,
        // and the system picks the receiving app.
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

        // cursor sutun sayisi
        String[] from = new String[]{"ayet"};
        int[] to = new int[]{ R.id.degera };

        //Dbhelper olustur
        dbhelper = new DBHelper(this);try{dbhelper.createDataBase();}catch(IOException e){e.printStackTrace();}
        Cursor c = dbhelper.getSureIcindeAra(yazarno,sureno,ara);
        // An empty result shows the R.string.yazi7 message and calls onBackPressed.
        if(c.getCount()==0){ Toast.makeText(getApplicationContext(),getString(R.string.yazi7),Toast.LENGTH_LONG).show(); this.onBackPressed(); }
        // Column "ayet" is shown in R.id.degera of each row.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_column, c, from,to, CursorAdapter.FLAG_AUTO_REQUERY);
        ListView list = findViewById(R.id.listView); list.setAdapter(adapter);

        // mesaja tiklandiginda
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Position indexes a new cursor from the same query,
                                            // not the adapter's cursor. It therefore matches the
                                            // tapped row only while the query returns rows in the
                                            // same order.
                                            Intent k = getIntent(); String yazar = k.getStringExtra("yazar"); String sureid = k.getStringExtra("sureid");
                                            String ara = k.getStringExtra("ara"); int yazarno = Integer.parseInt(yazar); int sureno = Integer.parseInt(sureid);

                                            Cursor c = dbhelper.getSureIcindeAra(yazarno,sureno,ara);
                                            c.moveToPosition(position);
                                            // Columns are read by index, so the query's column
                                            // order is fixed. Column 0 must parse as an integer
                                            // below. The cursor is closed before any activity
                                            // starts.
                                            String veri_id = c.getString(0); String veri_sureid = c.getString(2); String veri_ayetno = c.getString(3); c.close();

                                            tv_degera = view.findViewById(R.id.degera);

                                            boolean checkConnection = new SplashUtilty().checkConnection(getApplicationContext());
                                            if (checkConnection) {
                                                // When online, column 0 picks the target: a
                                                // remainder of 1 modulo 3 opens Ads, and any other
                                                // remainder opens WebSayfa. For example, id 4 gives
                                                // 4 % 3 = 1 and goes to Ads, while id 6 gives 0 and
                                                // goes to WebSayfa.
                                                int reklamci = Integer.parseInt(veri_id);
                                                if(reklamci%3==1){
                                                    Intent modify_intent = new Intent(getApplicationContext(), Ads.class);
                                                    // Every branch sends the same four extras. "sureid"
                                                    // and "ayetno" come from the tapped row, and "yazar"
                                                    // is passed through from this screen's intent.
                                                    modify_intent.putExtra("yazar", yazar); modify_intent.putExtra("sureid", veri_sureid); modify_intent.putExtra("ayetno", veri_ayetno); modify_intent.putExtra("gorev", "ara"); startActivity(modify_intent);
                                                }else{
                                                    Intent modify_intent = new Intent(getApplicationContext(), WebSayfa.class); modify_intent.putExtra("yazar", yazar); modify_intent.putExtra("sureid", veri_sureid); modify_intent.putExtra("ayetno", veri_ayetno); modify_intent.putExtra("gorev", "ara"); startActivity(modify_intent);
                                                }
                                            }else{
                                                // When offline, every tap goes to WebSayfa.
                                                Intent modify_intent = new Intent(getApplicationContext(), WebSayfa.class); modify_intent.putExtra("yazar", yazar); modify_intent.putExtra("sureid", veri_sureid); modify_intent.putExtra("ayetno", veri_ayetno); modify_intent.putExtra("gorev", "ara"); startActivity(modify_intent);
                                            }
                                        }

                                    }
        );
    } 
	/**
	 * Keeps the default back behaviour. butona and the empty-result path both go through it.
	 */
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
