package www.ijoysoft.browser.View.draglistview;

import android.content.Context;

import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.callback.CheckStateListener;

/**
 * The bookmark editor's rows, String[1][3] {{title, url, null}}, with check boxes; a row can move.
 */
public class DragListAdapter extends HistoryAdapter {

    public DragListAdapter(Context context, List rows, CheckStateListener listener) {
        super(context, rows, listener);
    }

    @Override
    protected String[] row(int position) {
        // Each row is a String[][] whose first entry is {title, url, null}.
        return ((String[][]) rows.get(position))[0];
    }

    /** Moves a row, and its check, to another position. */
    public void move(int from, int to) {
        // The row is removed first, so `to` indexes the shortened list. The check moves the same
        // way to stay aligned with its row.
        rows.add(to, rows.remove(from));
        getCheckedStates().add(to, getCheckedStates().remove(from));
        notifyDataSetChanged();
    }
}
