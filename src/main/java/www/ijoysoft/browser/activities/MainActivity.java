/*
 * Main browser screen. onCreate inflates the layout and wires the title bar, quick-link grid, a
 * single web view, the URL input with autocomplete, the popup menu and the bottom bar. It then
 * restores full-screen mode and URL suggestions from preferences. Screen state is kept in static
 * fields, so the separate listener classes and other activities can read and change it. Page loads
 * pass through PageClient, which records each finished page in tabData and history and updates the
 * bookmark star. The static helpers turn stored history and bookmarks into the row shapes that the
 * panel and editors use.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.b_2;
import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.widget.pager.Pager;
import www.ijoysoft.browser.Dialog.BottomMenuDialog;
import www.ijoysoft.browser.View.PopupWindowHolder;
import www.ijoysoft.browser.adapters.SelectableListAdapter;
import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * The browser: URL bar and bookmark star, one web view over the quick-link grid, bottom bar and
 * menu. Its state is static so that the listeners can reach it.
 */
public class MainActivity extends Activity {
    /** Query URLs of the engines, in SearchEngineActivity's order. */
    private static final String[] SEARCH_URLS = {"https://www.google.com/search?q=",
            "https://www.bing.com/search?q=", "https://search.yahoo.com/search?p=",
            "https://www.startpage.com/do/search?query=", "https://duckduckgo.com/?q=", "https://www.baidu.com/s?wd=",
            "https://yandex.com/search/?text=", "https://duckduckgo.com/lite/?q="};
    static Context context;
    /**
     * The web view that openUrl and PageClient act on; static callers need onCreate to have set
     * it.
     */
    static IjoysoftWebView webView;
    /**
     * Starts with webView as its only entry; currentTab indexes this array and tabData together.
     */
    static IjoysoftWebView[] webViews;
    static int currentTab;
    /** {url, title} of each tab's page. */
    static String[][] tabData;
    static CookieManager cookieManager;
    static AutoCompleteTextView urlInput;
    static int urlPadding;
    static ImageView bookmarkIcon;
    static boolean isBookmarked;
    /**
     * Rebuilt by every getBookmarks call, in the same order as the rows it returned.
     */
    static String[] bookmarkUrls;
    static RelativeLayout rootView;
    static View titleBar;
    static View webContainer;
    static View bottomBar;
    static View exitFullScreenView;
    static View menuLayout;
    static GridView homeGrid;
    static boolean showBottomBar = true;
    static int screenHeight;
    static boolean smallScreen;
    /**
     * Title of a blank tab and the first entry of tabData.
     */
    static String homeTitle = "New Tab";
    static List<String> quickLinkTitles;
    static List<String> quickLinkUrls;
    static List<String> quickLinkIcons;
    static int quickLinkClickCount;
    static Pager historyPager;
    static View historyTab;
    static ImageView historyTabIcon;
    static View bookmarkTab;
    static ImageView bookmarkTabIcon;
    static View backButton;
    static boolean isEditMode;
    DeleteConfirmDialog confirmDialog;
    PopupWindow menuWindow;
    BottomMenuDialog bottomMenuDialog;
    /**
     * Newest first, five entries at most.
     */
    List<String> recentInputs = new ArrayList<>();
    /**
     * Filled by SuggestionWatcher; the autocomplete handler is built on this same list.
     */
    private final List<Map<String, String>> suggestions = new ArrayList<>();
    private AutocompleteHandler autocompleteHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Kept so the menu and panel popups can be placed relative to it.
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
        setContentView(rootView);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        smallScreen = getResources().getConfiguration().smallestScreenWidthDp < 600;
        titleBar = findViewById(R.id.title_bar);
        BrowserPrefs.applyThemeColor(titleBar);
        bookmarkIcon = (ImageView) findViewById(R.id.bookmark_icon);
        bookmarkIcon.setOnClickListener(new BookmarkClickListener(this));
        webContainer = findViewById(R.id.web_container);
        bottomBar = findViewById(R.id.bottom_bar);
        exitFullScreenView = findViewById(R.id.exit_full_screen);
        homeGrid = (GridView) findViewById(R.id.home_grid);
        homeGrid.setOnItemClickListener(new MenuItemClickListener(this));
        // Needs homeGrid, so it runs after the grid is found.
        loadQuickLinks();

        webView = new IjoysoftWebView(this);
        webViews = new IjoysoftWebView[] {webView};
        currentTab = 0;
        // One tab on a blank page titled homeTitle, not bookmarked.
        tabData = new String[][] {{"", homeTitle}};
        isBookmarked = false;
        ((ViewGroup) webContainer).addView(webView, 0);
        webView.setWebViewClient(new PageClient());
        cookieManager = CookieManager.getInstance();

        urlInput = (AutoCompleteTextView) findViewById(R.id.url_input);
        urlPadding = urlInput.getPaddingLeft();
        autocompleteHandler = new AutocompleteHandler(this, suggestions);
        urlInput.addTextChangedListener(new SuggestionWatcher());
        urlInput.setOnItemClickListener(new AutocompleteItemClickListener(this));
        // The keyboard action saves the text as a recent input and opens it; returning true marks
        // the action as handled.
        urlInput.setOnEditorActionListener((view, actionId, event) -> {
            String text = urlInput.getText().toString();
            recentInputs.add(0, text);
            // Adding at 0 and dropping index 5 keeps the five newest: when a sixth entry comes in,
            // the oldest, now at index 5, goes.
            if (recentInputs.size() > 5)
                recentInputs.remove(5);
            openUrl(text);
            return true;
        });

        boolean night = BrowserPrefs.isNightMode();
        menuLayout = getLayoutInflater().inflate(R.layout.menu, null);
        menuWindow = new PopupWindow(menuLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuLayout.findViewById(R.id.add_home).setOnClickListener(new AddHomeClickListener(this));
        ImageView fullScreenIcon = (ImageView) menuLayout.findViewById(R.id.full_screen_icon);
        fullScreenIcon.setImageResource(night ? R.drawable.full_screen_night : R.drawable.full_screen);
        FullScreenToggleListener fullScreen = new FullScreenToggleListener(this, fullScreenIcon);
        fullScreenIcon.setOnClickListener(fullScreen);
        exitFullScreenView.setOnClickListener(fullScreen);
        ImageView noImageIcon = (ImageView) menuLayout.findViewById(R.id.no_image_icon);
        TextView noImageText = (TextView) menuLayout.findViewById(R.id.no_image_text);
        // With images on, only the icon is set; with them off, showNoImageOn also receives the
        // text to show the on state.
        if (BrowserPrefs.isLoadImages())
            noImageIcon.setImageResource(night ? R.drawable.no_pic_up_night : R.drawable.no_pic_up);
        else
            BrowserPrefs.showNoImageOn(this, noImageIcon, noImageText);
        menuLayout.findViewById(R.id.no_image).setOnClickListener(new LoadImagesToggleListener(this, noImageIcon, noImageText));
        ImageView tracelessIcon = (ImageView) menuLayout.findViewById(R.id.traceless_icon);
        TextView tracelessText = (TextView) menuLayout.findViewById(R.id.traceless_text);
        // With traceless off, the up icon is shown; with it on, night mode only swaps the icon,
        // while day mode goes through showTracelessOn with the text as well.
        if (!BrowserPrefs.isTraceless())
            tracelessIcon.setImageResource(night ? R.drawable.no_trace_up_night : R.drawable.no_trace_up);
        else if (night)
            tracelessIcon.setImageResource(R.drawable.no_trace_down_night);
        else
            BrowserPrefs.showTracelessOn(this, tracelessIcon, tracelessText);
        menuLayout.findViewById(R.id.traceless).setOnClickListener(new TracelessToggleListener(this, tracelessIcon, tracelessText));
        findViewById(R.id.bottom_menu).setOnClickListener(view -> {
            menuLayout.setVisibility(View.VISIBLE);
            // The y offset of the bottom bar's height puts the menu just above that bar.
            menuWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, bottomBar.getHeight());
        });
        findViewById(R.id.bottom_panel).setOnClickListener(view -> showPanel());
        findViewById(R.id.bottom_home).setOnClickListener(view -> homeGrid.setVisibility(View.VISIBLE));
        // The listener turns full screen on from the stored "off".
        if (BrowserPrefs.isFullScreen()) {
            BrowserPrefs.setFullScreen(false);
            fullScreen.onClick(exitFullScreenView);
        }
        // Suggestions are set up only outside traceless mode, matching SuggestionWatcher's early
        // return.
        if (!BrowserPrefs.isTraceless())
            restoreUrlAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.applySettings();
        // Cookies are accepted only with traceless off and the cookie setting on; this is checked
        // on every resume, so changes made in settings apply when the screen comes back.
        cookieManager.setAcceptCookie(!BrowserPrefs.isTraceless() && BrowserPrefs.isCookiesEnabled());
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this);
    }

    @Override
    protected void onDestroy() {
        // With clear-on-exit set, stored history, the web view's history and its cache, including
        // files on disk, are wiped before the activity goes away.
        if (BrowserPrefs.isClearEnabled()) {
            BrowserPrefs.clearHistory(this);
            webView.clearHistory();
            webView.clearCache(true);
        }
        super.onDestroy();
    }

    /** Loads an address, adding http:// when it has no scheme, or searches for anything else. */
    static void openUrl(String text) {
        text = text.trim();
        if (text.contains("://"))
            webView.loadUrl(text);
        else if (text.contains(".") && !text.contains(" "))
            webView.loadUrl("http://" + text);
        else
            webView.loadUrl(SEARCH_URLS[BrowserPrefs.getSearchEngine()] + Uri.encode(text));
    }

    /** Rows {url, title, time}, newest first. */
    public static String[][] getHistory(Context context) {
        // The context is not read; the rows come straight from preferences.
        return BrowserPrefs.getHistory().toArray(new String[0][]);
    }

    /** The history in String[]{title, url} rows, a list a visit day, newest first. */
    public static List<List<String[]>> getHistoryGroups(Context context) {
        List<List<String[]>> groups = new ArrayList<>();
        String day = null;
        for (String[] row : BrowserPrefs.getHistory()) {
            // row[2] holds the visit time in milliseconds. A group starts whenever the day differs
            // from the previous row's, so only consecutive rows of one day share a group: days D,
            // D, E give groups of two and one.
            String rowDay = DateFormat.format("yyyyMMdd", Long.parseLong(row[2])).toString();
            if (!rowDay.equals(day))
                groups.add(new ArrayList<>());
            day = rowDay;
            // Swapped to {title, url}, the order the history screen's rows use.
            groups.get(groups.size() - 1).add(new String[] {row[1], row[0]});
        }
        return groups;
    }

    /** Rows {url, title} of HistoryActivity's day, none once that day is gone. */
    static String[][] getHistoryItems(Context context) {
        List<List<String[]>> groups = getHistoryGroups(context);
        List<String[]> items = new ArrayList<>();
        // selectedIndex counts days from 1, so index 1 is the newest group; an index past the last
        // group gives no rows, and each row is swapped back to {url, title}.
        if (HistoryActivity.selectedIndex <= groups.size())
            for (String[] row : groups.get(HistoryActivity.selectedIndex - 1))
                items.add(new String[] {row[1], row[0]});
        return items.toArray(new String[0][]);
    }

    /** Rows {url, title} in the stored order; bookmarkUrls follows them. */
    public static String[][] getBookmarks() {
        String[][] rows = BrowserPrefs.getBookmarks().toArray(new String[0][]);
        // Rebuilt on each call, so bookmarkUrls always follows the latest read.
        bookmarkUrls = new String[rows.length];
        for (int i = 0; i < rows.length; i++)
            bookmarkUrls[i] = rows[i][0];
        return rows;
    }

    static void removeBookmark(String url) {
        BrowserPrefs.removeBookmark(url);
        // Reads the bookmarks again only to refresh bookmarkUrls.
        getBookmarks();
    }

    static String getUrlIcon(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
    }

    static String getDomain(String url) {
        // Null when the URL has no host part.
        return Uri.parse(url).getHost();
    }

    /** Cell 0 is the app wall; one cell past the links opens the bottom menu. */
    private void loadQuickLinks() {
        // Position 0 of all three lists is the app-wall cell with an empty URL and icon, so stored
        // link k sits at grid position k + 1.
        quickLinkTitles = new ArrayList<>(Arrays.asList(getString(R.string.app_wall)));
        quickLinkUrls = new ArrayList<>(Arrays.asList(""));
        quickLinkIcons = new ArrayList<>(Arrays.asList(""));
        for (String[] link : BrowserPrefs.getQuickLinks()) {
            quickLinkTitles.add(link[0]);
            quickLinkUrls.add(link[1]);
            quickLinkIcons.add(link[2]);
        }
        List<String> cells = new ArrayList<>(quickLinkTitles);
        cells.add(getString(R.string.more));
        homeGrid.setAdapter(new ArrayAdapter<>(this, R.layout.quick_link, cells));
    }

    void addHomeItem(String title, String url, String icon) {
        BrowserPrefs.addQuickLink(title, url, icon);
        // Reloads the whole grid, so the new link appears at once.
        loadQuickLinks();
    }

    /** Opens the history and bookmarks panel on its history page. */
    private void showPanel() {
        // Each call builds a new panel and popup, and the static panel fields are switched to this
        // panel.
        View panel = getLayoutInflater().inflate(R.layout.history_panel, null);
        BrowserPrefs.applyThemeColor(panel.findViewById(R.id.panel_title_bar));
        historyPager = (Pager) panel.findViewById(R.id.history_pager);
        historyTab = panel.findViewById(R.id.history_tab);
        historyTabIcon = (ImageView) panel.findViewById(R.id.history_tab_icon);
        bookmarkTab = panel.findViewById(R.id.bookmark_tab);
        bookmarkTabIcon = (ImageView) panel.findViewById(R.id.bookmark_tab_icon);
        backButton = panel.findViewById(R.id.panel_back);
        TextView title = (TextView) panel.findViewById(R.id.panel_title);
        TextView tipView = (TextView) panel.findViewById(R.id.panel_delete);
        TextView historyTipView = (TextView) panel.findViewById(R.id.panel_clear);
        List<String[]> historyItems = new ArrayList<>();
        List<String[]> bookmarkItems = new ArrayList<>();
        SelectableListAdapter historyAdapter = new SelectableListAdapter(this, historyItems);
        SelectableListAdapter bookmarkAdapter = new SelectableListAdapter(this, bookmarkItems);
        PanelEditListener edit = new PanelEditListener(historyAdapter, bookmarkAdapter, tipView, historyTipView);
        // The pager's first two children are list views, page 0 for history and page 1 for
        // bookmarks; one edit listener handles clicks and long clicks on both.
        for (int page = 0; page < 2; page++) {
            ListView list = (ListView) historyPager.getChildAt(page);
            list.setAdapter(page == 0 ? historyAdapter : bookmarkAdapter);
            list.setOnItemClickListener(edit);
            list.setOnItemLongClickListener(edit);
        }
        backButton.setOnClickListener(edit);
        // Opens the history editor from page 0 and the bookmark editor from any other page.
        panel.findViewById(R.id.panel_edit).setOnClickListener(view -> startActivity(new Intent(this,
                historyPager.getCurrentPage() == 0 ? CommonHistoryActivity.class : BookMarkEditActivity.class)));
        historyTab.setOnClickListener(new HistoryTabClickListener(this, title));
        bookmarkTab.setOnClickListener(new BookmarkTabClickListener(this, title));
        historyPager.setOnTabChangedListener(new TabChangeListener(this, title, tipView, historyTipView));
        historyTipView.setOnClickListener(new ClearHistoryClickListener(this, historyItems, historyAdapter, bookmarkAdapter));
        PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Registers the panel so other screens can refill or dismiss it; this also fills both
        // lists before the popup is shown.
        new PopupWindowHolder(popup, historyPager, historyItems, bookmarkItems, historyAdapter, bookmarkAdapter);
        tipView.setOnClickListener(new DeleteClickListener(this, historyAdapter, bookmarkAdapter, tipView,
                historyTipView, historyItems, getHistory(this), bookmarkItems));
        // setCurrentPage also calls TabChangeListener, so the title and tips match the history
        // page before the popup appears.
        isEditMode = false;
        historyPager.setCurrentPage(0);
        popup.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    void restoreUrlAdapter() {
        // Message 1 asks the handler to apply the suggestions; each text change sends the same
        // message.
        autocompleteHandler.sendEmptyMessage(1);
    }

    int getStatusBarHeight() {
        // Looks the system dimension up by name and gives 0 when it is not found.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    void onQuickLinkSelected(int position) {
        Log.i("quicklink", "selected " + position);
    }

    void onGiftLinkClicked(String title, String domain, int position) {
        Log.i("quicklink", "gift " + title + " " + domain + " " + position);
    }

    /** Offers the history and bookmark pages whose title or URL contains the typed text. */
    private final class SuggestionWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (BrowserPrefs.isTraceless())
                return;
            // Lowercasing both sides makes matching ignore case; empty input clears the list and
            // adds nothing.
            String text = s.toString().toLowerCase();
            suggestions.clear();
            List<String[]> pages = BrowserPrefs.getHistory();
            // Bookmark rows are appended to the history rows, so a page found in both is suggested
            // twice.
            pages.addAll(BrowserPrefs.getBookmarks());
            for (String[] page : pages) {
                // page[0] is the URL and page[1] the title, in both history and bookmark rows.
                if (text.length() > 0 && (page[0].toLowerCase().contains(text) || page[1].toLowerCase().contains(text))) {
                    Map<String, String> suggestion = new HashMap<>();
                    suggestion.put("title", page[1]);
                    suggestion.put("url", page[0]);
                    suggestions.add(suggestion);
                }
            }
            autocompleteHandler.sendEmptyMessage(1);
        }
    }

    /** Hides the home grid when a page starts; a finished page becomes the tab's, history and the star's. */
    private final class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any page load hides the quick-link grid; the home button shows it again.
            homeGrid.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            tabData[currentTab] = new String[] {url, view.getTitle()};
            // Traceless mode skips history but still updates the tab and the star.
            if (!BrowserPrefs.isTraceless())
                BrowserPrefs.addHistory(url, view.getTitle());
            // Reads the bookmarks again, so the check below sees bookmarks changed on other
            // screens.
            getBookmarks();
            isBookmarked = Arrays.asList(bookmarkUrls).contains(url);
            if (isBookmarked)
                bookmarkIcon.setImageResource(R.drawable.title_add_bookmark_y);
            else
                bookmarkIcon.setImageResource(BrowserPrefs.isNightMode() ? R.drawable.title_add_bookmark_night
                        : R.drawable.title_add_bookmark);
        }
    }
}
