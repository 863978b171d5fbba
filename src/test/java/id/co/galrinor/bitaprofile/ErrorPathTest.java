package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorPathTest {

    @Test
    public void aServerThatIsDownOrAnswersNoJsonLeavesEmptyLists() throws Exception {
        Screens.serve();
        Screens.server.stop(0);
        HttpServer html = null;
        try {
            assertEmpty(ProjectActivity.class, R.id.listViewProject);
            assertEmpty(ServiceActivity.class, R.id.listViewService);
            assertEmpty(ServiceItemActivity.class, R.id.listViewServiceProject);
            assertEquals("", Screens.text(ProjectItemActivityTest.open("11", "bee", "Bee"), R.id.textJudul));

            html = HttpServer.create(new InetSocketAddress("127.0.0.1", Screens.port()), 0);
            html.createContext("/", ex -> {
                byte[] body = "<html>Service Unavailable</html>".getBytes();
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            });
            html.start();
            assertEmpty(ProjectActivity.class, R.id.listViewProject);
        } finally {
            if (html != null) {
                html.stop(0);
            }
            Screens.server = null;
        }
    }

    @Test
    public void anUnknownProjectLeavesTheDetailBlank() throws Exception {
        Screens.serve();
        View screen = ProjectItemActivityTest.open("999", "bee", "Bee Engineering");
        assertEquals("Bee Engineering", Screens.text(screen, R.id.textCompany));
        for (int id : new int[]{R.id.textJudul, R.id.textLayanan, R.id.textMitra, R.id.textKeterangan}) {
            assertEquals("", Screens.text(screen, id));
        }
    }

    @Test
    public void theUpArrowFinishesEveryScreen() throws Exception {
        Screens.serve();
        for (Class<? extends Activity> screen : java.util.List.of(ProjectActivity.class,
                ServiceActivity.class, ServiceItemActivity.class, ProjectItemActivity.class)) {
            Activity activity = Screens.open(screen, extras(screen));
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    private static Intent extras(Class<?> screen) {
        return Screens.intent(screen, "id", "1", "icon", "bee", "company", "Bee Engineering",
                "title", "Title", "description", "<p>About</p>");
    }

    private static void assertEmpty(Class<? extends Activity> screen, int list) throws Exception {
        Activity activity = Screens.open(screen, extras(screen));
        assertEquals(0, ((ListView) activity.findViewById(list)).getAdapter().getCount());
    }
}
