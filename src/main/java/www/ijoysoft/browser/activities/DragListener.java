package www.ijoysoft.browser.activities;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.View.draglistview.DragListView;
import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * A bookmark dropped on another row moves there, and the bookmarks are stored in the new order.
 */
public final class DragListener {
    DragListener(BookMarkEditActivity activity) {
    }

    public void onDrop(DragListView list, int from, int to) {
        DragListAdapter adapter = (DragListAdapter) list.getAdapter();
        adapter.move(from, to);
        List<String[]> bookmarks = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter rows are {title, url, null}, while storage keeps {url, title}; hence the
            // swap.
            String[] row = ((String[][]) adapter.getItem(i))[0];
            bookmarks.add(new String[] {row[1], row[0]});
        }
        // The whole list is saved in display order after every drop.
        BrowserPrefs.saveBookmarks(bookmarks);
    }
}
