/*
 * Gathers the history entries checked in the adapter and asks for confirmation before deleting
 * them. Each check flag is matched by position to the rows from MainActivity.getHistoryItems.
 * Column 0 of each checked row goes into HistoryActivity.selectedItems.
 * HistoryDeleteConfirmListener receives the views and adapter.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;

final class HistoryDeleteClickListener
  implements View.OnClickListener
{
  private final ImageView deleteView;
  private final CheckBox allCheckBox;
  private final HistoryAdapter adapter;
final HistoryActivity ac;
  HistoryDeleteClickListener(HistoryActivity ac2, HistoryAdapter paramHistoryAdapter, ImageView paramImageView, CheckBox paramCheckBox)
  {
	ac=ac2;
    this.adapter = paramHistoryAdapter;
    this.deleteView = paramImageView;
    this.allCheckBox = paramCheckBox;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Rows line up with the adapter's check flags by position; for example, flags [true, false,
    // true] select column 0 of rows 0 and 2.
    String[][] historyRows = MainActivity.getHistoryItems(this.ac.context);
    List localList = this.adapter.getCheckedStates();
    // A fresh list on each click replaces the earlier selection.
    this.ac.selectedItems = new ArrayList();
    for (int i = 0; i < localList.size(); i++)
    {
	if ((Boolean)localList.get(i))
      {
    	  this.ac.selectedItems.add(historyRows[i][0]);
      }
    }
    // With no checked entry, no dialog is shown.
    if (this.ac.selectedItems.size() != 0)
    {
      this.ac.dialog = new DeleteConfirmDialog(this.ac.context, ac.getResources().getString(R.string.delete_history), new HistoryDeleteConfirmListener(this, this.deleteView, this.allCheckBox, this.adapter));
      this.ac.dialog.show();
    }
  }
}
