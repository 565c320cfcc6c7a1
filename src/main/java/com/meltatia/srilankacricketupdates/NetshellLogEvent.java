package com.meltatia.srilankacricketupdates;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one GET to the log page off the main thread; the answer is not read and a failure is
 * only logged.
 */
public class NetshellLogEvent extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... urls) {
        try {
            // Only the first URL is used, and execute must be given at least one.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Reading the code is what sends the request; openConnection alone connects nothing.
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Log.d("Rz2", "Log event failed");
        }
        return null;
    }
}
