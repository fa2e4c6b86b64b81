/*
 * Each row gets one check box, and the checked states live in a Boolean list kept parallel to the
 * rows. setData resets that list to all false. A row tap or selectAll changes it and then calls
 * changed, which redraws the view and tells the CheckStateListener whether all rows and whether
 * any rows are checked. getCheckedUrls reads column 1 of each checked row.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.ijoysoft.browser.callback.CheckStateListener;

/**
 * Rows String[]{title, url}, each with a check box that a tap on the row toggles.
 */
public class HistoryAdapter extends BaseAdapter {
    private final Context context;
    private final CheckStateListener listener;
    /**
     * Kept as given, not copied; changing its size without calling setData leaves checked out of
     * step with it.
     */
    protected List rows;
    private final List<Boolean> checked = new ArrayList<>();

    public HistoryAdapter(Context context, List rows, CheckStateListener listener) {
        this.context = context;
        this.listener = listener;
        setData(rows);
    }

    /** New rows, none checked. */
    public void setData(List rows) {
        this.rows = rows;
        checked.clear();
        checked.addAll(Collections.nCopies(rows.size(), false));
    }

    /** {title, url} of a row. */
    protected String[] row(int position) {
        return (String[]) rows.get(position);
    }

    /**
     * Returns the live list, so any write to it reaches the listener only at the next changed
     * call.
     */
    public List<Boolean> getCheckedStates() {
        return checked;
    }

    /** The URLs of the checked rows, in list order. */
    public List<String> getCheckedUrls() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < checked.size(); i++)
            if (checked.get(i))
                urls.add(row(i)[1]);
        return urls;
    }

    public void selectAll(boolean all) {
        Collections.fill(checked, all);
        changed();
    }

    protected void changed() {
        notifyDataSetChanged();
        // An empty list reports (false, false); three rows with one checked report (false, true).
        listener.onSelectionChanged(!checked.isEmpty() && !checked.contains(false), checked.contains(true));
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.selectable_row, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(row(position)[0]);
        ((TextView) view.findViewById(R.id.url)).setText(row(position)[1]);
        ((CheckBox) view.findViewById(R.id.check)).setChecked(checked.get(position));
        // A fresh listener is set on every bind, so a recycled view always toggles the position it
        // now shows.
        view.setOnClickListener(v -> {
            checked.set(position, !checked.get(position));
            changed();
        });
        return view;
    }
}
