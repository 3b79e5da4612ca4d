// Stand-in for the speed test screen of another package (not served): times a download from the
// URL that the system property "speedtest.url" names and shows the speed, or the error.
package speedo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public class MainActivity extends Activity {
    TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = new TextView(this);
        result.setText("Testing download speed...");
        setContentView(result);
        final String url = System.getProperty("speedtest.url", "http://localhost:8000/speedtest.bin");
        new Thread(() -> {
            String text;
            try (InputStream in = new URL(url).openStream()) {
                long start = System.nanoTime();
                long bytes = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) bytes += n;
                double seconds = Math.max(System.nanoTime() - start, 1) / 1e9;
                text = String.format(Locale.US, "%.2f Mbps (%d bytes in %.3f s)", bytes * 8 / seconds / 1e6, bytes, seconds);
            } catch (Exception e) {
                text = "Speed test failed: " + e;
            }
            final String shown = text;
            runOnUiThread(() -> result.setText(shown));
        }).start();
    }
}
