package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceItemActivityTest {

    @Test
    public void showsTheServiceAndOnlyItsProjects() throws Exception {
        Screens.serve();
        ServiceItemActivity screen = Screens.open(ServiceItemActivity.class,
                Screens.intent(ServiceItemActivity.class, "id", "3", "icon", "bkm",
                        "company", "BKM Consulting", "title", "Construction Management",
                        "description", "<p>Planning and supervision of <b>construction</b>.</p>"));
        assertEquals("Planning and supervision of construction.",
                Screens.text(screen.getWindow().getDecorView(), R.id.coreDescription));
        ListView list = (ListView) screen.findViewById(R.id.listViewServiceProject);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Toll Road Supervision", Screens.text(Screens.row(list, 0), R.id.text1));
        assertEquals("Road Authority", Screens.text(Screens.row(list, 0), R.id.text2));

        Intent started = Screens.tap(screen, list, 1);
        assertEquals(ProjectItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("32", started.getStringExtra("id"));
        assertEquals("bkm", started.getStringExtra("icon"));
        assertEquals("BKM Consulting", started.getStringExtra("company"));
        assertEquals("Port Warehouse", started.getStringExtra("title"));
    }
}
