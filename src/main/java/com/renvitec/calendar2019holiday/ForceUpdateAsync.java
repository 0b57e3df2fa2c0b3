/*
 * Fetches the store page on a background thread, pulls the first version name out of its markup,
 * and hands that string or null to onPostExecute on the main thread. There it is checked against
 * the installed versionName by plain string equality, so any difference prompts the user,
 * including a store version older than the installed one.
 */
package com.renvitec.calendar2019holiday;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the latest published version name of this app from its store page (Constant.STORE_URL)
 * and, when it differs from the installed one, asks the user to update. A page that can't be read
 * or names no version shows nothing.
 */
public class ForceUpdateAsync extends AsyncTask<String, String, String> {
    /**
     * Group 1 is the text between the tag with itemprop="softwareVersion" and the next '<';
     * doInBackground trims it.
     */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>([^<]*)<");

    private final Context context;

    public ForceUpdateAsync(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        // The page address adds hl=en after the package name. Try-with-resources closes the stream
        // on every path, including the IOException return.
        try (InputStream in = new URL(Constant.STORE_URL + context.getPackageName() + "&hl=en").openStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB chunks until read returns -1, writing only the n bytes each call filled.
            for (int n; (n = in.read(buffer)) != -1; ) {
                page.write(buffer, 0, n);
            }
            Matcher matcher = VERSION.matcher(new String(page.toByteArray(), StandardCharsets.UTF_8));
            // Only the first match counts. No match returns null, which onPostExecute treats as
            // nothing to show.
            return matcher.find() ? matcher.group(1).trim() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        String currentVersion;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be looked up, the check ends with no dialog.
            return;
        }
        // Null, empty or identical versions end here. "1.0" against "1.0.1" passes on and shows
        // the dialog.
        if (latestVersion == null || latestVersion.isEmpty() || latestVersion.equals(currentVersion)) {
            return;
        }
        // Not cancelable, and Update is its only button; that button opens the store page without
        // the hl=en suffix.
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("Version " + latestVersion + " of " + context.getString(R.string.app_name) + " is available.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.STORE_URL + context.getPackageName()))))
                .show();
    }
}
