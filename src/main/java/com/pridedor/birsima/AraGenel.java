/*
 * Lists the results of a search across all suras for one yazar, showing each hit's "sureadi" and
 * "ayet" columns from DBHelper.getGenelAra. The paging, search and direct-link buttons are hidden,
 * leaving only back and share. When the search finds nothing it shows a toast, opens Sureler for
 * the same yazar and finishes. Tapping a result repeats the query to read the hit's id, sure id
 * and ayet number and opens WebSayfa with gorev "ara", going through Ads first when online and the
 * id leaves remainder 1 when divided by 3.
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

public class AraGenel extends Activity {
    DBHelper dbhelper;
    TextView baslikalani;
    TextView tv_degera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ana_lay);
        Intent k = getIntent();
        final String yazar = k.getStringExtra("yazar");
        final String ara = k.getStringExtra("ara");
        // parseInt throws on a null or non-numeric yazar extra, so callers must pass it as a
        // decimal string.
        int yazarno = Integer.parseInt(yazar);

        baslikalani = findViewById(R.id.header_text);

        baslikalani.setText(R.string.app_name);
        // admob
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequests = new AdRequest.Builder().build();
        mAdView.loadAd(adRequests);
        Button butona = findViewById(R.id.butona);
        Button butonb = findViewById(R.id.butonb);
        final Button butonc = findViewById(R.id.butonc);//next - sonraki
        final Button butond = findViewById(R.id.butond);//a4back-onceki
        Button butone = findViewById(R.id.butone);
        Button butonf = findViewById(R.id.butonf);

        // These buttons depend on AltAk's page extras, which this screen never receives, so they
        // are hidden; INVISIBLE keeps their layout space.
        butone.setVisibility(View.INVISIBLE);
        butonc.setVisibility(View.INVISIBLE);
        butond.setVisibility(View.INVISIBLE);
        butonf.setVisibility(View.INVISIBLE);


        //Ana Sayfaya Don-----------------------
        butona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AraGenel.this.onBackPressed();
            }
        });
        // Arkadaslara Uygulamayi Tavsiye et---------------------
        butonb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PACKAGE_NAME = getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        String[] from = new String[]{"sureadi", "ayet"};
        int[] to = new int[]{R.id.degera, R.id.degerb};
        dbhelper = new DBHelper(this);

        try {
            dbhelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The keyword is passed as received; a missing "ara" extra reaches getGenelAra as null.
        Cursor c = dbhelper.getGenelAra(yazarno, ara);
        //Eger deger bulunamadiysa hata mesaji ver ve listelemeye geri don
        if (c.getCount() == 0) {
            // Reached when the query returns zero rows.
            Toast.makeText(getApplicationContext(), getString(R.string.yazi7), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, Sureler.class);
            intent.putExtra("yazar", yazar);
            startActivity(intent);
            // finish() does not end onCreate, so the adapter below is still set on the empty
            // cursor before the activity closes.
            finish();
        }

        SimpleCursorAdapter adapter;
        // Two columns are bound: sureadi into degera and ayet into degerb of each
        // activity_column_ara row.
        adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_column_ara, c, from, to, CursorAdapter.FLAG_AUTO_REQUERY);
        ListView list;
        list = findViewById(R.id.listView);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent k = getIntent();
                final String yazar = k.getStringExtra("yazar");
                final String ara = k.getStringExtra("ara");
                int yazarno = Integer.parseInt(yazar);

                // The query is repeated with the same yazar and keyword so that position points to
                // the tapped hit, provided the rows come back in the same order.
                Cursor c = dbhelper.getGenelAra(yazarno, ara);
                c.moveToPosition(position);

                // Getting the ID from the Cursor for later use
                String veri_id = c.getString(0);
                // The sure id comes from the hit itself (column 2), because results span suras;
                // column 3 is the ayet number.
                String veri_sureid = c.getString(2);
                String veri_ayetno = c.getString(3);
                // Only this second cursor is closed; the list keeps its own cursor.
                c.close();
                tv_degera = view.findViewById(R.id.degera);

                SplashUtilty splashutility = new SplashUtilty();
                boolean checkConnection = splashutility.checkConnection(getApplicationContext());
                if (checkConnection) {

                    int reklamci = Integer.parseInt(veri_id);
                    if (reklamci % 3 == 1) {
                        Intent modify_intent = new Intent(getApplicationContext(),
                                Ads.class);
                        modify_intent.putExtra("yazar", yazar);
                        // No ayetadet extra is sent on this path, so Ads forwards it to WebSayfa
                        // as null.
                        modify_intent.putExtra("sureid", veri_sureid);
                        modify_intent.putExtra("ayetno", veri_ayetno);
                        modify_intent.putExtra("gorev", "ara");
                        startActivity(modify_intent);
                    } else {
                        Intent modify_intent = new Intent(getApplicationContext(),
                                WebSayfa.class);
                        modify_intent.putExtra("yazar", yazar);
                        modify_intent.putExtra("sureid", veri_sureid);
                        modify_intent.putExtra("ayetno", veri_ayetno);
                        modify_intent.putExtra("gorev", "ara");
                        startActivity(modify_intent);
                    } } else {
                    // Offline, every hit opens WebSayfa directly, with the same extras as the ad
                    // path.
                    Intent modify_intent = new Intent(getApplicationContext(),
                            WebSayfa.class);
                    modify_intent.putExtra("yazar", yazar);
                    modify_intent.putExtra("sureid", veri_sureid);
                    modify_intent.putExtra("ayetno", veri_ayetno);
                    modify_intent.putExtra("gorev", "ara");
                    startActivity(modify_intent);
                }
            }
        });
    }
//Hardware back click
    @Override
    public void onBackPressed(){
        // The handler only calls super; butona uses this to return to the previous screen.
        super.onBackPressed();
    }
}
