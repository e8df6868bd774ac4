/*
 * Pages through the verses of one sure for one yazar, 20 rows per page, showing the "ayet" column
 * of the rows DBHelper.getAlt returns. All state arrives in intent extras (yazar, sureid,
 * sureisim, ayetadet, sayfano, sonsayfa). The next and previous buttons relaunch AltAk with
 * sayfano plus or minus one and finish the current one, so paging does not stack up AltAk screens.
 * Other buttons go back, share the store link, open a keyword search in AraSure, or jump to a
 * typed verse number in WebSayfa. Tapping a row re-queries the page to read that row's id and ayet
 * number, then opens WebSayfa, going through Ads first when online and the id leaves remainder 1
 * when divided by 3.
 */
package com.pridedor.birsima;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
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

public class AltAk extends Activity {
    DBHelper dbhelper;
    TextView baslikalani;
    /**
     * Rows per page; used for the page offset both in onCreate and in the row click handler, so
     * changing it changes both.
     */
    int kacar=20;
    TextView tv_degera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ana_lay);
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
        final Intent k = getIntent();
        final String yazar = k.getStringExtra("yazar");
        final String sureid = k.getStringExtra("sureid");
        String sureisim = k.getStringExtra("sureisim");
        final String sonsayfa = k.getStringExtra("sonsayfa");
        final String sayfanox = k.getStringExtra("sayfano");
        // Integer.parseInt throws NumberFormatException on a null or non-numeric extra, so every
        // caller must pass yazar, sureid, sayfano and sonsayfa as decimal strings.
        int yazarno = Integer.parseInt(yazar);
        int sureno = Integer.parseInt(sureid);
        int sayfano=Integer.parseInt(sayfanox);
        final int sonsayfano=Integer.parseInt(sonsayfa);

        // Offset of the page's first row, handed to getAlt: page 1 gives 20*1-20 = 0, page 3 gives
        // 20*3-20 = 40.
        int ilkgosterim=kacar*(sayfano)-kacar;


        //Bir ve son sayfa butonlari gizleme icin
        //Geri gitme butonunu gizleme
        if(sayfano==1){
            // INVISIBLE rather than GONE keeps the button's space, so the other buttons stay where
            // they are.
            butond.setVisibility(View.INVISIBLE);
        }
        // A sure with a single page (sayfano and sonsayfa both 1) hides both the previous and next
        // buttons.
        if(sayfano==sonsayfano){
            butonc.setVisibility(View.INVISIBLE);
        }

        baslikalani = findViewById(R.id.header_text);

        // For example, page 2 of 5 gives the title "Name (2/5)", using the raw extra strings.
        baslikalani.setText(sureisim+" (" + sayfanox +"/" + sonsayfa +")");



        //Ana Sayfaya Don----------------------
        butona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to onBackPressed, which returns to whatever screen launched this page.
                AltAk.this.onBackPressed();
            }
        });
        // Arkadaslara Uygulamayi Tavsiye et---------------------
        butonb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PACKAGE_NAME = getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is a store link built from this app's own package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+ PACKAGE_NAME);

                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        //Sonraki Sayfa---------------------
        butonc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read again from the current intent instead of using the values
                // captured in onCreate; they hold the same values.
                Intent k = getIntent();
                final String yazar = k.getStringExtra("yazar");
                final String sureid = k.getStringExtra("sureid");
                final String ayetadet = k.getStringExtra("ayetadet");
                final String sureisim = k.getStringExtra("sureisim");
                final String sayfano = k.getStringExtra("sayfano");
                String sonsayfa = k.getStringExtra("sonsayfa");
                // There is no upper bound check here; the handler relies on butonc being hidden
                // when sayfano equals sonsayfa.
                int sayiyeni=(Integer.parseInt(sayfano)+1);
                String sayiekle=String.valueOf(sayiyeni);

                Intent altsayfa = new Intent(AltAk.this, AltAk.class);
                altsayfa.putExtra("yazar", yazar);
                altsayfa.putExtra("sureid", sureid);
                altsayfa.putExtra("ayetadet", ayetadet);
                altsayfa.putExtra("sureisim", sureisim);
                altsayfa.putExtra("sayfano", sayiekle);
                // ayetadet and sonsayfa are forwarded unchanged so the next page can keep its
                // bounds and its direct-link range.
                altsayfa.putExtra("sonsayfa", sonsayfa);
                startActivity(altsayfa);
                // Finishing here means back from the new page returns to the screen that opened
                // the first page, not to the previous page.
                AltAk.this.finish();

            }
        });
        //Önceki Sayfa---------------------
        butond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent k = getIntent();
                final String yazar = k.getStringExtra("yazar");
                final String sureid = k.getStringExtra("sureid");
                final String ayetadet = k.getStringExtra("ayetadet");
                final String sureisim = k.getStringExtra("sureisim");
                final String sayfano = k.getStringExtra("sayfano");
                String sonsayfa = k.getStringExtra("sonsayfa");
                // The handler relies on butond being hidden on page 1, so sayfano never drops to 0
                // and the offset never goes negative.
                int sayiyeni=(Integer.parseInt(sayfano)-1);
                String sayicikar=String.valueOf(sayiyeni);


                Intent altsayfa = new Intent(AltAk.this, AltAk.class);
                altsayfa.putExtra("yazar", yazar);
                altsayfa.putExtra("sureid", sureid);
                altsayfa.putExtra("ayetadet", ayetadet);
                altsayfa.putExtra("sureisim", sureisim);
                altsayfa.putExtra("sayfano", sayicikar);
                altsayfa.putExtra("sonsayfa", sonsayfa);
                startActivity(altsayfa);
                AltAk.this.finish();
            }
        });

        // Searching-------------------------
        // search, open a EditText Alert Dialog
        butone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(AltAk.this);

                alert.setTitle(R.string.yazi6);
                // Set an EditText view to get user input
                final EditText input = new EditText(AltAk.this);
                alert.setView(input);

                alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The dialog closes after the button is pressed, so an empty keyword shows
                        // the toast and the user must open the dialog again.
                        String aradeger = input.getText().toString();
                        //Eger bos birakmissa
                        if (TextUtils.isEmpty(aradeger)) {
                            Toast.makeText(getApplicationContext(), "You did not enter a keyword!", Toast.LENGTH_LONG).show();
                        } else {
                            // AraSure receives only yazar, sureid and the keyword; this page is
                            // finished, so back from the results does not return here.
                            Intent altsayfa = new Intent(getApplicationContext(), AraSure.class);
                            altsayfa.putExtra("yazar", yazar);
                            altsayfa.putExtra("sureid", sureid);
                            altsayfa.putExtra("ara", aradeger);
                            startActivity(altsayfa);
                            finish();
                        }
                    }
                });

                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });

                alert.show();
            }
        });
        // Direct Link---------------------
        butonf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(AltAk.this);
                Intent k = getIntent();
                final String yazar = k.getStringExtra("yazar");
                final String ayetadet = k.getStringExtra("ayetadet");
                final String sureid = k.getStringExtra("sureid");
                // ayetadet is parsed when the button is tapped, so a missing or non-numeric extra
                // throws at this point rather than in onCreate.
                final int ayetadetsayisi=Integer.parseInt(ayetadet);
                // sureisim here is the value captured in onCreate.
                alert.setTitle(sureisim); //Title
                alert.setMessage("1 - "+ayetadet);
                final EditText input = new EditText(AltAk.this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                alert.setView(input);

                alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String girilenayetno = input.getText().toString();
                        int girilensayi;
                        try {
                            // Empty text maps to 0. Text that parses fails only on overflow (the
                            // number input type allows digits only), for example "99999999999",
                            // and maps to Integer.MAX_VALUE, so the range check below rejects it.
                            girilensayi=TextUtils.isEmpty(girilenayetno) ? 0 : Integer.parseInt(girilenayetno);
                        } catch (NumberFormatException e) {
                            girilensayi=Integer.MAX_VALUE;
                        }
                        // The empty case is checked first so it gets its own message instead of
                        // the range message.
                        if (TextUtils.isEmpty(girilenayetno)) {
                            Toast.makeText(getApplicationContext(), "You did not enter a number!", Toast.LENGTH_LONG).show();
                        } else {
                            //Eger girdigi sayi 1'den kucuk ya da surenin icindeki ayetin sayisindan buyuk ise hata ver.
                            if (girilensayi < 1 || girilensayi > ayetadetsayisi) {
                                // For example, with ayetadet 7 an input of 9 or 0 shows "Max. :
                                // 7".
                                Toast.makeText(getApplicationContext(), "Max. : " +ayetadet, Toast.LENGTH_LONG).show();
                            } else {
                                Intent altsayfa = new Intent(AltAk.this, WebSayfa.class);
                                altsayfa.putExtra("yazar", yazar);
                                altsayfa.putExtra("sureid", sureid);
                                // The typed string is passed as it is, not girilensayi, so an
                                // input such as "05" reaches WebSayfa with its leading zero.
                                altsayfa.putExtra("ayetno", girilenayetno);
                                altsayfa.putExtra("ayetadet", ayetadet);
                                altsayfa.putExtra("gorev", "direktiklama");
                                startActivity(altsayfa);
                                AltAk.this.finish();

                            }
                        }
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });
                alert.show();
            }
        });

        // Only the "ayet" column is bound, into R.id.degera of each activity_column row.
        String[] from = new String[]{"ayet"};
        int[] to = new int[]{R.id.degera};
        dbhelper = new DBHelper(this);

        // A failure here is only printed; getAlt still runs below against whatever database is
        // present.
        try {
            dbhelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Cursor c=dbhelper.getAlt(yazarno,sureno,ilkgosterim);

        SimpleCursorAdapter adapter;
        // The adapter reads from c for as long as the list shows it.
        adapter=new SimpleCursorAdapter(getApplicationContext(),R.layout.activity_column,c,from ,to , CursorAdapter.FLAG_AUTO_REQUERY);
        ListView list;
        list = findViewById(R.id.listView);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                Intent k = getIntent();
                final String yazar = k.getStringExtra("yazar");
                final String sureid = k.getStringExtra("sureid");
                final String ayetadet = k.getStringExtra("ayetadet");
                final String sureisim = k.getStringExtra("sureisim");
                final String sonsayfa = k.getStringExtra("sonsayfa");
                final String sayfanox = k.getStringExtra("sayfano");
                int yazarno = Integer.parseInt(yazar);
                int sureno = Integer.parseInt(sureid);
                int sayfano=Integer.parseInt(sayfanox);
                int sonsayfano=Integer.parseInt(sonsayfa);

                int ilkgosterim=kacar*(sayfano)-kacar;

                // The same query with the same offset is run again so that position matches the
                // tapped row, provided getAlt returns rows in the same order each time.
                Cursor c=dbhelper.getAlt(yazarno,sureno,ilkgosterim);
                c.moveToPosition(position);

                // Getting the ID from the Cursor for later use
                String veri_id = c.getString(0);
                // Column 0 holds the row id and column 3 the ayet number; both are read as
                // strings.
                String veri_ayetno = c.getString(3);
                // Only this second cursor is closed; the adapter's cursor stays open for the list.
                c.close();
                tv_degera = view.findViewById(R.id.degera);

                SplashUtilty splashutility= new SplashUtilty();
                boolean checkConnection= splashutility.checkConnection(getApplicationContext());
                if(checkConnection) {

                    int reklamci = Integer.parseInt(veri_id);
                    // Ids 1, 4 and 7 go through the ad screen; ids 2, 3, 5 and 6 open WebSayfa
                    // directly.
                    if (reklamci % 3 == 1) {
                        Intent modify_intent = new Intent(getApplicationContext(),
                                Ads.class);
                        modify_intent.putExtra("yazar", yazar);
                        modify_intent.putExtra("sureid", sureid);
                        modify_intent.putExtra("ayetadet", ayetadet);
                        modify_intent.putExtra("ayetno", veri_ayetno);
                        // gorev "direktiklama" is the same task tag that the direct-link dialog
                        // sends.
                        modify_intent.putExtra("gorev", "direktiklama");
                        // This page is not finished, so back from WebSayfa or Ads returns to the
                        // same page.
                        startActivity(modify_intent);
                    } else {
                        Intent modify_intent = new Intent(getApplicationContext(),
                                WebSayfa.class);
                        modify_intent.putExtra("yazar", yazar);
                        modify_intent.putExtra("sureid", sureid);
                        modify_intent.putExtra("ayetadet", ayetadet);
                        modify_intent.putExtra("ayetno", veri_ayetno);
                        modify_intent.putExtra("gorev", "direktiklama");
                        startActivity(modify_intent);
                    }
                }else {
                    // With no connection every row opens WebSayfa directly, with no ad.
                    Intent modify_intent = new Intent(getApplicationContext(),
                            WebSayfa.class);
                    modify_intent.putExtra("yazar", yazar);
                    modify_intent.putExtra("sureid", sureid);
                    modify_intent.putExtra("ayetadet", ayetadet);
                    modify_intent.putExtra("ayetno", veri_ayetno);
                    modify_intent.putExtra("gorev", "direktiklama");
                    startActivity(modify_intent);
                }
            }
        });
    }
    // Hardware back click
    @Override
    public void onBackPressed(){
        // The handler only calls super; butona depends on this default back behaviour.
        super.onBackPressed();
    }
}
