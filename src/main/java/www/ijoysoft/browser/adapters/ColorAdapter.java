/*
 * Backs the theme picker grid. Positions below COLORS.length draw a solid swatch; later positions
 * draw the stored image whose index is the position minus COLORS.length. The selected position is
 * overlaid with a marker, and setSelected moves it and redraws.
 */
package www.ijoysoft.browser.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * The theme choices: the six colours as swatches, then the picked images; the selected one is
 * marked.
 */
public class ColorAdapter extends BaseAdapter {
    private final Context context;
    private final List colors;
    private int selected;

    public ColorAdapter(Context context, List colors, int selected, boolean editable) {
        this.context = context;
        this.colors = colors;
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageView cell = (ImageView) (view != null ? view
                : LayoutInflater.from(context).inflate(R.layout.color_cell, parent, false));
        if (position < BrowserPrefs.COLORS.length) {
            cell.setBackgroundColor(BrowserPrefs.COLORS[position]);
        } else {
            List<String> paths = new ArrayList<>();
            // The image paths are read again from preferences on every bind of an image cell; with
            // six colours, position 7 shows the second stored path.
            BrowserPrefs.loadImagePaths(paths);
            cell.setBackground(Drawable.createFromPath(paths.get(position - BrowserPrefs.COLORS.length)));
        }
        // Resource 0 clears the marker that a recycled cell may still carry.
        cell.setImageResource(position == selected ? R.drawable.color_selected : 0);
        return cell;
    }
}
