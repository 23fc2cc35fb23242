/*
 * Reuses StartAppsAdapter unchanged for the exit screen's grid, so both grids render names the
 * same way.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

/**
 * The exit screen's grid: one item per promoted app, showing its name.
 */
public class ExitAppsAdapter extends StartAppsAdapter {
    public ExitAppsAdapter(Context context, List<String> names) {
        super(context, names);
    }
}
