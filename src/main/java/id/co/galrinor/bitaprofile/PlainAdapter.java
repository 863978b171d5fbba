/*
 * A SimpleAdapter whose getView adds nothing to the base class, so each row is bound only through
 * the from/to key-to-view mapping given to the constructor, with no network image loading.
 */
package id.co.galrinor.bitaprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class PlainAdapter extends SimpleAdapter {

    public PlainAdapter(Context context,
                        List<? extends Map<String, ?>> data,
                        int resource,
                        String[] from,
                        int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
