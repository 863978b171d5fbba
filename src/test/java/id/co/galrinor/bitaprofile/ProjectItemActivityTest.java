package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectItemActivityTest {

    @Test
    public void showsTheProjectAndItsCompanyLogo() throws Exception {
        Screens.serve();
        View screen = open("21", "bbs", "BBS Solutions");
        assertEquals("BBS Solutions", Screens.text(screen, R.id.textCompany));
        assertEquals("Office Tower HVAC", Screens.text(screen, R.id.textJudul));
        assertEquals("Building Systems", Screens.text(screen, R.id.textLayanan));
        assertEquals("Harbour Estates", Screens.text(screen, R.id.textMitra));
        assertEquals("Air conditioning for 32 floors.", Screens.text(screen, R.id.textKeterangan));
        assertEquals(R.drawable.logo_bbs, logo(screen));
    }

    @Test
    public void eachShortCodeShowsItsOwnLogo() throws Exception {
        Screens.serve();
        assertEquals(R.drawable.logo_bee, logo(open("11", "bee", "Bee Engineering")));
        assertEquals(R.drawable.logo_bkm, logo(open("31", "bkm", "BKM Consulting")));
    }

    static View open(String id, String icon, String company) throws Exception {
        return Screens.open(ProjectItemActivity.class, Screens.intent(ProjectItemActivity.class,
                "id", id, "icon", icon, "company", company, "title", "Project"))
                .getWindow().getDecorView();
    }

    private static int logo(View screen) {
        ImageView logo = (ImageView) screen.findViewById(R.id.logoCompany);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }
}
