/*
 * Backs a grid with one platform simple_list_item_1 row per string, in list order, so each item
 * shows only that name.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One grid item per promoted app, showing its name.
 */
public class StartAppsAdapter extends ArrayAdapter<String> {
    public StartAppsAdapter(Context context, List<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
