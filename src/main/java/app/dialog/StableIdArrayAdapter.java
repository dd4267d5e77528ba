package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Each item's id is its position, and ids are reported as stable.
 */
public final class StableIdArrayAdapter extends ArrayAdapter {
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public StableIdArrayAdapter(Context context, int i, int i2, Object[] objArr) {
        super(context, i, i2, objArr);
    }
}
