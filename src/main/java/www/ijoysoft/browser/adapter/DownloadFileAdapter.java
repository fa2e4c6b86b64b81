/*
 * Copies the given files and shows each File as a row {formatted size, name}, so the base view
 * puts the name on the title line and the size beneath it. Selected positions map back to File
 * objects through getSelectedFiles.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapters.SelectableListAdapter;

/**
 * Downloaded files, a row each with name and size, and a check box in edit mode.
 */
public class DownloadFileAdapter extends SelectableListAdapter {
    private final Context context;

    public DownloadFileAdapter(Context context, List<File> files) {
        super(context, new ArrayList<>(files));
        this.context = context;
    }

    @Override
    protected String[] row(int position) {
        File file = (File) items.get(position);
        // The size comes first because the base adapter shows row[1] as the title and row[0]
        // underneath.
        return new String[] {Formatter.formatShortFileSize(context, file.length()), file.getName()};
    }

    public void setFiles(List<File> files) {
        items.clear();
        items.addAll(files);
        // The old positions no longer match the new list, so they are dropped; this method does
        // not redraw the list itself.
        clearSelection();
    }

    public List<File> getSelectedFiles() {
        List<File> files = new ArrayList<>();
        for (int position : getSelectedPositions())
            files.add((File) items.get(position));
        return files;
    }
}
