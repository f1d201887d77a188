/*
 * Stands in for the app's backend server: the endpoints of common/URL.java, each a POST answered
 * with {"status","msg","data"} in the JSON field names of the app's beans (see TerminalServer).
 * Tables (rows are Map<String,Object>): shops (account + shop, one per account), products, buys,
 * supplies, repairs, and the interactions visits/likes/collections/comments/calls/complaints, which
 * all record "from" (the acting shop id) and "to" (the shop acted upon).
 */
package terminal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static terminal.TerminalServer.map;
import static terminal.TerminalServer.page;
import static terminal.TerminalServer.s;

@SuppressWarnings("unchecked")
final class Api {
    private Api() { }

    static final String[] SHOP_FIELDS = {"shopname", "phone", "telephone", "address", "areaid", "areaname",
            "industryid", "shoprange", "imageurl", "businessimg", "headportrait", "perferential"};

    /** A new account with its (empty) shop; S_UNVERIFIED until /Shop/Register. */
    static Map<String, Object> newShop(TerminalServer t, String phonenum, String password, String shoptype) {
        Map<String, Object> shop = t.insert("shops", "userid", t.nextId(), "phonenum", phonenum, "password", password,
                "shoptype", shoptype, "auditstatus", "S_UNVERIFIED", "starlevel", "0", "bond", "0", "redEnvelopeStatus", "0");
        for (String k : SHOP_FIELDS) shop.put(k, "");
        return shop;
    }

    static void register(TerminalServer t) {
        // ---------------------------------------------------------- accounts (no token)
        t.on("/User/SMS", false, r -> {
            String phone = r.need("phonenum");
            if (!phone.matches("\\d{11}")) throw new TerminalServer.Refused("请输入正确的手机号");
            String code = String.format("%06d", t.random.nextInt(1000000));
            t.smsSent.put(phone, code);
            t.smsValid.put(phone, code);
            System.out.println("[terminal] SMS code for " + phone + ": " + code);
            return new TerminalServer.Ok("验证码已发送", map("phonenum", phone));
        });
        t.on("/User/Register", false, r -> {
            String phone = r.need("phonenum"), password = r.need("password"), code = r.need("smscode"), type = r.need("shoptype");
            if (!type.equals("S_PROVIDER") && !type.equals("S_GARAGE")) throw new TerminalServer.Refused("用户类型错误");
            if (t.one("shops", "phonenum", phone) != null) throw new TerminalServer.Refused("该手机号已注册");
            checkCode(t, phone, code);
            Map<String, Object> shop = newShop(t, phone, password, type);
            return new TerminalServer.Ok("注册成功", map("userid", shop.get("userid")));
        });
        t.on("/User/Login", false, r -> {
            Map<String, Object> shop = t.one("shops", "phonenum", r.need("phonenum"));
            if (shop == null) throw new TerminalServer.Refused("该手机号未注册");
            if (!s(shop, "password").equals(r.need("password"))) throw new TerminalServer.Refused("密码错误");
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            t.tokens.put(token, s(shop, "id"));
            return new TerminalServer.Ok("登录成功", userInfo(t, shop, token));
        });
        t.on("/User/Password", false, r -> {
            String phone = r.need("phonenum"), password = r.need("password"), code = r.need("smscode");
            Map<String, Object> shop = t.one("shops", "phonenum", phone);
            if (shop == null) throw new TerminalServer.Refused("该手机号未注册");
            checkCode(t, phone, code);
            shop.put("password", password);
            return new TerminalServer.Ok("密码修改成功", map("phonenum", phone));
        });
        t.on("/User/Apk", true, r -> t.seedMap("version"));

        // ---------------------------------------------------------- administrator data (seed)
        t.on("/Type/dynamicQueryType", true, r -> {
            Object types = t.seedMap("industries").get(r.need("industry"));
            return types == null ? new ArrayList<>() : types;
        });
        t.on("/Logistics/all", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : t.seedList("logistics")) {
                Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
                m.remove("lines");
                out.add(m);
            }
            return page(out, r.opt("pageIndex"));
        });
        t.on("/Line/all", true, r -> {
            String id = r.need("logisticsid");
            for (Object o : t.seedList("logistics")) {
                Map<String, Object> m = (Map<String, Object>) o;
                if (id.equals(s(m, "logisticsid")) && m.get("lines") != null) return m.get("lines");
            }
            return new ArrayList<>();
        });
        t.on("/Advert/searchHomePageAD", true, r -> {
            Map<String, Object> ads = t.seedMap("adverts");
            return map("imageADList", ads.containsKey("imageADList") ? ads.get("imageADList") : new ArrayList<>(),
                    "textADList", ads.containsKey("textADList") ? ads.get("textADList") : new ArrayList<>());
        });

        // ---------------------------------------------------------- shops
        t.on("/Shop/Register", true, r -> {
            Map<String, Object> shop = r.opt("userid").isEmpty() ? r.me : t.one("shops", "userid", r.opt("userid"));
            if (shop == null) throw new TerminalServer.Refused("用户不存在");
            if ("S_PASS".equals(shop.get("auditstatus"))) throw new TerminalServer.Refused("店铺已认证");
            r.need("shopname");
            r.need("phone");
            for (String k : new String[]{"industryid", "shopname", "phone", "telephone", "address", "shoprange", "areaid"}) {
                if (r.f.containsKey(k)) shop.put(k, r.opt(k));
            }
            String area = s(t.seedMap("areas"), r.opt("areaid"));
            shop.put("areaname", area.isEmpty() ? r.opt("areaid") : area);
            if (!r.file("imageurlimg").isEmpty()) shop.put("imageurl", r.file("imageurlimg"));
            if (!r.file("businessimg").isEmpty()) shop.put("businessimg", r.file("businessimg"));
            shop.put("auditstatus", "S_WAIT");
            return new TerminalServer.Ok("提交成功，请等待审核", map("auditstatus", "S_WAIT"));
        });
        t.on("/Shop/Update", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopid"));
            if (!r.file("shopImg").isEmpty()) {
                shop.put("imageurl", r.file("shopImg"));
                return new TerminalServer.Ok("修改成功", map("shopImg", r.file("shopImg")));
            }
            for (String k : new String[]{"shopname", "phone", "telephone", "shoprange"}) {
                if (r.f.containsKey(k)) {
                    shop.put(k, r.need(k));
                    return new TerminalServer.Ok("修改成功", map(k, r.opt(k)));
                }
            }
            throw new TerminalServer.Refused("缺少修改内容");
        });
        t.on("/Shop/uploadPhotoAsAvatar", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopid"));
            if (r.file("head_picture").isEmpty()) throw new TerminalServer.Refused("缺少参数 head_picture");
            shop.put("headportrait", r.file("head_picture"));
            return new TerminalServer.Ok("上传成功", map("headPicture", r.file("head_picture")));
        });
        t.on("/Perferential/addTheDiscount", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopId"));
            shop.put("perferential", "满" + r.need("initialAmount") + "减" + r.need("endAmount"));
            return map("perferential", shop.get("perferential"));
        });
        t.on("/Shop/queryRecommendShopsList", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : listedShops(t)) {
                if (sameArea(s(shop, "areaid"), r.opt("areaid"))) out.add(shopItem(t, shop));
            }
            out.sort((a, b) -> Integer.parseInt(s(b, "numberOfAppreciation")) - Integer.parseInt(s(a, "numberOfAppreciation")));
            return page(out, r.opt("pageIndex"));
        });
        t.on("/Shop/dynamicallyQueryShopList", true, r -> {
            String q = r.opt("queryCriteria");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> shop : listedShops(t)) {
                String text = s(shop, "shopname") + " " + s(shop, "shoprange") + " " + s(shop, "address")
                        + " " + t.gson.toJson(t.seedMap("industries").get(s(shop, "industryid")));
                if (text.contains(q)) out.add(shopItem(t, shop));
            }
            return page(out, r.opt("pageIndex"));
        });
        t.on("/Shop/enquiryShopHomePage", true, r -> {
            Map<String, Object> shop = shop(t, r.need("shopId"));
            String id = s(shop, "id"), me = r.shop("youSelfShopId");
            Map<String, Object> maps = map("shopId", id, "shopName", s(shop, "shopname"), "shopRange", s(shop, "shoprange"),
                    "browerNumber", "" + t.count("visits", "to", id), "redEnvelopeStatus", s(shop, "redEnvelopeStatus"),
                    "cashPledge", s(shop, "bond"), "starLevel", star(shop), "mobilePhoneNumber", phone(shop),
                    "landlineNumber", s(shop, "telephone"),
                    "numberOfPhoneCalls", "" + t.count("calls", "to", id, "dialType", "DIAL_TYPE_MOBILE_PHONE"),
                    "numberOfLandlineCalls", "" + t.count("calls", "to", id, "dialType", "DIAL_TYPE_LANGLINE_MACHINE"),
                    "detailedAddress", s(shop, "address"), "storeImage", store(shop),
                    "whetherCollect", t.one("collections", "from", me, "to", id) != null,
                    "whetherAdmire", t.one("likes", "from", me, "to", id) != null,
                    "perferential", s(shop, "perferential"));
            return map("productList", products(t, id), "shopMaps", maps);
        });
        t.on("/Shop/checkMyNumber", true, r -> {
            String id = shop(t, r.shop("shopId")).get("id").toString();
            return map("browsetimes", "" + t.count("visits", "to", id), "admirenums", "" + t.count("likes", "to", id),
                    "comments", "" + t.count("comments", "to", id), "redTotal", "0");
        });
        t.on("/Shop/queryUserQuantity", true, r -> {
            String id = s(r.me, "id");
            List<String> users = new ArrayList<>();
            List<Map<String, Object>> acts = new ArrayList<>();
            for (String table : new String[]{"visits", "calls", "likes", "collections", "comments"}) acts.addAll(t.where(table, "to", id));
            acts.sort((a, b) -> Integer.parseInt(s(b, "id")) - Integer.parseInt(s(a, "id")));
            for (Map<String, Object> a : acts) if (!users.contains(s(a, "from")) && !s(a, "from").equals(id)) users.add(s(a, "from"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (String u : page(users, r.opt("pageIndex"))) {
                Map<String, Object> shop = t.one("shops", "id", u);
                items.add(map("headPortrait", head(shop), "shopName", s(shop, "shopname"), "phone", phone(shop)));
            }
            return map("userTotalNumber", "" + users.size(), "userQuantity", items);
        });

        // ---------------------------------------------------------- posts
        t.on("/Info/addToBuy", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopid"));
            Map<String, Object> row = t.insert("buys", "shopid", shop.get("id"), "areaid", s(shop, "areaid"),
                    "models", r.opt("models"), "paretsname", r.need("paretsname"), "askdescribe", r.opt("askdescribe"),
                    "accessoriestype", r.opt("accessoriestype"), "image", r.files("image"));
            return new TerminalServer.Ok("发布成功", map("id", row.get("id")));
        });
        t.on("/Info/addTheSupply", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopid"));
            Map<String, Object> row = t.insert("supplies", "shopid", shop.get("id"), "areaid", s(shop, "areaid"),
                    "infodetail", r.need("supplyTheDetail"), "image", r.files("supplyImages"));
            return new TerminalServer.Ok("发布成功", map("supplyid", row.get("id")));
        });
        t.on("/Info/askToBuyLists", true, r -> posts(t, "buys", r.opt("areaid"), null, r.opt("pageIndex")));
        t.on("/Info/supplyLists", true, r -> posts(t, "supplies", r.opt("areaid"), null, r.opt("pageIndex")));
        t.on("/Info/checkMyRequest", true, r -> posts(t, "buys", "", r.shop("shopId"), r.opt("pageIndex")));
        t.on("/Info/checkMySupply", true, r -> posts(t, "supplies", "", r.shop("shopId"), r.opt("pageIndex")));

        // ---------------------------------------------------------- products
        t.on("/Product/addProduct", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopid"));
            if (r.files("productimg").isEmpty()) throw new TerminalServer.Refused("请选择产品图片");
            for (String url : r.files("productimg")) t.insert("products", "shopid", shop.get("id"), "imageurl", url);
            return new TerminalServer.Ok("发布成功", map("count", "" + r.files("productimg").size()));
        });
        t.on("/Product/removeTheProduct", true, r -> {
            Map<String, Object> p = t.one("products", "id", r.need("productid"));
            if (p == null) throw new TerminalServer.Refused("产品不存在");
            if (!s(p, "shopid").equals(s(r.me, "id"))) throw new TerminalServer.Refused("只能删除自己的产品");
            t.table("products").remove(p);
            return new TerminalServer.Ok("删除成功", map("productid", p.get("id")));
        });
        t.on("/Product/productLists", true, r -> products(t, r.shop("shopid")));

        // ---------------------------------------------------------- interactions
        t.on("/Brower/addToBrower", true, r -> add(t, "visits", r, "browerThePeople", "byBrower", false));
        t.on("/Brower/queryBrowsingHistory", true, r -> list(t, "visits", "to", r.shop("shopId"), r.opt("pageIndex"),
                (row, o) -> map("shopName", s(o, "shopname"), "storeImage", head(o), "browsingTime", row.get("time"))));
        t.on("/Collection/addCollection", true, r -> new TerminalServer.Ok("收藏成功", add(t, "collections", r, "collectionOfPeople", "byCollection", true)));
        t.on("/Collection/deleteCollection", true, r -> delete(t, "collections", r, "collectionOfPeople", "byCollection", "已取消收藏"));
        t.on("/Collection/queryCollectionList", true, r -> list(t, "collections", "from", r.shop("collectionOfPeople"), r.opt("pageIndex"),
                (row, o) -> map("shopName", s(o, "shopname"), "shopHead", head(o), "shopId", s(o, "id"),
                        "collectionId", row.get("id"), "shopRange", s(o, "shoprange"))));
        t.on("/Admire/addTheAppreciation", true, r -> new TerminalServer.Ok("点赞成功", add(t, "likes", r, "appreciatePeople", "beAppreciated", true)));
        t.on("/Admire/deleteAppreciate", true, r -> delete(t, "likes", r, "appreciatePeople", "beAppreciated", "已取消点赞"));
        t.on("/Admire/queryAppreciationList", true, r -> list(t, "likes", "to", r.shop("shopId"), r.opt("pageIndex"),
                (row, o) -> map("shopName", s(o, "shopname"), "storeImage", head(o), "appreciateTime", row.get("time"))));
        t.on("/Comment/addComment", true, r -> {
            r.need("commentContent");
            Map<String, Object> row = add(t, "comments", r, "commentator", "byCritics", false);
            row.put("content", r.opt("commentContent"));
            return new TerminalServer.Ok("评论成功", row);
        });
        t.on("/Comment/queryTheComments", true, r -> list(t, "comments", "to", r.shop("shopId"), r.opt("pageIndex"),
                (row, o) -> map("shopName", s(o, "shopname"), "storeImage", head(o), "commentContent", row.get("content"),
                        "commentOnTime", row.get("time"))));
        t.on("/Dial/addCallRecord", true, r -> {
            String type = r.need("dialType");
            if (!type.equals("DIAL_TYPE_MOBILE_PHONE") && !type.equals("DIAL_TYPE_LANGLINE_MACHINE")) throw new TerminalServer.Refused("拨号类型错误");
            Map<String, Object> row = add(t, "calls", r, "callPerson", "answerPeople", false);
            row.put("dialType", type);
            return row;
        });
        // Provider: who called me. Garage: whom I called (cellPhoneShops = the number dialled).
        t.on("/Dial/dialThePhoneRecords", true, r -> list(t, "calls", "to", r.shop("shopId"), r.opt("pageIndex"),
                (row, o) -> map("shopName", s(o, "shopname"), "storeImage", head(o), "cellPhoneShops", phone(o), "callTime", row.get("time"))));
        t.on("/Dial/dialThePhoneRecordsRepair", true, r -> list(t, "calls", "from", r.shop("shopId"), r.opt("pageIndex"),
                (row, o) -> map("shopName", s(o, "shopname"), "storeImage", head(o), "callTime", row.get("time"), "cellPhoneShops",
                        "DIAL_TYPE_LANGLINE_MACHINE".equals(row.get("dialType")) && !s(o, "telephone").isEmpty() ? s(o, "telephone") : phone(o))));
        t.on("/Complain/addAComplaint", true, r -> {
            r.need("reasons");
            Map<String, Object> row = add(t, "complaints", r, "complainant", "beComplainant", false);
            row.put("reason", r.opt("reasons"));
            return new TerminalServer.Ok("投诉已提交", row);
        });
        // Garage: the complaints I made (shop = the one complained about). Provider: complaints against me.
        t.on("/Complain/complainList", true, r -> list(t, "complaints", "from", r.shop("shopId"), r.opt("pageIndex"), Api::complaint));
        t.on("/Complain/complainListShop", true, r -> list(t, "complaints", "to", r.shop("shopId"), r.opt("pageIndex"), Api::complaint));

        // ---------------------------------------------------------- repair records
        t.on("/Repair/add", true, r -> {
            Map<String, Object> shop = shop(t, r.shop("shopId"));
            Map<String, Object> row = t.insert("repairs", "shopid", shop.get("id"), "carno", r.need("carno"),
                    "phone", r.need("phone"), "describe", r.opt("describe"), "image", r.file("image"));
            return new TerminalServer.Ok("发布成功", map("id", row.get("id")));
        });
        t.on("/Repair/list", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : page(t.where("repairs", "shopid", r.shop("shopId")), r.opt("pageIndex"))) {
                out.add(map("carno", row.get("carno"), "addtime", row.get("time"), "phone", row.get("phone"),
                        "describ", row.get("describe"), "image", row.get("image")));
            }
            return out;
        });
    }

    // -------------------------------------------------------------- helpers

    interface Item { Map<String, Object> make(Map<String, Object> row, Map<String, Object> other); }

    private static void checkCode(TerminalServer t, String phone, String code) throws TerminalServer.Refused {
        if (!code.equals(t.smsValid.get(phone))) throw new TerminalServer.Refused("验证码错误");
        t.smsValid.remove(phone);
    }

    static Map<String, Object> shop(TerminalServer t, String id) throws TerminalServer.Refused {
        Map<String, Object> shop = id.isEmpty() ? null : t.one("shops", "id", id);
        if (shop == null) throw new TerminalServer.Refused("店铺不存在");
        return shop;
    }

    static String phone(Map<String, Object> shop) { return s(shop, "phone").isEmpty() ? s(shop, "phonenum") : s(shop, "phone"); }

    static String head(Map<String, Object> shop) { return s(shop, "headportrait").isEmpty() ? s(shop, "imageurl") : s(shop, "headportrait"); }

    static String store(Map<String, Object> shop) { return s(shop, "imageurl").isEmpty() ? s(shop, "headportrait") : s(shop, "imageurl"); }

    static String star(Map<String, Object> shop) { return s(shop, "starlevel").matches("\\d+") ? s(shop, "starlevel") : "0"; }

    /** Area ids are 6-digit codes whose last two digits the app sets to "00": match on the first 4. */
    static boolean sameArea(String rowArea, String wanted) {
        if (wanted.isEmpty()) return true;
        if (rowArea.length() >= 4 && wanted.length() >= 4) return rowArea.substring(0, 4).equals(wanted.substring(0, 4));
        return rowArea.equals(wanted);
    }

    /** Shops that the home page and the search list: certified parts suppliers, newest first. */
    static List<Map<String, Object>> listedShops(TerminalServer t) { return t.where("shops", "shoptype", "S_PROVIDER", "auditstatus", "S_PASS"); }

    static Map<String, Object> shopItem(TerminalServer t, Map<String, Object> shop) {
        String id = s(shop, "id");
        return map("shopName", s(shop, "shopname"), "shopId", id, "shopRange", s(shop, "shoprange"), "headPortrait", head(shop),
                "areaName", s(shop, "areaname"), "numberOfAppreciation", "" + t.count("likes", "to", id),
                "numberOfComments", "" + t.count("comments", "to", id), "browerNumber", "" + t.count("visits", "to", id),
                "redEnvelopeStatus", s(shop, "redEnvelopeStatus"));
    }

    static Map<String, Object> userInfo(TerminalServer t, Map<String, Object> shop, String token) {
        String id = s(shop, "id");
        Map<String, Object> m = map("phonenum", s(shop, "phonenum"), "password", "", "userid", s(shop, "userid"), "token", token,
                "shopid", id, "auditstatus", s(shop, "auditstatus"), "shoptype", s(shop, "shoptype"), "starlevel", star(shop),
                "browsetimes", "" + t.count("visits", "to", id), "admirenums", "" + t.count("likes", "to", id),
                "comments", "" + t.count("comments", "to", id), "redtotal", "0", "bond", s(shop, "bond"));
        for (String k : SHOP_FIELDS) if (!k.equals("businessimg") && !k.equals("perferential")) m.put(k, s(shop, k));
        return m;
    }

    static List<Map<String, Object>> products(TerminalServer t, String shopId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : t.where("products", "shopid", shopId)) out.add(map("imageurl", p.get("imageurl"), "productid", p.get("id")));
        return out;
    }

    /** Purchase requests ("buys") or supply offers, by area or by shop, one page, newest first. */
    static List<Map<String, Object>> posts(TerminalServer t, String table, String area, String shopId, String pageIndex) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : t.where(table)) {
            if (shopId != null ? shopId.equals(row.get("shopid")) : sameArea(s(row, "areaid"), area)) rows.add(row);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : page(rows, pageIndex)) {
            Map<String, Object> shop = t.one("shops", "id", row.get("shopid"));
            Map<String, Object> m = map("addtime", row.get("time"), "headportrait", head(shop), "shopname", s(shop, "shopname"),
                    "shopid", s(shop, "id"), "image", row.get("image"), "address", s(shop, "address"), "phone", phone(shop));
            if (table.equals("buys")) {
                for (String k : new String[]{"models", "paretsname", "askdescribe", "accessoriestype"}) m.put(k, row.get(k));
            } else {
                m.put("infodetail", row.get("infodetail"));
                m.put("supplyid", row.get("id"));
                m.put("dialnum", "" + t.count("calls", "to", s(shop, "id")));
            }
            out.add(m);
        }
        return out;
    }

    /** Records an interaction from one shop to another (both must exist); the row is the reply data. */
    static Map<String, Object> add(TerminalServer t, String table, TerminalServer.Req r, String fromKey, String toKey,
                                   boolean unique) throws TerminalServer.Refused {
        String from = s(shop(t, r.shop(fromKey)), "id"), to = s(shop(t, r.need(toKey)), "id");
        if (unique && t.one(table, "from", from, "to", to) != null) throw new TerminalServer.Refused(table.equals("likes") ? "已经点过赞了" : "已经收藏过了");
        return t.insert(table, "from", from, "to", to);
    }

    static Object delete(TerminalServer t, String table, TerminalServer.Req r, String fromKey, String toKey, String msg) throws TerminalServer.Refused {
        Map<String, Object> row = t.one(table, "from", r.shop(fromKey), "to", r.need(toKey));
        if (row == null) throw new TerminalServer.Refused(table.equals("likes") ? "尚未点赞" : "尚未收藏");
        t.table(table).remove(row);
        return new TerminalServer.Ok(msg, map("id", row.get("id")));
    }

    /** One page of a shop's interactions, each joined with the shop on the other side. */
    static List<Map<String, Object>> list(TerminalServer t, String table, String side, String shopId, String pageIndex, Item item) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : page(t.where(table, side, shopId), pageIndex)) {
            out.add(item.make(row, t.one("shops", "id", row.get(side.equals("to") ? "from" : "to"))));
        }
        return out;
    }

    static Map<String, Object> complaint(Map<String, Object> row, Map<String, Object> other) {
        return map("shopname", s(other, "shopname"), "result", "处理中", "complaintid", row.get("id"), "reason", row.get("reason"),
                "times", row.get("time"), "headportrait", head(other));
    }
}
