package speedo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** The drawer's speed test screen, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static String speedShownFor(String url) throws Exception {
        System.setProperty("speedtest.url", url);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        String waiting = screen.result.getText().toString();
        for (int i = 0; i < 100 && screen.result.getText().toString().equals(waiting); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.result.getText().toString();
    }

    @Test
    public void timesTheDownloadOrShowsTheError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/file", exchange -> {
            exchange.sendResponseHeaders(200, 500000);
            exchange.getResponseBody().write(new byte[500000]);
            exchange.close();
        });
        server.start();
        try {
            String shown = speedShownFor("http://localhost:" + server.getAddress().getPort() + "/file");
            assertTrue(shown, shown.matches("\\d+\\.\\d\\d Mbps \\(500000 bytes in .*"));
        } finally {
            server.stop(0);
        }

        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        String shown = speedShownFor("http://localhost:" + port + "/file");
        assertTrue(shown, shown.startsWith("Speed test failed: java.net.ConnectException"));
    }
}
