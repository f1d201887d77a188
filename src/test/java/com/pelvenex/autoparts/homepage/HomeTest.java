/*
 * Test helpers for the home screens. `rows` turns each row of a list into one string of its texts.
 * `waitForVisits` polls the shop counters of another account until a visit count shows up.
 * `moreShopsAndLogistics` writes a larger seed file and restarts the stub server on the same port
 * so it serves that seed. A test that needs the extra shops must call it before opening the screen
 * that loads them.
 */
package com.pelvenex.autoparts.homepage;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvenex.autoparts.AppTest;
import com.pelvenex.autoparts.common.URL;
import com.pelvenex.autoparts.login.bean.UserInfoBean;
import com.pelvenex.autoparts.net.HttpRequestBody;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import terminal.TerminalServer;

/** Helpers of the home tests: list rows as texts, requests as another account, a larger seed. */
public abstract class HomeTest extends AppTest {

    /** The texts of each row of the app's own adapter (without the pull-to-refresh header/footer). */
    protected static List<String> rows(ListView list) {
        // A pull-to-refresh list wraps the app's adapter in a `HeaderViewListAdapter` for its
        // header and footer, so it is unwrapped first; otherwise the header and footer would count
        // as rows.
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        // Passing a null `convertView` makes the adapter build a fresh view for every position,
        // even rows scrolled off screen; that row's texts are joined with single spaces.
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.join(" ", texts(adapter.getView(i, null, list))));
        return out;
    }

    /** Waits until the supplier's own counters (/Shop/checkMyNumber) show n visits of its shop. */
    protected static void waitForVisits(UserInfoBean supplier, int n) throws Exception {
        // The counter is matched as a quoted string inside the JSON text: for n = 3 the check
        // looks for `"browsetimes":"3"`. The request goes out as the supplier, not as the app's
        // logged-in user.
        waitFor(() -> post(supplier, URL.AP_SHOP_CHECK_MY_NUMBER, HttpRequestBody.getInstance()
                .queryCheckMyNumber(supplier.getShopid())).toString().contains("\"browsetimes\":\"" + n + "\""));
    }

    /** Restarts the server with 11 more certified I_CARS suppliers and 9 more logistics companies. */
    @SuppressWarnings("unchecked")
    protected static void moreShopsAndLogistics() throws Exception {
        Gson gson = new Gson();
        // Parses the stub server's default seed into plain maps and lists, so entries can be
        // copied and edited without any bean types.
        Map<String, Object> seed = gson.fromJson(new String(Files.readAllBytes(new File("stubs/terminal-server/seed.json")
                .toPath()), StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        List<Object> accounts = (List<Object>) seed.get("accounts"), logistics = (List<Object>) seed.get("logistics");
        // The second account is the template that every added shop copies.
        Map<String, Object> supplier = (Map<String, Object>) accounts.get(1);
        // Ids 10 through 20 give 11 shops. Their phones are `"139000000" + i`, so i = 10 gives
        // 13900000010, always eleven digits.
        for (int i = 10; i < 21; i++) {
            // Round-tripping through JSON makes an independent copy, so setting its fields leaves
            // the template and the earlier copies unchanged.
            Map<String, Object> shop = gson.fromJson(gson.toJson(supplier), Map.class);
            shop.put("shopid", "" + i);
            shop.put("phonenum", "139000000" + i);
            shop.put("shopname", "配件商" + i);
            accounts.add(shop);
        }
        // Ids 3 through 11 give 9 more companies, each cloned from the first one in the same way.
        for (int i = 3; i < 12; i++) {
            Map<String, Object> company = gson.fromJson(gson.toJson(logistics.get(0)), Map.class);
            company.put("logisticsid", "" + i);
            company.put("logisticsname", "物流" + i);
            logistics.add(company);
        }
        // The enlarged seed goes to a temporary file, deleted when the JVM exits, and its path is
        // passed through the `terminal.seed` system property.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), gson.toJson(seed).getBytes(StandardCharsets.UTF_8));
        System.setProperty("terminal.seed", file.getPath());
        // The port is read before `stop`, and the server is started again on that port. The
        // property is cleared only after `start`, so it does not remain set for later code.
        int port = server.port();
        server.stop();
        server = TerminalServer.start(port);
        System.clearProperty("terminal.seed");
    }
}
