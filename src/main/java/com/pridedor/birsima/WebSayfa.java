/*
 * Shows one record from the app's database, picked by the integer extras yazar, sureid and ayetno,
 * with its title, its HTML detail text and a banner ad. When the gorev extra equals
 * "direktiklama", the next and previous buttons and a jump dialog move by starting this same
 * activity with a new ayetno and finishing the current one. On every 25th number, with a
 * connection, the move goes through the Ads class instead, carrying the same extras. Any other
 * gorev hides navigation and shows a fixed header. The image view hands the same extras to Arapca.
 */
package com.pridedor.birsima;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

public class WebSayfa extends AppCompatActivity {
    WebView web;
    DBHelper dbhelper;
    ImageView arapca;
    /**
     * baslikalanix holds the header, which shows "( ayetno / ayetadet )" in navigation mode and
     * the yazi4 string otherwise.
     */
    TextView baslikalanix, baslikalani,detayalani;
    /*
     * Ads
     */
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private static final Random rand = new Random();
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_detay_ic);
        /*
         * ACTIVITY MESSAGES
         */
        Intent intent = getIntent();
        final String yazar = intent.getStringExtra("yazar");
        final String sureid = intent.getStringExtra("sureid");
        final String ayetadet = intent.getStringExtra("ayetadet");
        final String ayetno = intent.getStringExtra("ayetno");
        final String gorev = intent.getStringExtra("gorev");
        /*
         * FINISH MESSAGES
         */
        int yazarno=Integer.parseInt(yazar);
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so every
        // caller must pass yazar, ayetno and sureid as decimal strings.
        int ayetnumarasi=Integer.parseInt(ayetno);
        int surenumarasi=Integer.parseInt(sureid);
        /*
         * DATABASE
         */
        dbhelper=new DBHelper(this);
        // createDataBase must run before getGoster below. An IOException is only printed, so the
        // activity goes on and the query still runs.
        try{
            dbhelper.createDataBase();
        }catch (IOException e){
            e.printStackTrace();
        }
        /*
         * Inner Button
         */
        Button butona = findViewById(R.id.butona);
        /*
         * Sayfa Arti Eksi
         */
        Button butonb = findViewById(R.id.butonb);
        Button butonc = findViewById(R.id.butonc);
        Button butond = findViewById(R.id.butond);
        Button butone = findViewById(R.id.butone);
        /*
         * TANIMLAMA YAPALIM
         */
        if (gorev.equals("direktiklama")){

            // ayetadet is parsed only in this branch, because only navigation mode needs the upper
            // bound.
            int ayetsonno=Integer.parseInt(ayetadet);
            // The ends hide the button that would leave the range. For ayetno 1 of 7 the previous
            // button (butond) is hidden, and for 7 of 7 the next button (butonc) is hidden. When
            // ayetadet is 1, both are hidden.
            if (ayetnumarasi==1){
                butond.setVisibility(View.INVISIBLE);
            }
            if (ayetnumarasi==ayetsonno){
                butonc.setVisibility(View.INVISIBLE);
            }
            butonc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a connection, the ad route is skipped and the page changes directly.
                    boolean baglanti = new SplashUtilty().checkConnection(getApplicationContext());
                    if (baglanti == true){
                        int reklamci = Integer.parseInt(ayetno);
                        // The test uses the current number, not the target. From 25, next goes
                        // through AdsGosterArti with target 26. From 24, it goes straight to 25.
                        if(reklamci % 25 == 0){
                            AdsGosterArti();

                        }else {
                            Sayfaarti();
                        }
                    }else {
                        Sayfaarti();
                    }
                }
            });
            // Mirrors the next button. From 50, previous routes through AdsGosterEksi with target
            // 49, while from 51 it goes straight to 50.
            butond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean baglanti = new SplashUtilty().checkConnection(getApplicationContext());
                    if (baglanti == true){
                        int reklamci = Integer.parseInt(ayetno);
                        if(reklamci % 25 == 0){
                            AdsGosterEksi();

                        }else {
                            Sayfaeksi();
                        }
                    }else {
                        Sayfaeksi();
                    }


                }
            });

            /*
             * Ayet Git
             */
            butone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(WebSayfa.this);
                    /*
                    * ACTIVITY MESSAGES
                    */
                    Intent intent = getIntent();
                    // These values are read again from the intent and match the outer finals of
                    // the same names.
                    final String yazar = intent.getStringExtra("yazar");
                    final String ayetadet = intent.getStringExtra("ayetadet");
                    final String sureid = intent.getStringExtra("sureid");
                    /*
                    * FINISH MESSAGES
                    */
                    final int ayetadetsayisi = Integer.parseInt(ayetadet);


                    alert.setTitle(R.string.app_name);
                    // The message shows the valid range, for example "1 - 7" when ayetadet is "7".
                    alert.setMessage("1 - "+ayetadet);

// Set an EditText view to get user input
                    final EditText input = new EditText(WebSayfa.this);
                    // The numeric keyboard limits input to digits, but long input can still
                    // overflow int.
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    alert.setView(input);

                    alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String  girilenayetno = input.getText().toString();
                            /*
                             * Eğer sayi 1 - ayetadet disindaysa alerto verelim
                             */
                            if (TextUtils.isEmpty(girilenayetno)){
                                Toast.makeText(getApplicationContext(),"You did not enter a number!",Toast.LENGTH_LONG).show();
                            }else{
                                int girilensayi;
                                try {
                                    // Input such as "99999999999" fails to parse. MAX_VALUE then
                                    // forces the out-of-range toast instead of a crash.
                                    girilensayi=Integer.parseInt(girilenayetno);
                                } catch (NumberFormatException e) {
                                    girilensayi=Integer.MAX_VALUE;
                                }
                                // The bounds are inclusive, so 0 is rejected and ayetadetsayisi
                                // itself is accepted.
                                if (girilensayi<1 || girilensayi>ayetadetsayisi){
                                    Toast.makeText(getApplicationContext(),"Max. : "+ayetadet,Toast.LENGTH_LONG).show();
                                }else{
                                    Intent altsayfa=new Intent(WebSayfa.this,WebSayfa.class);
                                    altsayfa.putExtra("yazar" ,yazar);
                                    altsayfa.putExtra("sureid",sureid);
                                    // The typed text is passed unchanged. "007" is parsed as 7 by
                                    // the new instance, so the header then reads "( 007 / 7 )".
                                    altsayfa.putExtra("ayetno",girilenayetno);
                                    altsayfa.putExtra("ayetadet",ayetadet);
                                    altsayfa.putExtra("gorev","direktiklama");
                                    startActivity(altsayfa);
                                    // finish removes the current page, so the back stack does not
                                    // grow with each jump.
                                    finish();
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
            /*
             * Ayet Git End
             */
            baslikalanix = findViewById(R.id.header_text);
            baslikalanix.setText("( " + ayetno + " / " + ayetadet + " )");
        }else{
            // Outside navigation mode, the next, previous and jump buttons are hidden, so none of
            // the page-change methods can be reached from this screen.
            butonc.setVisibility(View.INVISIBLE);
            butond.setVisibility(View.INVISIBLE);
            butone.setVisibility(View.INVISIBLE);
            baslikalanix = findViewById(R.id.header_text);
            baslikalanix.setText(R.string.yazi4);
        }
        /*
         * DATABASE
         */
        Cursor cursor=dbhelper.getGoster(yazarno,surenumarasi,ayetnumarasi);
        // The query is expected to return at least one row. Column 4 supplies the detail HTML and
        // column 5 supplies the title used below.
        cursor.moveToFirst();
        String veri_detay=cursor.getString(4);
        String veri_sureadi=cursor.getString(5);
        // The cursor is closed once both strings are copied out, since nothing else reads it.
        cursor.close();
        /*
         * Reklamlar
         */
        AdView mAdView = findViewById(R.id.adView);
        // A default request loads the banner into the layout's adView on every page.
        AdRequest adRequests = new AdRequest.Builder().build();
        mAdView.loadAd(adRequests);
        /*
         * Inner Button Open
         */
        butona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is routed through onBackPressed, which only calls the superclass.
                onBackPressed();
            }
        });
        /*
         * Inner Button Close
         */
        /*
         * BASLIK
         */
        baslikalani=findViewById(R.id.textTitle);
        arapca=findViewById(R.id.arapca);
        /*
         * DETAY
         */
        detayalani=findViewById(R.id.detay);
        /*
         * SET TITLE
         */
        baslikalani.setText(veri_sureadi);
        // Html.fromHtml turns the stored markup into styled text. ScrollingMovementMethod lets a
        // long detail scroll inside the TextView.
        detayalani.setText(Html.fromHtml(veri_detay));
        detayalani.setMovementMethod(new ScrollingMovementMethod());
        /*
         * Arapca Ac
         */
        arapca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arapca receives every extra, including gorev, so it gets the same navigation
                // mode and position this page was opened with. This page finishes.
                Intent altsayfa=new Intent(WebSayfa.this,Arapca.class);
                altsayfa.putExtra("yazar" ,yazar);
                altsayfa.putExtra("ayetno",ayetno);
                altsayfa.putExtra("sureid",sureid);
                altsayfa.putExtra("ayetadet",ayetadet);
                altsayfa.putExtra("gorev",gorev);
                startActivity(altsayfa);
                finish();
            }
        });

    }
    /*
     * Sayfa Artisi
     */
    private void Sayfaarti(){
        // Builds the next page from this activity's own extras, so "4" becomes "5". There is no
        // bound check here; the button is hidden at the last number.
        Intent intent = getIntent();
        String yazar = intent.getStringExtra("yazar");
        String ayetadet = intent.getStringExtra("ayetadet");
        String sureid = intent.getStringExtra("sureid");
        String ayetno = intent.getStringExtra("ayetno");
        int sayiyeni = Integer.parseInt(ayetno) + 1;
        String sayiekle = String.valueOf(sayiyeni);
        Intent altsayfa=new Intent(WebSayfa.this,WebSayfa.class);
        altsayfa.putExtra("yazar" ,yazar);
        altsayfa.putExtra("sureid",sureid);
        altsayfa.putExtra("ayetno",sayiekle);
        altsayfa.putExtra("ayetadet",ayetadet);
        altsayfa.putExtra("gorev","direktiklama");
        startActivity(altsayfa);
        finish();

    }
    /*
     * Sayfa Eksi
     */
    private void Sayfaeksi(){

        // Builds the previous page, so "4" becomes "3". It relies on butond being hidden at 1 to
        // avoid reaching 0.
        Intent intent = getIntent();
        String yazar = intent.getStringExtra("yazar");
        String ayetadet = intent.getStringExtra("ayetadet");
        String sureid = intent.getStringExtra("sureid");
        String ayetno = intent.getStringExtra("ayetno");
        int sayiyeni = Integer.parseInt(ayetno) - 1;
        String sayicikar = String.valueOf(sayiyeni);
        Intent altsayfa=new Intent(WebSayfa.this,WebSayfa.class);
        altsayfa.putExtra("yazar" ,yazar);
        altsayfa.putExtra("sureid",sureid);
        altsayfa.putExtra("ayetno",sayicikar);
        altsayfa.putExtra("ayetadet",ayetadet);
        altsayfa.putExtra("gorev","direktiklama");
        startActivity(altsayfa);
        finish();
    }
    /**
     * Same as Sayfaeksi, but the intent targets Ads. The already decremented number is passed, so
     * Ads receives the destination rather than the current page.
     */
    private void AdsGosterEksi(){

        Intent intent = getIntent();
        String yazar = intent.getStringExtra("yazar");
        String ayetadet = intent.getStringExtra("ayetadet");
        String sureid = intent.getStringExtra("sureid");
        String ayetno = intent.getStringExtra("ayetno");
        int sayiyeni = Integer.parseInt(ayetno) - 1;
        String sayicikar = String.valueOf(sayiyeni);
        Intent altsayfa=new Intent(WebSayfa.this,Ads.class);
        altsayfa.putExtra("yazar" ,yazar);
        altsayfa.putExtra("sureid",sureid);
        altsayfa.putExtra("ayetno",sayicikar);
        altsayfa.putExtra("ayetadet",ayetadet);
        altsayfa.putExtra("gorev","direktiklama");
        startActivity(altsayfa);
        finish();
    }
    /**
     * Same as Sayfaarti, but the intent targets Ads with the incremented destination number and
     * gorev set to "direktiklama".
     */
    private void AdsGosterArti(){
        Intent intent = getIntent();
        String yazar = intent.getStringExtra("yazar");
        String ayetadet = intent.getStringExtra("ayetadet");
        String sureid = intent.getStringExtra("sureid");
        String ayetno = intent.getStringExtra("ayetno");
        int sayiyeni = Integer.parseInt(ayetno) + 1;
        String sayiekle = String.valueOf(sayiyeni);
        Intent altsayfa=new Intent(WebSayfa.this,Ads.class);
        altsayfa.putExtra("yazar" ,yazar);
        altsayfa.putExtra("sureid",sureid);
        altsayfa.putExtra("ayetno",sayiekle);
        altsayfa.putExtra("ayetadet",ayetadet);
        altsayfa.putExtra("gorev","direktiklama");
        startActivity(altsayfa);
        finish();

    }
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only delegates to the superclass, so back keeps the default activity behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
