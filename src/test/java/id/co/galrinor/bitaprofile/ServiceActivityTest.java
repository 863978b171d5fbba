package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    @Test
    public void listsEveryServiceAndOpensTheTappedOneWithItsDescription() throws Exception {
        Screens.serve();
        ServiceActivity screen = Screens.open(ServiceActivity.class,
                Screens.intent(ServiceActivity.class, "title", "Services"));
        ListView list = (ListView) screen.findViewById(R.id.listViewService);

        assertEquals(3, list.getAdapter().getCount());
        View row = Screens.row(list, 1);
        assertEquals("Building Systems", Screens.text(row, R.id.text1));
        assertEquals("BBS Solutions", Screens.text(row, R.id.text2));

        Intent started = Screens.tap(screen, list, 1);
        assertEquals(ServiceItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
        assertEquals("bbs", started.getStringExtra("icon"));
        assertEquals("BBS Solutions", started.getStringExtra("company"));
        assertEquals("Building Systems", started.getStringExtra("title"));
        assertEquals("<p>Mechanical and <i>electrical</i> works for buildings.</p>",
                started.getStringExtra("description"));
    }
}
