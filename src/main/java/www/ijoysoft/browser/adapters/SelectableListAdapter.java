/*
 * Each row is drawn from the String[] that row returns, and selected positions are kept in a
 * sorted set. Edit mode only decides whether check boxes are visible. toggle updates the set and
 * redraws, while setEditMode and clearSelection leave the redraw to the caller. Subclasses
 * override row to turn other item types into two strings.
 */
package www.ijoysoft.browser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Rows {url, title} showing title and URL; in edit mode each row has a check box.
 */
public class SelectableListAdapter extends BaseAdapter {
    private final Context context;
    protected final List items;
    /**
     * The set holds positions, not items, so it must be cleared whenever the items change, as
     * DownloadFileAdapter.setFiles does.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private boolean editMode;

    public SelectableListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.selectable_row, parent, false);
        String[] row = row(position);
        ((TextView) view.findViewById(R.id.title)).setText(row[1]);
        ((TextView) view.findViewById(R.id.url)).setText(row[0]);
        CheckBox box = (CheckBox) view.findViewById(R.id.check);
        box.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The check state is set on every bind so that a recycled view does not keep another row's
        // tick.
        box.setChecked(selected.contains(position));
        return view;
    }

    /** {url, title} of a row. */
    protected String[] row(int position) {
        return (String[]) items.get(position);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void toggle(int position) {
        // remove returns false when the position was absent, so this one step either clears the
        // position or adds it.
        if (!selected.remove(position))
            selected.add(position);
        notifyDataSetChanged();
    }

    /** A new list of the selected positions, ascending. */
    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        selected.clear();
    }
}
