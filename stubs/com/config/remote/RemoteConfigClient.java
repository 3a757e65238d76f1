/*
 * Stand-in for com.config.remote.RemoteConfigClient (a remote config client, not served by any
 * package registry here). fetch() GETs the address in the system property "remote.config.url" on a
 * background thread; in runs and tests that is a file of the stand-in server, e.g.
 * http://127.0.0.1:PORT/remote-config/default.json. The answer must be a JSON object of string keys
 * to string values; those become the values getString returns. The listener (read when the result
 * is delivered) hears on the main looper: onFetchSuccess once the new values are in place, or
 * onFetchFailure(reason) when the property is unset, the request fails, the status is not 200 or
 * the body is not such an object; a failed fetch keeps the previous values.
 */
package com.config.remote;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteConfigClient {
    public interface OnFetchListener {
        void onFetchSuccess();

        void onFetchFailure(String reason);
    }

    private static final String URL_PROPERTY = "remote.config.url";

    private static RemoteConfigClient instance;

    private volatile Map<String, String> values = new HashMap<String, String>();
    private volatile OnFetchListener listener;

    private RemoteConfigClient() {
    }

    public static synchronized RemoteConfigClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigClient();
        }
        return instance;
    }

    public void setOnFetchListener(OnFetchListener listener) {
        this.listener = listener;
    }

    /** The fetched value of key, or "" when the last successful fetch had none. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public void fetch() {
        final String address = System.getProperty(URL_PROPERTY);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> fetched = null;
                String failure = null;
                if (address == null || address.isEmpty()) {
                    failure = "system property " + URL_PROPERTY + " is not set";
                } else {
                    try {
                        fetched = parse(download(address));
                    } catch (IOException | JSONException e) {
                        failure = address + ": " + e;
                    }
                }
                deliver(fetched, failure);
            }
        }, "remote-config-fetch").start();
    }

    private void deliver(final Map<String, String> fetched, final String failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fetched != null) {
                    values = fetched;
                }
                OnFetchListener current = listener;
                if (current == null) {
                    return;
                }
                if (fetched != null) {
                    current.onFetchSuccess();
                } else {
                    current.onFetchFailure(failure);
                }
            }
        });
    }

    private static String download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static Map<String, String> parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        Map<String, String> parsed = new HashMap<String, String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (!(value instanceof String)) {
                throw new JSONException("value of " + key + " is not a string");
            }
            parsed.put(key, (String) value);
        }
        return parsed;
    }
}
