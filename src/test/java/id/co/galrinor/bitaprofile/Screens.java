package id.co.galrinor.bitaprofile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.CompanyServer;

/**
 * Runs the stand-in server on the port that Config points at, opens screens as their
 * callers do and waits until their fetch has been shown.
 */
final class Screens {

    static HttpServer server;

    static int port() {
        return URI.create(Config.SERVER_URL).getPort();
    }

    static void serve() throws Exception {
        if (server == null) {
            server = CompanyServer.start(port());
        }
    }

    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // onPostExecute dismisses the loading dialog once the answer has been handled.
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer shown");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row and returns the intent that the tap started. */
    static Intent tap(Activity activity, ListView list, int position) {
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }
}
