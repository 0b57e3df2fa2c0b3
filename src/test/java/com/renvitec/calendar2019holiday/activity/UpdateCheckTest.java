/*
 * Checks the app's update prompt against a store page served by a local HTTP server, whose version
 * text comes from the published field. Setup starts the server and points Constant.STORE_URL at
 * it, and teardown stops it. One test waits for the update dialog and checks that its positive
 * button opens the store page for the package. The other runs ForceUpdateAsync directly and
 * expects no dialog, first for version 1.0 and then with the server stopped.
 */
package com.renvitec.calendar2019holiday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.ForceUpdateAsync;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The update check against a store page served on this machine. */
public class UpdateCheckTest extends AppTest {
    private HttpServer store;
    private String published;

    @Before
    public void serveStorePage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when STORE_URL is built.
        store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/", exchange -> {
            // published is read on each request, so a test may set it any time before the check
            // fetches the page.
            byte[] page = ("<div><span>Current Version</span><div class=\"content\" itemprop=\"softwareVersion\"> "
                    + published + " </div></div>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        store.start();
        // The context "/" matches any path, so "/store?id=" plus the package name reaches the
        // handler.
        Constant.STORE_URL = "http://127.0.0.1:" + store.getAddress().getPort() + "/store?id=";
    }

    @After
    public void stopStore() {
        store.stop(0);
    }

    @Test
    public void laterOnlineLaunchOffersUpdateThatOpensStorePage() throws Exception {
        published = "2.0";
        launchedBefore();
        MainActivity home = launch(MainActivity.class);
        // The check runs off the main thread, so poll for up to 10 seconds, running main-looper
        // tasks each time so a posted dialog can appear.
        long deadline = System.currentTimeMillis() + 10_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constant.STORE_URL + home.getPackageName(), store.getDataString());
    }

    @Test
    public void noDialogForInstalledVersionOrUnreachablePage() throws Exception {
        setOnline(false);
        MainActivity home = launch(MainActivity.class);
        published = "1.0";
        // get blocks until the background work ends or 10 seconds pass, and idle then runs any
        // step it posted.
        new ForceUpdateAsync(home).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get(10, TimeUnit.SECONDS);
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // With the server stopped the fetch fails, and that must not show a dialog either.
        store.stop(0);
        new ForceUpdateAsync(home).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get(10, TimeUnit.SECONDS);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
