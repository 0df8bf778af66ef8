/*
 * Drives the reading screen for one article section: it keeps the current section, item and
 * paragraph positions, turns a paragraph's tagged text into styled spans in the body view, and
 * records read state in the "defaults" preferences under kiji_<section>_<item> keys. The views
 * must be handed in through the setters before any loading method runs. showCurrentItem picks a
 * non-header page and calls startLoading, which blanks the views and posts a message to the shared
 * handler. loadTitle reads the paragraph and starts its image downloads, and renderContent builds
 * the spans and reveals the body again. advance and onScrolled mark items read and notify the
 * registered listeners.
 */
package app.article2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.profile2.HandlerDispatcher;
import app.profile2.MemberStore;
import app.theme.AppHolder;
import imageload.CachedDrawableTarget;
import jp.co.belvarix.fxdemo.R;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.Array;

// to remember things which are specific to a certain article
public class ArticleDetailController {
    /**
     * Single shared instance, created lazily by getInstance, so every caller works on the same
     * positions and views.
     */
    private static ArticleDetailController instance;
    /**
     * Raw set of ArticleDetailListener; a listener added twice is held once and notified once per
     * event.
     */
    private Set listeners = new HashSet<ArticleDetailListener>();
    private Dict currentPage;
    private LinearLayout contentLayout;
    private TextView nextButton;
    private HashMap imageDrawables;
    /**
     * Index into the loader's root array that chooses the section whose pages are navigated.
     */
    private int sectionIndex;
    /**
     * Position of the current page within that section, header entries included.
     */
    private int itemIndex;
    private List imageNames;
    /**
     * Index into contentItems, the "detail" array of currentPage; advance sets it back to 0 when
     * it moves to a new item.
     */
    private int paragraphIndex;
    private int stepCount;
    /**
     * Filled from currentPage by loadTitle and renderContent; advance reads its size, so a
     * paragraph must have been loaded before advance is called.
     */
    private Array contentItems;
    private DrawerLayout drawer;
    private Context context;
    private ProgressBar progressBar;
    private ImageView thumbnailView;

    /**
     * Captures the application context once; it serves both preferences and resources.
     */
    private ArticleDetailController() {
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized ArticleDetailController getInstance() {
        if (instance == null) {
            instance = new ArticleDetailController();
        }
        return instance;
    }

    /**
     * Jumps to the item at index within the current section. An index outside 0..size-1 returns
     * false and changes nothing; showCurrentItem may then move further forward past header
     * entries.
     */
    public boolean selectItem(int index) {
        ArticleListLoader loader = ArticleListLoader.getInstance();
        Array pages = (Array) loader.getPages().get(sectionIndex);
        if (index >= 0 &&
                index < pages.size()) {

            itemIndex = index;
            scrollView.scrollTo(0, 0);
            showCurrentItem();
            return true;
        }
        return false;
    }

    public void advance() {
        scrollView.scrollTo(0, 0);
        // Marks the item being left as read before moving on, then refreshes the percentage; for
        // example section 2, item 5 writes the key kiji_2_5.
        SharedPreferences prefs = context.getSharedPreferences("defaults", Context.MODE_PRIVATE);
        String sectionKey = String.format("kiji_%d_%d", sectionIndex, itemIndex);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(sectionKey, "read");
        editor.apply();
        updateProgress();

        // With more paragraphs left, step to the next one and reload the same page; otherwise move
        // to the next item at paragraph 0, or stay put on the section's last item.
        if (paragraphIndex < contentItems.size() - 1) {
            paragraphIndex++;
            startLoading();
        } else {
            // end of article, load new one
            ArticleListLoader loader = ArticleListLoader.getInstance();
            Array pages = (Array) loader.getPages().get(sectionIndex);
            if (itemIndex + 1 < pages.size()) {
                itemIndex++;
                paragraphIndex = 0;
                showCurrentItem();
            }
        }

        // Listeners hear of a page change even when nothing new was loaded.
        for (Object listener : listeners) {
            ArticleDetailListener l = (ArticleDetailListener) listener;
            l.onPageChanged();
        }
    }

    public void addListener(ArticleDetailListener listener) {
        listeners.add(listener);
    }

    /**
     * Reports how far the reader is toward the next button, and marks the item read once that
     * button is on screen.
     */
    public void onScrolled() {
        int scrolledHeight = scrollView.getScrollY();
        int screenHeight = scrollView.getHeight();
        int contentHeight = contentLayout.getHeight();

        int[] result = new int[2];
        nextButton.getLocationOnScreen(result);
        // Screen y of the next button, moved up by 50 pixels.
        int nextButtonY = result[1];
        int adjustedNextButtonY = nextButtonY - 50;
        // Distance from the top of the content to the adjusted button, taken as the scroll offset
        // plus its on-screen y.
        int totalHeight = scrolledHeight + adjustedNextButtonY;

        if (scrolledHeight != 0 && totalHeight != 0) {
            // Example: scrollY 400, view height 1000 and adjusted button y 1200 give 1400 / 1600 =
            // 0.875. The value passes 1 once the button is above the bottom edge, and a scroll
            // offset of 0 sends nothing.
            float progress = (float) (scrolledHeight + screenHeight) / totalHeight;

            for (Object listener : listeners) {
                ArticleDetailListener l = (ArticleDetailListener) listener;
                l.onScrollProgress(progress);
            }
        }

        // the next button came into view after loading finished: mark the item as read
        if (scrolledHeight != 0 &&
                screenHeight > adjustedNextButtonY && progressBar.getVisibility() == View.GONE) {

            // Same write as in advance, so reaching the button and pressing it store the same
            // value.
            SharedPreferences prefs = context.getSharedPreferences("defaults", Context.MODE_PRIVATE);
            String sectionKey = String.format("kiji_%d_%d", sectionIndex, itemIndex);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(sectionKey, "read");
            editor.apply();
            updateProgress();
        }
    }

    public void setCurrentPage(Dict currentPage) {
        this.currentPage = currentPage;
    }

    public void setDrawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    public void setImageDrawables(HashMap imageDrawables) {
        this.imageDrawables = imageDrawables;
    }

    public void setImageNames(List imageNames) {
        this.imageNames = imageNames;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setThumbnailView(ImageView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    public void setContentLayout(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public void setLoadingBar(ProgressBar loadingBar) {
        this.progressBar = loadingBar;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setBodyView(TextView bodyView) {
        this.bodyView = bodyView;
    }

    public void setTitleView(TextView textPage) {
        this.titleView = textPage;
    }

    public void setProgressView(TextView progressView) {
        this.progressView = progressView;
    }

    public void setNextButton(TextView nextButton) {
        this.nextButton = nextButton;
    }

    ScrollView scrollView;
    private TextView bodyView;
    private TextView titleView;
    private TextView progressView;

    public void removeListener(ArticleDetailListener listener) {
        listeners.remove(listener);
    }

    /**
     * Computes the share of non-header pages in the section whose stored state is anything but the
     * default "new", and shows it as a whole percentage.
     */
    public void updateProgress() {
        ArticleListLoader loader = ArticleListLoader.getInstance();
        Array pages = (Array) loader.getPages().get(sectionIndex);
        SharedPreferences prefs = context.getSharedPreferences("defaults", Context.MODE_PRIVATE);
        int unreadCount = 0;
        int total = 0;
        for (int i = 0; i < pages.size(); i++) {
            Dict p = (Dict) pages.get(i);
            if (p.getConfiguration("header") != null) {
                continue;
            }
            String sectionKey = String.format("kiji_%d_%d", sectionIndex, i);
            String kijiKey = prefs.getString(sectionKey, "new");
            // Any stored value other than "new" counts, so the counter tallies items that have
            // been marked, such as those set to "read".
            if (!kijiKey.equals("new")) {
                unreadCount++;
            }
            total++;
        }
        // Example: 4 article pages with 1 marked give 0.25, shown as "25". With only header pages,
        // total stays 0, the float division yields NaN, and the int cast below turns that into 0.
        float progress = (float) unreadCount / (float) total;

        // Listeners are notified before the text view changes.
        for (Object listener : listeners) {
            ArticleDetailListener l = (ArticleDetailListener) listener;
            l.onProgressUpdated();
        }

        progressView.setText(String.format("%d", (int) (progress * 100)));
    }

    /**
     * Recomputes the percentage and reloads the current paragraph without moving position.
     */
    public void reload() {
        updateProgress();
        startLoading();
    }

    public void onResume() {
    }

    /**
     * Returns to the first paragraph; itemIndex and sectionIndex are left as they are.
     */
    public void reset() {
        stepCount = 1;
        paragraphIndex = 0;
    }

    /**
     * Blanks title and body, hides thumbnail and next button and shows the progress bar;
     * renderContent reverses these, and onScrolled reads the bar's visibility to know whether
     * loading has finished.
     */
    public void startLoading() {
        titleView.setText("");
        bodyView.setText("");
        thumbnailView.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        Handler h = HandlerDispatcher.getInstance().getHandler();
        // The message's what is the resource id itself, while arg1 carries the integer value
        // stored in that resource.
        Message m = h.obtainMessage(R.integer.handler_id_detail_type_b_add_content);
        m.arg1 = context.getResources().getInteger(R.integer.handler_id_detail_type_b_add_content);
        h.sendMessage(m);
    }

    /**
     * Posts the title message, then reads the current paragraph's content and starts fetching the
     * images it names.
     */
    public void loadTitle() {
        Handler h = HandlerDispatcher.getInstance().getHandler();
        Message m = h.obtainMessage(R.integer.handler_id_detail_type_b_add_title);
        m.arg1 = context.getResources().getInteger(R.integer.handler_id_detail_type_b_add_title);
        h.sendMessage(m);

        // Requires currentPage to hold a "detail" array with an entry at paragraphIndex, and that
        // entry a "content" string.
        contentItems = currentPage.getConfigurationArray("detail");
        Dict item = (Dict) contentItems.get(paragraphIndex);
        String content = item.getConfiguration("content").getValue();
        loadImages(new SpannableString(content));
    }

    /**
     * Each [name] in the text becomes a request for <api base>/fx/img/name.png, so "[chart1]" asks
     * for .../fx/img/chart1.png. The name list and drawable map are replaced with empty ones
     * first, dropping anything left from the previous paragraph.
     */
    private void loadImages(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile("\\[(.*?)\\]");
        Matcher match = tagRegExp.matcher(spanContent);

        imageNames = new ArrayList<String>();
        imageDrawables = new HashMap<String, Drawable>();
        while (match.find()) {
            String imageName = match.group(1) + ".png";
            String URL = String.format("%s/fx/img/%s", MemberStore.getInstance().getApiBaseUrl(), imageName);
            imageNames.add(match.group(1));
            // The target receives the bare name, the same string that imageNames records.
            Glide.with(context).asDrawable().load(URL).into(new CachedDrawableTarget(match.group(1)));
        }
        // A paragraph without images has no download to wait for.
        if (imageNames.isEmpty()) {
            renderContent();
        }
    }

    /**
     * Rebuilds the paragraph from its raw content on every call, applying each style and stripping
     * its tags, then swaps the progress bar for the body, thumbnail and next button.
     */
    public void renderContent() {
        contentItems = currentPage.getConfigurationArray("detail");
        Dict item = (Dict) contentItems.get(paragraphIndex);
        String content = item.getConfiguration("content").getValue();

        SpannableString spanContent = new SpannableString(content);
        // Images go first, while the names are still inside brackets. Each later style is set
        // while its tags still surround the text, and the tags are cut right after, so the next
        // pattern and its indexOf lookup work on the shorter text.
        spanContent = applyImageSpans(spanContent);
        spanContent = removeTag(spanContent, "[");
        spanContent = removeTag(spanContent, "]");
        spanContent = applyRedSpans(spanContent);
        spanContent = removeTag(spanContent, "<r>");
        spanContent = removeTag(spanContent, "</r>");
        spanContent = applyGreenSpans(spanContent);
        spanContent = removeTag(spanContent, "<green>");
        spanContent = removeTag(spanContent, "</green>");
        spanContent = applyBlueSpans(spanContent);
        spanContent = removeTag(spanContent, "<blue>");
        spanContent = removeTag(spanContent, "</blue>");
        spanContent = applyOrangeSpans(spanContent);
        spanContent = removeTag(spanContent, "<org>");
        spanContent = removeTag(spanContent, "</org>");
        spanContent = applyBoldSpans(spanContent);
        spanContent = removeTag(spanContent, "<b>");
        spanContent = removeTag(spanContent, "</b>");
        spanContent = applyGraySpans(spanContent);
        spanContent = removeTag(spanContent, "<g>");
        spanContent = removeTag(spanContent, "</g>");
        spanContent = applyPinkSpans(spanContent);
        spanContent = removeTag(spanContent, "<p>");
        spanContent = removeTag(spanContent, "</p>");
        spanContent = applySmallSpans(spanContent);
        spanContent = removeTag(spanContent, "<small>");
        spanContent = removeTag(spanContent, "</small>");
        spanContent = applyStrikeSpans(spanContent);
        spanContent = removeTag(spanContent, "<s>");
        spanContent = removeTag(spanContent, "</s>");
        // Link and cv opening tags carry parameters, so their helpers strip the opening tags
        // themselves and only the fixed closing tags are removed here.
        spanContent = applyTabLinkSpans(spanContent);
        spanContent = removeTag(spanContent, "</link>");
        spanContent = applyLinkSpans(spanContent);
        spanContent = removeTag(spanContent, "</cv>");

        bodyView.setText(spanContent);

        thumbnailView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Next is offered when the section has a later entry or this item has a later paragraph.
        nextButton.setVisibility(hasNext() || paragraphIndex < contentItems.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Each key of imageDrawables is compiled as a regex, and every occurrence in the text is
     * covered by an ImageSpan of that drawable, scaled to the body view's measured width.
     */
    private SpannableString applyImageSpans(SpannableString spanContent) {
        int widthPixels = bodyView.getMeasuredWidth();

        Iterator it = imageDrawables.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String tag = (String) pair.getKey();
            Drawable drawable = (Drawable) pair.getValue();

            Pattern tagRegExp = Pattern.compile(tag);
            Matcher match = tagRegExp.matcher(spanContent.toString());
            while (match.find()) {
                // scale the image to the width of the body view
                int h = drawable.getIntrinsicHeight() * widthPixels / drawable.getIntrinsicWidth();
                // The bounds reduce to widthPixels by h; for example a 200x100 image in a 600 px
                // body gets h = 100*600/200 = 300 and bounds 0,0,600,300.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + (widthPixels - drawable.getIntrinsicWidth()),
                        drawable.getIntrinsicHeight() + (h - drawable.getIntrinsicHeight()));
                spanContent.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), match.start(), match.end(), 0);
            }
        }
        return spanContent;
    }

    /**
     * Pattern shared by the colour, bold and size helpers: the match yields the inner text, and
     * the span starts at the first place that text appears in the whole string, not at the match
     * offset, running for its length. Example: "a<p>hi</p>" gives "hi", start 4, end 6.
     */
    private SpannableString applyPinkSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<p>(.*?)<\\/p>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new ForegroundColorSpan(Color.rgb(255, 0x91, 0xff)), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyTabLinkSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<link:(.*?)<\\/link>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        // Starts as the bare link and keeps the last built value across matches, so a tag without
        // two colon-separated parts reuses the previous URL.
        String url = "link://tab";
        while (match.find()) {
            String tag = match.group(0);
            int index = tag.indexOf(">");
            tag = tag.substring(0, index + 1);
            if (index > 7) {
                String id = tag.substring(6, tag.length() - 1);
                String[] parts = id.split(":");

                if (parts.length >= 2) {
                    url = String.format("link://tab?p1=%s&p2=%s", parts[0], parts[1]);
                }
            }
            // group(1) holds everything after "<link:" up to "</link>", the id and '>' included,
            // so this span starts inside the opening tag that removeTag cuts out next.
            int start = spanContent.toString().indexOf(match.group(1));
            // The span runs for the length of the inner text from where it starts.
            int end = start + match.group(1).length();
            spanContent.setSpan(new URLSpan(url), start, end, 0);
            spanContent.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, 0);
            // The matcher keeps scanning the string it started with, while spanContent now refers
            // to the shortened copy.
            spanContent = removeTag(spanContent, tag);
        }
        return spanContent;
    }

    /**
     * Same scheme as the pink helper, for <org> in orange.
     */
    private SpannableString applyOrangeSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<org>(.*?)<\\/org>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new ForegroundColorSpan(Color.rgb(255, 165, 0)), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyLinkSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<cv:(.*?)<\\/cv>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        String url = "link://cv";
        while (match.find()) {
            String tag = match.group(0);
            int index = tag.indexOf(">");
            tag = tag.substring(0, index + 1);
            if (index > 5) {
                String id = tag.substring(4, tag.length() - 1);
                String[] parts = id.split(":");

                if (parts.length >= 1) {
                    url = String.format("link://cv?p1=%s", parts[0]);
                }
            }
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new URLSpan(url), start, end, 0);
            spanContent.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, 0);
            spanContent = removeTag(spanContent, tag);
        }
        return spanContent;
    }

    private SpannableString applyBoldSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<b>(.*?)<\\/b>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());

        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyBlueSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<blue>(.*?)<\\/blue>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyGreenSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<green>(.*?)<\\/green>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new ForegroundColorSpan(Color.rgb(0, 0x7f, 0)), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyGraySpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<g>(.*?)<\\/g>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());

        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new ForegroundColorSpan(Color.GRAY), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyRedSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<r>(.*?)<\\/r>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());
        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new ForegroundColorSpan(Color.RED), start, end, 0);
        }
        return spanContent;
    }

    /**
     * Shrinks the inner text to 70 % of the normal size.
     */
    private SpannableString applySmallSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<small>(.*?)<\\/small>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());

        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new RelativeSizeSpan(0.7f), start, end, 0);
        }
        return spanContent;
    }

    private SpannableString applyStrikeSpans(SpannableString spanContent) {
        Pattern tagRegExp = Pattern.compile(".*?<s>(.*?)<\\/s>.*?");
        Matcher match = tagRegExp.matcher(spanContent.toString());

        while (match.find()) {
            int start = spanContent.toString().indexOf(match.group(1));
            int end = start + match.group(1).length();
            spanContent.setSpan(new RelativeSizeSpan(0.7f), start, end, 0);
        }
        return spanContent;
    }

    // removes the tag text occurrence by occurrence, keeping the spans already set
    private SpannableString removeTag(SpannableString spanContent, String tag) {
        // The number of pieces from a regex split bounds the passes, and each pass removes the
        // first remaining occurrence. The "[" from renderContent is the same interned literal, so
        // the reference test sends it to the escaped branch, since a bare "[" is not a valid
        // regex. Example: "a<b>x</b>" split on "<b>" gives 2 pieces; the first pass removes the
        // tag and the second finds none.
        int pieces = (tag != "[" && tag != "[") ? spanContent.toString().split(tag).length : spanContent.toString().split("\\" + tag).length;
        if (pieces > 0) {
            for (int i = 0; i < pieces; i++) {
                SpannableStringBuilder strBuilder = new SpannableStringBuilder();
                strBuilder.append(spanContent, 0, spanContent.length());
                int index = spanContent.toString().indexOf(tag);
                if (index >= 0) {
                    strBuilder.replace(index, index + tag.length(), "");
                    spanContent = SpannableString.valueOf(strBuilder);
                }
            }
        }
        return spanContent;
    }

    public Dict getCurrentPage() {
        return currentPage;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public HashMap getImageDrawables() {
        return imageDrawables;
    }

    public List getImageNames() {
        return imageNames;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * True when the section holds any later entry, header or not.
     */
    public boolean hasNext() {
        ArticleListLoader loader = ArticleListLoader.getInstance();
        Array pages = (Array) loader.getPages().get(sectionIndex);
        return itemIndex + 1 < pages.size();
    }

    /**
     * Loads the entry at itemIndex, or the first non-header after it, as currentPage. Example:
     * itemIndex 3 with headers at 3 and 4 moves to 5.
     */
    public void showCurrentItem() {
        ArticleListLoader loader = ArticleListLoader.getInstance();
        Array pages = (Array) loader.getPages().get(sectionIndex);
        // Headers are skipped; if only headers remain, nothing is loaded.
        int next = itemIndex;
        while (next < pages.size() && ((Dict) pages.get(next)).getConfiguration("header") != null) {
            next++;
        }
        if (next >= pages.size()) {
            return;
        }
        itemIndex = next;
        currentPage = (Dict) pages.get(itemIndex);
        startLoading();
    }

    /**
     * Callbacks run synchronously inside advance, onScrolled and updateProgress.
     */
    public interface ArticleDetailListener {
        void onPageChanged();

        void onScrollProgress(float progress);

        void onProgressUpdated();
    }
}
