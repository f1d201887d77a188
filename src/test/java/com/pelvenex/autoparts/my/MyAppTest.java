package com.pelvenex.autoparts.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.MainActivity;
import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpRequestBody;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;


import static org.junit.Assert.assertEquals;

/** Helpers of the My-area tests: the app's own requests, a real photo picked in the picker, list rows. */
public abstract class MyAppTest extends AppTest {
    protected static final HttpRequestBody BODY = HttpRequestBody.getInstance();

    /** Signs up a new account with the SMS code and logs it in (it becomes the app's user). */
    protected UserInfoBean signUp(String phone, String type) throws Exception {
        // The code and register requests are sent with no user, as before any login.
        post(null, URL.AP_GET_CODE, BODY.getSmsCode(phone));
        post(null, URL.AP_RESGISTER, BODY.register(phone, "pw1234", server.smsCode(phone), type));
        return loginAs(phone, "pw1234");
    }

    /** The caller has just opened the picker: choose the new JPEG there and hand its result back. */
    protected static void pick(Activity caller, String name) throws Exception {
        // The picker's cell items are compared with this File through equals, so only the cell for
        // this exact file is selected.
        File file = jpeg(name);
        Intent started = started(caller, ImageGridActivity.class);
        ImageGridActivity grid = start(ImageGridActivity.class, started);
        AbsListView cells = find(grid.getWindow().getDecorView(), AbsListView.class);
        // If no cell matches, nothing is selected when the button below is pressed.
        for (int i = 0; i < cells.getAdapter().getCount(); i++) {
            if (file.equals(cells.getAdapter().getItem(i))) cells.performItemClick(null, i, i);
        }
        // The first Button in the picker's view tree is taken as its confirm button.
        find(grid.getWindow().getDecorView(), Button.class).performClick();
        // Hands the picker's result to the caller, as the system would when the picker finishes.
        back(caller, grid);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that checks the view itself before its children and returns the first
        // match in child order. Returns null if nothing matches.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The main screen of the logged-in user, on the My tab. */
    protected MainActivity myTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_my);
        return main;
    }

    protected static ListView list(Activity activity) {
        // lv_listview must be a PullToRefreshListView. The adapter sits on its inner ListView.
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_listview)).getRefreshableView();
    }

    /** The app's own adapter of the screen's pull-to-refresh list. */
    protected static Adapter rows(Activity activity) {
        // The cast assumes the pull-to-refresh list has added its header, so the adapter is
        // wrapped.
        return ((HeaderViewListAdapter) list(activity).getAdapter()).getWrappedAdapter();
    }

    protected static List<String> row(Activity activity, int i) {
        return texts(rows(activity).getView(i, null, list(activity)));
    }

    /** Clicks the view that opens the next screen and starts that screen. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return start(type, started(from, type));
    }

    /** Hands the finished child's result back to the screen that started it. */
    protected static void back(Activity parent, Activity child) {
        ShadowActivity shadow = Shadows.shadowOf(child);
        // Robolectric does not deliver results between activities by itself. idle then runs
        // whatever the parent posts in response.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    protected static Intent started(Activity activity, Class<?> type) {
        Intent next = nextStarted(activity);
        // Fails when a different screen was started. If nothing was started, next is null and this
        // throws.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
