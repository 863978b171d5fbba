package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {

    @Test
    public void listsEveryProjectAndOpensTheTappedOne() throws Exception {
        Screens.serve();
        ProjectActivity screen = Screens.open(ProjectActivity.class,
                Screens.intent(ProjectActivity.class, "title", "Projects"));
        ListView list = (ListView) screen.findViewById(R.id.listViewProject);

        assertEquals(7, list.getAdapter().getCount());
        View row = Screens.row(list, 2);
        assertEquals("Office Tower HVAC", Screens.text(row, R.id.text1));
        assertEquals("BBS Solutions", Screens.text(row, R.id.text2));

        Intent started = Screens.tap(screen, list, 2);
        assertEquals(ProjectItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("21", started.getStringExtra("id"));
        assertEquals("bbs", started.getStringExtra("icon"));
        assertEquals("BBS Solutions", started.getStringExtra("company"));
        assertEquals("Office Tower HVAC", started.getStringExtra("title"));
    }
}
