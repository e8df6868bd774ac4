/*
 * Tests the verse screen WebSayfa in its two modes: paging through a sure (gorev direktiklama) and
 * showing a single search hit (gorev ara). It also covers the Arabic screen and the Ads screen
 * that sits between some verses. Ads is timed on the main looper, so the tests advance its clock
 * to let Ads move on by itself.
 */
package com.pridedor.birsima;

import static com.pridedor.birsima.Ekran.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The verse screen, its paging, its Arabic text and the ad screen between verses. */
@RunWith(RobolectricTestRunner.class)
public class AyetTest {

    /**
     * Opens a verse of Gaşiye in paging mode, as the page list does.
     */
    private static Activity ayet(String ayetno) {
        return ac(WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", ayetno, "ayetadet", "26",
                "gorev", "direktiklama");
    }

    @Test
    public void ayet_html_olarak_gosterilir() {
        Activity websayfa = ayet("1");
        assertEquals("Gaşiye", yazi(websayfa, R.id.textTitle));
        assertEquals("( 1 / 26 )", yazi(websayfa, R.id.header_text));
        // The verse is rendered from HTML, so the <b> tags seen in list rows are gone and a line
        // break appears. trim() allows for whitespace around the rendered text.
        assertEquals("Örnek meal: Gaşiye suresinin 1. ayeti.\nBu metin deneme içindir.",
                yazi(websayfa, R.id.detay).trim());
    }

    @Test
    public void ayetler_arasinda_gezinir() {
        Activity websayfa = ayet("24");
        tikla(websayfa, R.id.butonc);
        // As with pages, each step finishes the current verse screen and starts a new one.
        assertTrue(websayfa.isFinishing());
        acilan(sonraki(websayfa), WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", "25", "ayetadet", "26",
                "gorev", "direktiklama");
        websayfa = ayet("24");
        tikla(websayfa, R.id.butond);
        acilan(sonraki(websayfa), WebSayfa.class, "ayetno", "23", "gorev", "direktiklama");

        Activity ilk = ayet("1");
        // The buttons hide at the ends: there is no previous on verse 1 and no next on verse
        // ayetadet.
        assertEquals(View.INVISIBLE, gorunurluk(ilk, R.id.butond));
        assertEquals(View.VISIBLE, gorunurluk(ilk, R.id.butonc));
        Activity son = ayet("26");
        assertEquals("( 26 / 26 )", yazi(son, R.id.header_text));
        assertEquals(View.INVISIBLE, gorunurluk(son, R.id.butonc));
        assertEquals(View.VISIBLE, gorunurluk(son, R.id.butond));
    }

    // From a verse that is a multiple of 25, paging goes through Ads online and straight on offline.
    @Test
    public void yirmi_besin_katindan_reklama_gider() {
        // 25 % 25 == 0, so both directions from verse 25 pass through Ads carrying the target
        // verse, 26 or 24.
        Activity websayfa = ayet("25");
        tikla(websayfa, R.id.butonc);
        acilan(sonraki(websayfa), Ads.class, "sureid", "88", "ayetno", "26", "ayetadet", "26", "gorev", "direktiklama");
        websayfa = ayet("25");
        tikla(websayfa, R.id.butond);
        acilan(sonraki(websayfa), Ads.class, "ayetno", "24", "gorev", "direktiklama");

        cevrimdisi();
        websayfa = ayet("25");
        tikla(websayfa, R.id.butonc);
        acilan(sonraki(websayfa), WebSayfa.class, "ayetno", "26");
    }

    @Test
    public void aramadan_gelen_ayette_sayfalama_yok() {
        // Search hits carry no ayetadet, so the header names the mode and the paging and jump
        // buttons are all hidden.
        Activity websayfa = ac(WebSayfa.class, "yazar", "1", "sureid", "103", "ayetno", "2", "gorev", "ara");
        assertEquals("Search result", yazi(websayfa, R.id.header_text));
        assertEquals("Asr", yazi(websayfa, R.id.textTitle));
        assertEquals("Örnek meal: Asr suresinin 2. ayeti.", yazi(websayfa, R.id.detay));
        for (int dugme : new int[]{R.id.butonc, R.id.butond, R.id.butone}) {
            assertEquals(View.INVISIBLE, gorunurluk(websayfa, dugme));
        }
    }

    @Test
    public void arapca_metin_ve_geri_donus() {
        Activity websayfa = ayet("3");
        tikla(websayfa, R.id.arapca);
        Intent intent = sonraki(websayfa);
        // The Arabic screen gets the same extras, so it can return to exactly this verse.
        acilan(intent, Arapca.class, "yazar", "1", "sureid", "88", "ayetno", "3", "ayetadet", "26", "gorev", "direktiklama");
        Activity arapca = ac(intent);
        assertEquals("Gaşiye", yazi(arapca, R.id.textTitle));
        // The Arabic text is shown as stored, under the same sure title.
        assertEquals("نص تجريبي: سورة 88، آية 3", yazi(arapca, R.id.detay));

        // Back does not just pop this screen: Arapca finishes and starts a fresh WebSayfa for the
        // same verse, and its own back button does the same.
        arapca.onBackPressed();
        assertTrue(arapca.isFinishing());
        acilan(sonraki(arapca), WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", "3", "ayetadet", "26",
                "gorev", "direktiklama");
        // A new Arapca is built from the saved intent because the first one has finished.
        arapca = ac(intent);
        tikla(arapca, R.id.butona);
        acilan(sonraki(arapca), WebSayfa.class, "ayetno", "3", "gorev", "direktiklama");
    }

    @Test
    public void reklam_kapaninca_ayete_gecer() {
        String[] ekler = {"yazar", "1", "sureid", "88", "ayetno", "3", "ayetadet", "26", "gorev", "direktiklama"};
        // Online, Ads starts nothing at first. One second of looper time later it has finished and
        // opened the verse with the extras it was given.
        Activity ads = ac(Ads.class, ekler);
        assertNull(sonraki(ads));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ads.isFinishing());
        acilan(sonraki(ads), WebSayfa.class, ekler);

        ads = ac(Ads.class, ekler);
        // Tapping kapat moves on at once, and the later looper run starts no second WebSayfa, so
        // the verse opens only once.
        tikla(ads, R.id.kapat);
        acilan(sonraki(ads), WebSayfa.class, ekler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(sonraki(ads));

        cevrimdisi();
        // Offline, Ads forwards to the verse straight away, with no wait.
        ads = ac(Ads.class, ekler);
        acilan(sonraki(ads), WebSayfa.class, ekler);
    }
}
