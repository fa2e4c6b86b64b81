/*
 * Confirmation dialog in the bottom_menu_dialog style. It shows a centred title, optional content
 * text, a cancel button that only dismisses, and a close button wired to the caller's listener.
 * The constructors only store the text. onCreate applies it to the views after choosing the night
 * or day layout and colouring the content area with the theme colour.
 */
package www.ijoysoft.browser.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;

public final class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    private String title;
    private View.OnClickListener closeListener;
    private String contentMessage = null;
    private TextView cancelView, closeView, centerText, contentText;

    /**
     * The title is shown centred, and the content view keeps whatever text the layout gives it.
     */
    public DeleteConfirmDialog(Context context, String title, View.OnClickListener closeListener) {
        super(context, R.style.bottom_menu_dialog);
        this.title = title;
        this.closeListener = closeListener;
    }

    /**
     * In this form the subtitle argument becomes the centred title, and the title argument becomes
     * the content text.
     */
    public DeleteConfirmDialog(Context context, String title, String subtitle, View.OnClickListener closeListener) {
        super(context, R.style.bottom_menu_dialog);
        this.title = subtitle;
        this.closeListener = closeListener;
        this.contentMessage = title;
    }

    @Override
    public final void onClick(View v) {
        // Only the cancel view uses this listener. The close view gets closeListener, so the
        // caller decides what closing does, including whether to dismiss.
        switch (v.getId()) {
            case R.id.bottom_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BrowserPrefs.isNightMode()) {
            setContentView(R.layout.delete_dialog_night);
        } else {
            setContentView(R.layout.delete_dialog);
        }

        BrowserPrefs.applyThemeColor((RelativeLayout) findViewById(R.id.content));
        cancelView = (TextView) findViewById(R.id.bottom_cancel);
        closeView = (TextView) findViewById(R.id.bottom_close);
        centerText = (TextView) findViewById(R.id.center_text);
        contentText = (TextView) findViewById(R.id.content_text);
        centerText.setText(title);
        // The content text is replaced only when a message was supplied, which happens only
        // through the four-argument constructor.
        if (contentMessage != null) {
            contentText.setText(contentMessage);
        }
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(closeListener);

    }
}
