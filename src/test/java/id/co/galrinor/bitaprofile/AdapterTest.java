package id.co.galrinor.bitaprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String[] from = {"nama", "perusahaan"};
    private final int[] to = {R.id.text1, R.id.text2};

    @Test
    public void circleRowsBindTextAndShowThePartnerIconWhileLoading() {
        PartnerAdapter adapter = new PartnerAdapter(context, rows(), R.layout.item_service, from, to);
        View row = adapter.getView(0, null, new FrameLayout(context));

        assertEquals("Partner One", Screens.text(row, R.id.text1));
        assertEquals("Bee Engineering", Screens.text(row, R.id.text2));
        CircleImageView image = row.findViewById(R.id.imageView);
        assertEquals(R.drawable.icon_partner, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void plainRowsBindAsSimpleAdapterDoes() {
        PlainAdapter adapter =
                new PlainAdapter(context, rows(), R.layout.item_h_image_title_sub, from, to);
        View row = adapter.getView(0, null, new FrameLayout(context));

        assertEquals("Partner One", Screens.text(row, R.id.text1));
        assertEquals("Bee Engineering", Screens.text(row, R.id.text2));
    }

    private static List<Map<String, String>> rows() {
        Map<String, String> row = new HashMap<String, String>();
        row.put("nama", "Partner One");
        row.put("perusahaan", "Bee Engineering");
        row.put("image", "service1.png");
        return List.of(row);
    }
}
