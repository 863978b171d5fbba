/*
 * A SimpleAdapter that lets the base class fill each row from its from/to mapping, then loads the
 * row's round picture with Picasso, using the item's "image" value as a file name under IMAGE_URL.
 */
package id.co.galrinor.bitaprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * Same as ProjectAdapter, but it uses a CircleImageView and builds URLs from IMAGE_URL. It shows
 * icon_partner while loading and on failure.
 */
public class PartnerAdapter extends SimpleAdapter {

    public PartnerAdapter(Context context,
                        List<? extends Map<String, ?>> data,
                        int resource,
                        String[] from,
                        int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // The row's tag caches its CircleImageView, so findViewById runs only when a row view is
        // first built and recycled rows reuse it.
        CircleImageView image = (CircleImageView) v.getTag();
        if (image == null) {
            image = v.findViewById(R.id.imageView);
            v.setTag(image);
        }
        // For example, "image" = "p.png" loads IMAGE_URL + "p.png"; a missing key gives null,
        // which concatenation turns into the text "null".
        Object bagian_image = ((Map) getItem(position)).get("image");
        String strImageUrl = Config.IMAGE_URL + bagian_image;
        Picasso.with(v.getContext())
                .load(strImageUrl)
                .placeholder(R.drawable.icon_partner)
                .error(R.drawable.icon_partner)
                .into(image);
        return v;
    }
}
