/*
 * A SimpleAdapter that lets the base class bind each row's text, then loads the item's "image"
 * file from GALLERY_URL into the row's CircleImageView with Picasso, showing icon_service while it
 * loads and if the load fails.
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

public class ServiceAdapter extends SimpleAdapter {

    public ServiceAdapter(Context context,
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
        // The row tag caches the CircleImageView so recycled rows skip findViewById; the layout's
        // imageView must be a CircleImageView, or the assignment throws ClassCastException.
        CircleImageView image = (CircleImageView) v.getTag();
        if (image == null) {
            image = v.findViewById(R.id.imageView);
            v.setTag(image);
        }
        Object bagian_image = ((Map) getItem(position)).get("image");
        String strImageUrl = Config.GALLERY_URL + bagian_image;
        Picasso.with(v.getContext())
                .load(strImageUrl)
                .placeholder(R.drawable.icon_service)
                .error(R.drawable.icon_service)
                .into(image);
        return v;
    }
}
