/*
 * Helpers that every test uses. ac starts a screen the way Android would, and sonraki reads the
 * Intent that screen fired. tikla, diyalog and satiraTikla act on the screen, and tikla and
 * diyalog then run the main looper so posted work is done before the test asserts.
 */
package com.pridedor.birsima;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helper: starts screens as their callers do and works them as a person would. */
class Ekran {

    /**
     * Extras come as name/value pairs and are all put as strings; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    static Activity ac(Class<? extends Activity> sinif, String... ekler) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), sinif);
        for (int i = 0; i < ekler.length; i += 2) {
            intent.putExtra(ekler[i], ekler[i + 1]);
        }
        return ac(intent);
    }

    /** Starts the activity that an intent names, as the system does. */
    static Activity ac(Intent intent) {
        try {
            // setup() runs the lifecycle through resume and makes the window visible, so views and
            // lists are ready when it returns.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component whose class is not on the classpath fails the test instead of being
            // skipped.
            throw new AssertionError(e);
        }
    }

    static Intent sonraki(Activity ekran) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following one or null. Tests use this to assert that nothing started after several
        // attempts.
        return shadowOf(ekran).getNextStartedActivity();
    }

    /** Asserts that the intent opens the given screen with these extras. */
    static void acilan(Intent intent, Class<?> sinif, String... ekler) {
        // Only the class name and the listed extras are compared, so a partial list checks just
        // those.
        assertEquals(sinif.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < ekler.length; i += 2) {
            // getStringExtra gives null for a missing or non-string extra, so such an extra fails
            // with its name as the message.
            assertEquals(ekler[i], ekler[i + 1], intent.getStringExtra(ekler[i]));
        }
    }

    static void tikla(Activity ekran, int id) {
        ekran.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper that are already due; delayed tasks
        // still wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the open dialog's field and presses its positive button. */
    static void diyalog(String girdi) {
        // Takes the most recent dialog, so it must follow the click that opened it. The view under
        // R.id.custom must hold the input field as its first child, or the cast fails.
        AlertDialog diyalog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) diyalog.findViewById(R.id.custom)).getChildAt(0)).setText(girdi);
        diyalog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void satiraTikla(Activity ekran, int sira) {
        ListView liste = ekran.findViewById(R.id.listView);
        // The view passed is freshly made by the adapter, not the row on screen. No looper run
        // follows, so anything the click posts stays queued.
        liste.performItemClick(liste.getAdapter().getView(sira, null, liste), sira, liste.getItemIdAtPosition(sira));
    }

    /** The text of each row's views, joined by " | ". */
    static List<String> satirlar(Activity ekran) {
        ListView liste = ekran.findViewById(R.id.listView);
        List<String> satirlar = new ArrayList<>();
        for (int i = 0; i < liste.getCount(); i++) {
            satirlar.add(metin(liste.getAdapter().getView(i, null, liste)));
        }
        return satirlar;
    }

    private static String metin(View gorunum) {
        // Recurses depth-first, so a nested row flattens to its texts in child order, such as
        // "Fatiha | <b>Örnek meal</b>: ...".
        if (gorunum instanceof TextView) {
            return ((TextView) gorunum).getText().toString();
        }
        // Any view that is not a TextView must be a ViewGroup, or this cast throws.
        ViewGroup grup = (ViewGroup) gorunum;
        StringBuilder metin = new StringBuilder();
        for (int i = 0; i < grup.getChildCount(); i++) {
            metin.append(i > 0 ? " | " : "").append(metin(grup.getChildAt(i)));
        }
        return metin.toString();
    }

    static String yazi(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    static int gorunurluk(Activity ekran, int id) {
        return ekran.findViewById(id).getVisibility();
    }

    static void cevrimdisi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null, which checkConnection treats
        // as offline for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
