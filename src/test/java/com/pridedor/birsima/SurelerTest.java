/*
 * Tests the sure list and the features that every list screen shares. These are the start from the
 * launch intent, opening a sure's first page, searching all sures, empty and failed searches,
 * share and back. Each test opens its screens fresh through Ekran and checks the Intent they fire,
 * rather than following a real back stack.
 */
package com.pridedor.birsima;

import static com.pridedor.birsima.Ekran.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start, the sure list, the search across all sures, share and back. */
@RunWith(RobolectricTestRunner.class)
public class SurelerTest {

    @Test
    public void baslatinca_sure_listesi_gelir() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent reaches Splash, which finishes and hands author "1" on to the sure
        // list.
        Activity giris = ac(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(giris.isFinishing());
        Activity sureler = ac(sonraki(giris));
        assertEquals("1", sureler.getIntent().getStringExtra("yazar"));
        assertEquals("Sure Meali", yazi(sureler, R.id.header_text));
        // Rows follow sure id order, because getSureler sorts by _id.
        assertArrayEquals(new String[]{"Fatiha", "Gaşiye", "Asr", "İhlas"}, satirlar(sureler).toArray());
    }

    @Test
    public void sureye_tiklayinca_ilk_sayfasi_acilir() {
        Activity sureler = ac(Sureler.class, "yazar", "1");
        // Row 1 is Gaşiye. Its sonsayfa 2 is the (26 + 19) / 20 page count from getSureler, and
        // sayfano starts at 1.
        satiraTikla(sureler, 1);
        Intent intent = sonraki(sureler);
        acilan(intent, AltAk.class, "yazar", "1", "sureid", "88", "sureisim", "Gaşiye", "ayetadet", "26",
                "sayfano", "1", "sonsayfa", "2");
        Activity altak = ac(intent);
        assertEquals("Gaşiye (1/2)", yazi(altak, R.id.header_text));
        List<String> ayetler = satirlar(altak);
        // A full first page holds exactly 20 verses, the LIMIT in getAlt.
        assertEquals(20, ayetler.size());
        assertTrue(ayetler.get(0).contains("Gaşiye suresinin 1. ayeti"));
        assertTrue(ayetler.get(19).contains("Gaşiye suresinin 20. ayeti"));
    }

    @Test
    public void tum_surelerde_arama() {
        Activity sureler = ac(Sureler.class, "yazar", "1");
        tikla(sureler, R.id.butone);
        diyalog("deneme");
        Intent intent = sonraki(sureler);
        acilan(intent, AraGenel.class, "yazar", "1", "ara", "deneme");
        // The general search gives one hit per sure here, ordered by sure and then verse. Each row
        // starts with the sureadi from the join, followed by the verse.
        List<String> bulunan = satirlar(ac(intent));
        assertEquals(4, bulunan.size());
        String[] sureAdlari = {"Fatiha", "Gaşiye", "Asr", "İhlas"};
        for (int i = 0; i < 4; i++) {
            assertTrue(bulunan.get(i), bulunan.get(i).startsWith(sureAdlari[i] + " | <b>Örnek meal</b>: " + sureAdlari[i]));
            assertTrue(bulunan.get(i).contains("deneme"));
        }
    }

    @Test
    public void bos_kelime_ile_arama_yapilmaz() {
        Activity sureler = ac(Sureler.class, "yazar", "1");
        tikla(sureler, R.id.butone);
        // An empty keyword only shows a toast: the list screen and the page screen both refuse it
        // before starting a search.
        diyalog("");
        assertEquals("You did not enter a keyword!", ShadowToast.getTextOfLatestToast());
        assertNull(sonraki(sureler));

        Activity altak = ac(AltAk.class, "yazar", "1", "sureid", "1", "sureisim", "Fatiha", "ayetadet", "7",
                "sayfano", "1", "sonsayfa", "1");
        tikla(altak, R.id.butone);
        diyalog("");
        assertEquals("You did not enter a keyword!", ShadowToast.getTextOfLatestToast());
        assertNull(sonraki(altak));
    }

    @Test
    public void genel_aramada_bulunamazsa_sure_listesine_doner() {
        // Unlike AraSure, which just finishes, a general search with no hit starts the sure list
        // again for the same author.
        Activity aragenel = ac(AraGenel.class, "yazar", "1", "ara", "bulunmayan");
        assertEquals("Nothing found!", ShadowToast.getTextOfLatestToast());
        acilan(sonraki(aragenel), Sureler.class, "yazar", "1");
    }

    /** The four screens with a list, each started as its caller starts it. */
    private static Activity[] listeEkranlari() {
        // Each list screen gets the extras it needs to build itself; Fatiha has a single page
        // because 7 verses fit within 20.
        return new Activity[]{
                ac(Sureler.class, "yazar", "1"),
                ac(AltAk.class, "yazar", "1", "sureid", "1", "sureisim", "Fatiha", "ayetadet", "7",
                        "sayfano", "1", "sonsayfa", "1"),
                ac(AraGenel.class, "yazar", "1", "ara", "deneme"),
                ac(AraSure.class, "yazar", "1", "sureid", "1", "ara", "deneme")};
    }

    @Test
    public void paylas_magaza_baglantisini_gonderir() {
        // The butonb button on every list screen sends a plain-text share whose text is this
        // package's store page.
        for (Activity ekran : listeEkranlari()) {
            tikla(ekran, R.id.butonb);
            Intent paylas = sonraki(ekran);
            assertEquals(Intent.ACTION_SEND, paylas.getAction());
            assertEquals("text/plain", paylas.getType());
            assertEquals("https://play.google.com/store/apps/details?id=com.pridedor.birsima",
                    paylas.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void geri_dugmesi_onceki_ekrana_doner() {
        List<Activity> ekranlar = new ArrayList<>(Arrays.asList(listeEkranlari()));
        // The verse screen is added because it has the same back button.
        ekranlar.add(ac(WebSayfa.class, "yazar", "1", "sureid", "1", "ayetno", "2", "ayetadet", "7", "gorev", "direktiklama"));
        for (Activity ekran : ekranlar) {
            tikla(ekran, R.id.butona);
            // Back finishes each screen, and the class name in the message points to the one that
            // failed.
            assertTrue(ekran.getClass().getSimpleName(), ekran.isFinishing());
        }
    }
}
