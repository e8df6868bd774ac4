/*
 * Shows one record from DBHelper.getArapcaGoster, chosen by the "sureid" and "ayetno" extras.
 * Column 5 becomes the title, and column 4 is rendered from HTML as a scrollable body. Back
 * navigation, from the back key or butona, starts WebSayfa with the five extras this activity
 * received and then finishes it.
 */
package com.pridedor.birsima;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

public class Arapca extends AppCompatActivity {

    TextView  baslikalani, detayalani;
    WebView web;private AdView mAdView;private InterstitialAd mInterstitialAd; DBHelper dbhelper; private static final Random rand = new Random();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_arapca);

        //ek xmlden gelen parametreleri al.
        Intent k = getIntent();
        String yazar=k.getStringExtra("yazar"); String sureid=k.getStringExtra("sureid");
        String ayetadet=k.getStringExtra("ayetadet"); String ayetno=k.getStringExtra("ayetno"); String gorev=k.getStringExtra("gorev");
        // "ayetno" and "sureid" must be integer strings, or Integer.parseInt throws
        // NumberFormatException before the layout is filled.
        int ayetnumarasi = Integer.parseInt(ayetno);int surenumarasi = Integer.parseInt(sureid);

        //Dbhelper olustur
        dbhelper = new DBHelper(this); try{dbhelper.createDataBase();}catch(IOException e){e.printStackTrace();}

        //alt butonlar
        Button butona = findViewById(R.id.butona); Button butonb = findViewById(R.id.butonb);
        Button butonc = findViewById(R.id.butonc); Button butond = findViewById(R.id.butond);
        Button butone = findViewById(R.id.butone);

        Cursor c = dbhelper.getArapcaGoster(surenumarasi,ayetnumarasi);
        // This expects at least one row. Columns 4 and 5 (detail, sure name) are
        // read from the first row only.
        c.moveToFirst();

        String veri_detay = c.getString(4); String veri_sureadi = c.getString(5); c.close();

        // Reklam gosterme kodlari
        AdView mAdView = findViewById(R.id.adView); AdRequest adRequests = new AdRequest.Builder().build(); mAdView.loadAd(adRequests);

        //Buton fonksiyonlari
        butona.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); }});

        // gizli tuslarin ayari
        butonc.setVisibility(View.INVISIBLE);butond.setVisibility(View.INVISIBLE);butone.setVisibility(View.INVISIBLE);

        baslikalani = findViewById(R.id.textTitle);
        detayalani = findViewById(R.id.detay);

        // baslik ve detay alanlarini ayarla
        baslikalani.setText(veri_sureadi);
        // Html.fromHtml turns the markup in column 4 into styled text. ScrollingMovementMethod
        // lets this TextView scroll its own content.
        detayalani.setText(Html.fromHtml(veri_detay));
        detayalani.setMovementMethod(new ScrollingMovementMethod());

    }
    private void showInterstitial() { if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
    else { Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show(); }}

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen is not simply popped. WebSayfa is
        // started again with all five received extras, including "ayetadet" and "gorev". finish
        // then removes this activity from the back stack.
        Intent k = getIntent();
        String yazar = k.getStringExtra("yazar");String ayetadet = k.getStringExtra("ayetadet");String sureid = k.getStringExtra("sureid");
        String ayetno = k.getStringExtra("ayetno");String gorev = k.getStringExtra("gorev");
        Intent altsayfa = new Intent(this, WebSayfa.class);
        altsayfa.putExtra("yazar", yazar);altsayfa.putExtra("sureid", sureid);altsayfa.putExtra("ayetno", ayetno);
        altsayfa.putExtra("ayetadet", ayetadet);altsayfa.putExtra("gorev", gorev);
        startActivity(altsayfa);
        finish();
    }
}
