package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensProjectListAndServiceList() throws Exception {
        Screens.serve();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        assertOpens(main, R.id.buttonProject, ProjectActivity.class, "Projects", R.id.listViewProject);
        assertOpens(main, R.id.buttonService, ServiceActivity.class, "Services", R.id.listViewService);
    }

    private void assertOpens(Activity main, int button, Class<? extends Activity> screen, String title,
            int list) throws Exception {
        assertEquals(title, Screens.text(main.getWindow().getDecorView(), button));
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(title, started.getCharSequenceExtra("title").toString());

        Activity opened = Screens.open(screen, started);
        assertEquals(title, ((android.support.v7.app.AppCompatActivity) opened)
                .getSupportActionBar().getTitle().toString());
        assertTrue(((ListView) opened.findViewById(list)).getAdapter().getCount() > 0);
    }
}
