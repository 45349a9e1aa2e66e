/*
 * Builds and runs a single HTTPS GET. buildUrl turns the params map into a query string on the
 * URL. execute opens the connection with timeouts and any headers, reads the whole body as UTF-8
 * text, and returns the status code and body in a DisclosureDialog. The headers map starts empty
 * and must be filled before execute is called.
 */
package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    public final HashMap headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Keys are appended as given, while each value is URL-encoded as UTF-8 and a null value
     * becomes empty. For example, q="a b" and n=null give q=a+b&n=, in whatever order the map
     * iterates.
     */
    public static String buildUrl(String urlString, Map params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry first = (Map.Entry)it.next();
            sb.append((String)first.getKey());
            sb.append("=");
            sb.append(first.getValue() != null ? URLEncoder.encode((String)first.getValue(), "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry i = (Map.Entry)it.next();
            sb.append("&");
            sb.append((String)i.getKey());
            sb.append("=");
            sb.append(i.getValue() != null ? URLEncoder.encode((String)i.getValue(), "UTF-8") : "");
        }
        String output = sb.toString();

        // With no params the URL comes back unchanged. Otherwise, the separator handed to the
        // helpers depends on whether the URL already has a '?' and, if it does, whether it already
        // ends in '&'.
        if (output.isEmpty()) return urlString;
        if (urlString.contains("?")) {
            if (!urlString.endsWith("&")) {
                output = androidx.appcompat.view.a_2.a("&", output);
            }
            return androidx.appcompat.view.a_2.a(urlString, output);
        }
        return androidx.browser.browseractions.a_2.c(urlString, "?", output);
    }

    public final DisclosureDialog execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream in = null;

        int responseCode;
        String content;
        try {
            String fullUrl = buildUrl(url, params);
            // The cast requires an https URL; an http URL yields a connection of another class and
            // a ClassCastException.
            connection = (HttpsURLConnection) new URL(fullUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            Iterator it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            // The status is read first. For an error status the getInputStream call that follows
            // throws, and the finally block still closes the connection before the IOException
            // leaves.
            responseCode = connection.getResponseCode();
            in = connection.getInputStream();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] buf = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = reader.read(buf);
                    if (read != -1) {
                        sb.append(buf, 0, read);
                    } else {
                        content = sb.toString();
                        break;
                    }
                }
            } else {
                content = null;
            }
        } finally {
            if (in != null) in.close();
            if (connection != null) connection.disconnect();
        }

        return new DisclosureDialog(responseCode, content);
    }
}
