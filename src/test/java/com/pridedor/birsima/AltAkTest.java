/*
 * Drives the verse list of one sure and the screens it leads to through Ekran. Each screen is
 * started with the string extras its caller would send, and each test checks the Intent that
 * screen fires next. Gaşiye (sure 88, 26 verses) is the main fixture: at 20 verses a page it has
 * two pages, and the second holds verses 21 to 26.
 */
package com.pridedor.birsima;

import static com.pridedor.birsima.Ekran.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The pages of a sure, the search in one sure, the jump to a verse and the tap on a verse. */
@RunWith(RobolectricTestRunner.class)
public class AltAkTest {

    /**
     * Opens page sayfa of Gaşiye with the extras the sure list sends for it; sonsayfa is 2 because
     * (26 + 19) / 20 = 2.
     */
    private static Activity gasiye(String sayfa) {
        return ac(AltAk.class, "yazar", "1", "sureid", "88", "sureisim", "Gaşiye", "ayetadet", "26",
                "sayfano", sayfa, "sonsayfa", "2");
    }

    @Test
    public void sayfalar_arasinda_gezinir() {
        Activity ilk = gasiye("1");
        // On the first page the previous-page button is hidden and the next-page button is shown.
        assertEquals(View.INVISIBLE, gorunurluk(ilk, R.id.butond));
        assertEquals(View.VISIBLE, gorunurluk(ilk, R.id.butonc));
        tikla(ilk, R.id.butonc);
        // Paging replaces the screen rather than stacking it: the current page finishes as the
        // next one starts.
        assertTrue(ilk.isFinishing());
        Intent intent = sonraki(ilk);
        acilan(intent, AltAk.class, "sureid", "88", "sayfano", "2", "sonsayfa", "2", "ayetadet", "26");

        Activity son = ac(intent);
        assertEquals("Gaşiye (2/2)", yazi(son, R.id.header_text));
        List<String> ayetler = satirlar(son);
        // Page 2 starts at offset 20, so 26 - 20 = 6 verses remain.
        assertEquals(6, ayetler.size());
        assertTrue(ayetler.get(0).contains("Gaşiye suresinin 21. ayeti"));
        assertTrue(ayetler.get(5).contains("Gaşiye suresinin 26. ayeti"));
        assertEquals(View.INVISIBLE, gorunurluk(son, R.id.butonc));
        assertEquals(View.VISIBLE, gorunurluk(son, R.id.butond));
        tikla(son, R.id.butond);
        acilan(sonraki(son), AltAk.class, "sureid", "88", "sayfano", "1");
    }

    @Test
    public void sure_icinde_arama() {
        Activity altak = gasiye("1");
        tikla(altak, R.id.butone);
        // The word typed in the dialog is passed on unchanged as the ara extra, together with the
        // author and sure.
        diyalog("deneme");
        Intent intent = sonraki(altak);
        acilan(intent, AraSure.class, "yazar", "1", "sureid", "88", "ara", "deneme");
        List<String> bulunan = satirlar(ac(intent));
        // The test data give a single match in Gaşiye, and the row text keeps the author label's
        // <b> tags as literal text.
        assertEquals(1, bulunan.size());
        assertTrue(bulunan.get(0).startsWith("<b>Örnek meal</b>: Gaşiye suresinin 1. ayeti."));
    }

    @Test
    public void sure_icinde_bulunamazsa_ekran_kapanir() {
        // AraSure searches as soon as it starts; with no match it shows a toast and finishes
        // instead of showing an empty list.
        Activity arasure = ac(AraSure.class, "yazar", "1", "sureid", "88", "ara", "Fatiha");
        assertEquals("Nothing found!", ShadowToast.getTextOfLatestToast());
        assertTrue(arasure.isFinishing());
    }

    @Test
    public void ayete_git_numarayi_denetler() {
        // The same jump-to-verse check runs on the page screen (butonf) and on the verse screen
        // (butone), because both bound the number by ayetadet.
        Activity[] ekranlar = {gasiye("1"), ac(WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", "3",
                "ayetadet", "26", "gorev", "direktiklama")};
        int[] dugmeler = {R.id.butonf, R.id.butone};
        for (int i = 0; i < ekranlar.length; i++) {
            tikla(ekranlar[i], dugmeler[i]);
            diyalog("");
            assertEquals("You did not enter a number!", ShadowToast.getTextOfLatestToast());
            tikla(ekranlar[i], dugmeler[i]);
            // sonraki removes what it returns, so the assertNull after the 27 case proves that
            // none of the rejected entries "", 0 or 27 started anything.
            diyalog("0");
            tikla(ekranlar[i], dugmeler[i]);
            diyalog("27");
            // The upper bound is ayetadet, so 27 is refused on Gaşiye with the maximum shown.
            assertEquals("Max. : 26", ShadowToast.getTextOfLatestToast());
            assertNull(sonraki(ekranlar[i]));
            tikla(ekranlar[i], dugmeler[i]);
            // 26, the last verse, is accepted and opens the verse screen in direktiklama mode.
            diyalog("26");
            acilan(sonraki(ekranlar[i]), WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", "26",
                    "ayetadet", "26", "gorev", "direktiklama");
        }
    }

    // Online, a verse whose row id % 3 == 1 goes through Ads; offline every verse opens straight.
    // Gaşiye's verses 1, 2, 3 have row ids 8, 9, 10; Fatiha's verse 1 has id 1.
    @Test
    public void ayete_tiklayinca_reklam_kurali() {
        // Row 0 is verse 1 with id 8, and 8 % 3 = 2, so it opens straight. Row 2 is verse 3 with
        // id 10, and 10 % 3 = 1, so it goes through Ads.
        Activity altak = gasiye("1");
        satiraTikla(altak, 0);
        acilan(sonraki(altak), WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", "1", "ayetadet", "26",
                "gorev", "direktiklama");
        satiraTikla(altak, 2);
        acilan(sonraki(altak), Ads.class, "sureid", "88", "ayetno", "3", "ayetadet", "26", "gorev", "direktiklama");

        Activity aragenel = ac(AraGenel.class, "yazar", "1", "ara", "deneme");
        // General search lists Fatiha first. Row 1 is Gaşiye verse 1 (id 8), which opens straight,
        // and row 0 is Fatiha verse 1 (id 1, 1 % 3 = 1), which goes through Ads. Search hits carry
        // gorev ara and no ayetadet.
        satiraTikla(aragenel, 1);
        acilan(sonraki(aragenel), WebSayfa.class, "yazar", "1", "sureid", "88", "ayetno", "1", "gorev", "ara");
        satiraTikla(aragenel, 0);
        acilan(sonraki(aragenel), Ads.class, "sureid", "1", "ayetno", "1", "gorev", "ara");

        Activity arasure = ac(AraSure.class, "yazar", "1", "sureid", "1", "ara", "Örnek");
        // In the Fatiha search, row 1 is verse 2, which opens straight, and row 0 is verse 1 (id
        // 1), which goes through Ads.
        satiraTikla(arasure, 1);
        acilan(sonraki(arasure), WebSayfa.class, "yazar", "1", "sureid", "1", "ayetno", "2", "gorev", "ara");
        satiraTikla(arasure, 0);
        acilan(sonraki(arasure), Ads.class, "sureid", "1", "ayetno", "1", "gorev", "ara");

        // The same three screens are reused, so the connection must be checked at click time. Once
        // offline, every row that went to Ads opens WebSayfa directly.
        cevrimdisi();
        satiraTikla(altak, 2);
        acilan(sonraki(altak), WebSayfa.class, "ayetno", "3");
        satiraTikla(aragenel, 0);
        acilan(sonraki(aragenel), WebSayfa.class, "sureid", "1", "ayetno", "1");
        satiraTikla(arasure, 0);
        acilan(sonraki(arasure), WebSayfa.class, "ayetno", "1");
    }
}
