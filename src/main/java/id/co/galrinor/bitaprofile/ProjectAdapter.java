/*
 * A SimpleAdapter that lets the base class bind each row's text, then loads the item's "image"
 * file from GALLERY_URL into the row's ImageView with Picasso, with no placeholder or error image
 * set.
 */
package id.co.galrinor.bitaprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class ProjectAdapter extends SimpleAdapter {

    public ProjectAdapter(Context context,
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
        // The tag caches the ImageView, so findViewById runs only when a row view is first built.
        ImageView image = (ImageView) v.getTag();
        if (image == null) {
            image = v.findViewById(R.id.imageView);
            v.setTag(image);
        }
        Object bagian_image = ((Map) getItem(position)).get("image");
        String strImageUrl = Config.GALLERY_URL + bagian_image;
        Picasso.with(v.getContext()).load(strImageUrl).into(image);
        return v;
    }
}
