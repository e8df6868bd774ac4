/*
 * Walks the app's start as the system would. It opens the launch intent and then each screen
 * started in turn until one starts nothing. It prints that last screen's header and rows, then
 * draws its window into a PNG.
 */
package com.pridedor.birsima;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): does the host's part, starting the launcher from the package's launch
 * intent and each activity that it starts, then prints the sure list and saves it as target/sureler.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity ekran = null;
        // The loop stops at the first screen that starts no activity, which is the sure list that
        // Splash opens.
        while (intent != null) {
            ekran = Ekran.ac(intent);
            intent = Ekran.sonraki(ekran);
        }
        System.out.println(((TextView) ekran.findViewById(R.id.header_text)).getText());
        ListView liste = ekran.findViewById(R.id.listView);
        for (int i = 0; i < liste.getCount(); i++) {
            // Each row is rendered fresh by the adapter and must be a TextView for this cast.
            System.out.println("  " + ((TextView) liste.getAdapter().getView(i, null, liste)).getText());
        }
        View kok = ekran.getWindow().getDecorView();
        Bitmap resim = Bitmap.createBitmap(kok.getWidth(), kok.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class makes this draw put real pixels into the bitmap.
        kok.draw(new Canvas(resim));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        try (FileOutputStream png = new FileOutputStream("target/sureler.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: target/sureler.png");
    }
}
