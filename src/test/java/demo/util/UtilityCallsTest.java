/*
 * Tests of small networking and storage helpers: HttpConnectionHelper against a local JDK
 * HttpServer, the request builder's URL, form and JSON encoding, and PreferencesHelper's storage
 * per file. The echo handler answers with the method, raw query, body and X-Token header in one
 * space-separated line, so a single string check covers every part of a request.
 */
package demo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meta.android.mpg.cm.core.net.NetRequest;
import com.meta.android.mpg.cm.core.net.http.HttpRequest;
import com.oo.sdk.utils.net.HttpConnectionHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilityCallsTest {

    @Test
    public void httpHelperSendsParamsAndHeadersAndMapsResults() throws Exception {
        // Port 0 binds any free port, read back for the base URL, so the test needs no fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            // For a GET the body is empty, which leaves two spaces between the query and the
            // token; for a POST getRawQuery() is null and prints as null.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + body + " " + exchange.getRequestHeaders().getFirst("X-Token")).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // LinkedHashMap keeps insertion order, so the encoded string reads name first, then n.
            Map<String, Object> params = new LinkedHashMap<>();
            // A space and an ampersand check the encoding: this helper turns them into + and %26,
            // giving a+b%26c.
            params.put("name", "a b&c");
            params.put("n", 1);
            Map<String, String> headers = Collections.singletonMap("X-Token", "t1");

            HttpConnectionHelper.ConnectResult get = HttpConnectionHelper.get(base + "/echo", params, headers);
            assertEquals(200, get.getResponseCode());
            assertEquals("GET name=a+b%26c&n=1  t1", get.getResult());
            HttpConnectionHelper.ConnectResult post = HttpConnectionHelper.post(base + "/echo", params, headers);
            assertEquals("POST null name=a+b%26c&n=1 t1", post.getResult());

            // A 404 still reports its code, with an empty result rather than the error body.
            HttpConnectionHelper.ConnectResult missing = HttpConnectionHelper.get(base + "/missing");
            assertEquals(404, missing.getResponseCode());
            assertEquals("", missing.getResult());
        } finally {
            server.stop(0);
        }
        // Binding and closing a socket yields a port with nothing listening, so the POST is
        // refused; a failed connect gives code -1 and empty text.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Null params are accepted for a POST.
        HttpConnectionHelper.ConnectResult refused = HttpConnectionHelper.post("http://127.0.0.1:" + closedPort + "/", null);
        assertEquals(-1, refused.getResponseCode());
        assertEquals("", refused.getResult());
    }

    @Test
    public void requestBuilderMakesGetUrlPostFormAndJsonBodies() throws Exception {
        // The agent contains a non-ASCII character, which the builder writes into the User-Agent
        // header as a backslash-u hex escape.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; é)");
        Map<String, Object> params = Collections.singletonMap("k", "v w&x");

        // This builder encodes a space as %20, unlike HttpConnectionHelper's +; a GET puts the
        // params in the URL and leaves the body null.
        NetRequest get = new HttpRequest.RequestBuilder().url("http://h/p").addParams(params).build();
        assertEquals("GET", get.getMethod());
        assertEquals("http://h/p?k=v%20w%26x", get.getUrl());
        assertNull(get.getBody());
        assertEquals("Dalvik/2.1.0 (Linux; \\u00e9)", get.getHeaders().get("User-Agent"));

        // post() moves the params into a form-encoded body and leaves the URL bare.
        NetRequest post = new HttpRequest.RequestBuilder().url("http://h/p").post().addParams(params).build();
        assertEquals("http://h/p", post.getUrl());
        assertEquals("application/x-www-form-urlencoded; charset=utf-8", post.getHeaders().get("Content-Type"));
        assertEquals("k=v%20w%26x", post.getBody());

        // getBody follows the Content-Type in force when it is called, so setting JSON after build
        // turns the same params into a JSON object.
        HttpRequest json = (HttpRequest) new HttpRequest.RequestBuilder().url("http://h/p").post().addParams(params).build();
        json.addHeader("Content-Type", "application/json; charset=utf-8");
        assertEquals("{\"k\":\"v w&x\"}", json.getBody());
    }

    @Test
    public void preferencesPutReadRemoveAndClearPerFile() {
        // A named file versus the default file; a key written to one is absent from the other.
        PreferencesHelper prefs = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication(), "game");
        PreferencesHelper other = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("s", "text");
        prefs.putInt("i", 7);
        // The sync variants return a boolean, which must be true here.
        assertTrue(prefs.syncPutBoolean("b", true));
        // putObject stores the Double in its string form, read back as "2.5".
        prefs.putObject("o", 2.5);
        assertEquals("text", prefs.getString("s"));
        assertEquals(7, prefs.getInteger("i", 0));
        assertTrue(prefs.getBoolean("b"));
        assertEquals("2.5", prefs.getString("o", ""));
        assertFalse(other.containKey("s"));

        prefs.removeForKey("s");
        assertFalse(prefs.containKey("s"));
        // A missing key reads as the empty string through the one-argument getString.
        assertEquals("", prefs.getString("s"));
        assertTrue(prefs.syncPutObject("b", null)); // a null value removes the key
        assertFalse(prefs.containKey("b"));
        prefs.clearAll();
        assertFalse(prefs.containKey("i"));
    }
}
