/*
 * Sends POST requests with OkHttp and turns the server's JSON reply of status, msg and data into
 * UI actions. Every method follows the same path: it builds a new client, enqueues the call, reads
 * the body on OkHttp's callback thread, parses the status and posts the outcome to the UI thread.
 * A success status with real data goes to the listener's onResult, while a fail status or a
 * success without data only shows msg. The JSON_STATUS_ABATE status sets a preference flag, opens
 * LoginActivity and finishes the activities tracked by MyApplacation. The variants differ in the
 * activity type they accept, in when they close the shared DialogUtils dialog, and in whether they
 * send the stored token.
 */
package com.pelvenex.autoparts.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pelvenex.autoparts.applacation.MyApplacation;
import com.pelvenex.autoparts.common.BaseListener;
import com.pelvenex.autoparts.login.LoginActivity;
import com.pelvenex.autoparts.utils.Constant;
import com.pelvenex.autoparts.utils.DialogUtils;
import com.pelvenex.autoparts.utils.RunUIThreadUtils;
import com.pelvenex.autoparts.utils.ToastShowUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields. Each call creates its own OkHttpClient, so no
 * connection pool, timeout or other client setting is shared between requests.
 */
public class HttpManager {
    /**
     * Entry point for AppCompatActivity callers. The listener runs on the UI thread with the data
     * text and msg, and only when the status equals JSON_STATUS_SUCCEED and data is not "null".
     * Every other outcome ends in a toast or in nothing, and never reaches the listener.
     */
    public static void httpManagerPost(AppCompatActivity activity, String url, RequestBody requestBody, BaseListener.OnResponseListener listener) {
        OkHttpClient client=new OkHttpClient();
        // The token header comes from the user info held by the application singleton. The result
        // of getUserInfoBean() is dereferenced directly, so user info must already be stored
        // before this method is called.
        Request request=new Request.Builder().url(url).post(requestBody).addHeader("token",MyApplacation.getIntence().getUserInfoBean().getToken()).build();
        Call call=client.newCall(request);
        // enqueue returns at once. Both callbacks then run on an OkHttp worker thread, which is
        // why every toast and listener call below is handed to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no HTTP reply arrives at all, for example on a timeout or an
                // unreachable host. The connection error message is shown and the dialog is
                // closed.
                RunUIThreadUtils.runUiThread(activity,"连接异常");
                DialogUtils.getInstance().dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be read only once. It is
                // read before the HTTP code is checked, and the parsed object is reused later
                // inside the UI runnable.
                final String json=response.body().string();
                // The dialog is closed as soon as any reply arrives, before the status is known,
                // so none of the branches below needs to close it again.
                DialogUtils.getInstance().dismiss();
                // isSuccessful is true only for HTTP codes 200 to 299. Any other code skips JSON
                // parsing and goes to the else branch.
                if (response.isSuccessful()){
                    try {
                        JSONObject jo= new JSONObject(json);
                        // getInt and getString throw JSONException when a key is missing or
                        // mistyped; that ends in the catch below, which shows a server error.
                        final int status=jo.getInt("status");
                        final String msg=jo.getString("msg");
                        // Only three status values are handled. Any other value, for example 5
                        // when it matches none of the three constants, changes nothing on screen
                        // and leaves the listener uncalled.
                        if (status == Constant.JSON_STATUS_SUCCEED){
                            // org.json's getString returns the text "null" for a JSON null. So
                            // both a JSON null and the literal string "null" take the message-only
                            // path instead of reaching the listener.
                            if (!jo.getString("data").equals("null")){
                                // The runnable reads "data" from jo again on the UI thread.
                                // getString declares the checked JSONException, hence the inner
                                // try; if it throws there, only a stack trace is printed and the
                                // listener is not called.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            listener.onResult(jo.getString("data"),msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                RunUIThreadUtils.runUiThread(activity,msg);
                            }
                        }else if (status==Constant.JSON_STATUS_FAIL){
                            // The failure status shows the server's own msg text, and the listener
                            // is not called.
                            RunUIThreadUtils.runUiThread(activity,msg);
                        }else if (status==Constant.JSON_STATUS_ABATE){
                            // Every step of this branch runs in one runnable on the UI thread, so
                            // the toast, the preference write and the navigation happen in this
                            // order.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastShowUtils.show(activity,msg);
                                    // Every variant writes "apisLogin" in the "aplogin" file,
                                    // where StartActivity reads it.
                                    SharedPreferences preferences=activity.getSharedPreferences("aplogin", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putBoolean("apisLogin",true);
                                    // commit writes synchronously, so the flag is on disk before
                                    // LoginActivity is started on the next line.
                                    editor.commit();
                                    // LoginActivity is started first, and then every AppCompat and
                                    // Fragment activity tracked by the application singleton is
                                    // finished.
                                    activity.startActivity(new Intent(activity,LoginActivity.class));
                                    MyApplacation.getIntence().finishAllActivity();
                                    MyApplacation.getIntence().finishAllFragmentActivity();
                                }
                            });

                        }

                    } catch (JSONException e) {
                        // A body that is not JSON, a missing status or msg key, or a status that
                        // is not a number all end here with a generic server error.
                        e.printStackTrace();
                        RunUIThreadUtils.runUiThread(activity,"服务器异常");
                    }

                }else {
                    // The HTTP code is only logged under the tag "tag". The user sees the same
                    // generic server error for every non-2xx code.
                    Log.e("tag",response.code()+"");
                    RunUIThreadUtils.runUiThread(activity,"服务器异常");
                }
            }
        });
    }

    /**
     * Same flow as httpManagerPost for FragmentActivity callers. Messages go through
     * runUiThreadFragment instead of runUiThread.
     */
    public static void httpManagerPostFragment(FragmentActivity activity, String url, RequestBody requestBody, BaseListener.OnResponseListener listener) {
        OkHttpClient client=new OkHttpClient();
        Request request=new Request.Builder().url(url).post(requestBody).addHeader("token",MyApplacation.getIntence().getUserInfoBean().getToken()).build();
        Call call=client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RunUIThreadUtils.runUiThreadFragment(activity,"连接异常");
                DialogUtils.getInstance().dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json=response.body().string();
                // As in httpManagerPost, the dialog is closed on any reply, before parsing.
                DialogUtils.getInstance().dismiss();

                if (response.isSuccessful()){
                    try {
                        JSONObject jo= new JSONObject(json);

                        final int status=jo.getInt("status");
                        final String msg=jo.getString("msg");

                        if (status == Constant.JSON_STATUS_SUCCEED){
                            // A JSON null or the text "null" in data shows msg instead of calling
                            // the listener.
                            if (!jo.getString("data").equals("null")){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            listener.onResult(jo.getString("data"),msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                RunUIThreadUtils.runUiThreadFragment(activity,msg);
                            }

                        }else if (status==Constant.JSON_STATUS_FAIL){
                            RunUIThreadUtils.runUiThreadFragment(activity,msg);
                        }else if (status==Constant.JSON_STATUS_ABATE){
                            // Same logout sequence as httpManagerPost: toast, preference flag,
                            // LoginActivity, then all tracked activities finished.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastShowUtils.show(activity,msg);
                                    SharedPreferences preferences=activity.getSharedPreferences("aplogin", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putBoolean("apisLogin",true);
                                    editor.commit();
                                    activity.startActivity(new Intent(activity,LoginActivity.class));
                                    MyApplacation.getIntence().finishAllActivity();
                                    MyApplacation.getIntence().finishAllFragmentActivity();
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        RunUIThreadUtils.runUiThreadFragment(activity,"服务器异常");
                    }
                }else {
                    Log.e("tag",response.code()+"");
                    RunUIThreadUtils.runUiThreadFragment(activity,"服务器异常");
                }
            }
        });

    }

    /**
     * Quiet variant: connection failures show no toast and only close the dialog, and the dialog
     * is not closed on a normal response, so callers that show one must close it themselves for
     * status 1 and 0. A server error or a malformed reply closes it and shows a server error.
     */
    public static void httpManagerPostNO(AppCompatActivity activity, String url, RequestBody requestBody, BaseListener.OnResponseListener listener) {
        OkHttpClient client=new OkHttpClient();
        Request request=new Request.Builder().url(url).post(requestBody).addHeader("token",MyApplacation.getIntence().getUserInfoBean().getToken()).build();
        Call call=client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The only effect of a connection failure here is closing the dialog; no message
                // is shown and the listener is never called.
                DialogUtils.getInstance().dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike the first two variants, nothing is closed at this point; each branch
                // below decides whether to close the dialog.
                final String json=response.body().string();
                if (response.isSuccessful()){
                    try {
                        JSONObject jo= new JSONObject(json);
                        final int status=jo.getInt("status");
                        final String msg=jo.getString("msg");
                        if (status == Constant.JSON_STATUS_SUCCEED){
                            if (!jo.getString("data").equals("null")){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            listener.onResult(jo.getString("data"),msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                // The success-without-data and fail branches show msg but leave
                                // the dialog open.
                                RunUIThreadUtils.runUiThread(activity,msg);
                            }

                        }else if (status==Constant.JSON_STATUS_FAIL){
                            RunUIThreadUtils.runUiThread(activity,msg);
                        }else if (status==Constant.JSON_STATUS_ABATE){
                            // The dialog is closed here on the callback thread, before the logout
                            // runnable is posted, rather than inside that runnable.
                            DialogUtils.getInstance().dismiss();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastShowUtils.show(activity,msg);
                                    SharedPreferences preferences=activity.getSharedPreferences("aplogin", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putBoolean("apisLogin",true);
                                    editor.commit();
                                    activity.startActivity(new Intent(activity,LoginActivity.class));
                                    MyApplacation.getIntence().finishAllActivity();
                                    MyApplacation.getIntence().finishAllFragmentActivity();
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed reply closes the dialog before the server error is shown.
                        DialogUtils.getInstance().dismiss();
                        RunUIThreadUtils.runUiThread(activity,"服务器异常");
                    }
                }else {
                    // A non-2xx code closes the dialog and shows the server error. The HTTP code
                    // is not logged, unlike in the first two variants.
                    DialogUtils.getInstance().dismiss();
                    RunUIThreadUtils.runUiThread(activity,"服务器异常");
                }
            }
        });

    }

    /**
     * Quiet FragmentActivity variant: no toast on connection failure, and the dialog is closed
     * only on failure, a server error, a malformed reply or a -1 status.
     */
    public static void httpManagerPostFragmentNO(FragmentActivity activity, String url, RequestBody requestBody, BaseListener.OnResponseListener listener) {
        // Same as httpManagerPostNO for FragmentActivity callers, so the caller must close the
        // dialog after a success or fail status.
        OkHttpClient client=new OkHttpClient();
        Request request=new Request.Builder().url(url).post(requestBody).addHeader("token",MyApplacation.getIntence().getUserInfoBean().getToken()).build();
        Call call=client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure only closes the dialog, with no toast.
                DialogUtils.getInstance().dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String json=response.body().string();

                if (response.isSuccessful()){
                    try {
                        JSONObject jo= new JSONObject(json);

                        final int status=jo.getInt("status");
                        final String msg=jo.getString("msg");

                        if (status == Constant.JSON_STATUS_SUCCEED){
                            if (!jo.getString("data").equals("null")){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            listener.onResult(jo.getString("data"),msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                // No dialog dismissal on this path or on the fail path below.
                                RunUIThreadUtils.runUiThreadFragment(activity,msg);
                            }

                        }else if (status==Constant.JSON_STATUS_FAIL){
                            RunUIThreadUtils.runUiThreadFragment(activity,msg);
                        }else if (status==Constant.JSON_STATUS_ABATE){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                   // Here the dialog is closed inside the UI runnable, after the
                                   // hand-off to the UI thread, whereas httpManagerPostNO closes
                                   // it before posting.
                                   DialogUtils.getInstance().dismiss();
                                    ToastShowUtils.show(activity,msg);
                                    SharedPreferences preferences=activity.getSharedPreferences("aplogin", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putBoolean("apisLogin",true);
                                    editor.commit();
                                    activity.startActivity(new Intent(activity,LoginActivity.class));
                                    MyApplacation.getIntence().finishAllActivity();
                                    MyApplacation.getIntence().finishAllFragmentActivity();
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error closes the dialog and then shows the server error through
                        // the fragment helper.
                        DialogUtils.getInstance().dismiss();
                        RunUIThreadUtils.runUiThreadFragment(activity,"服务器异常");
                    }
                }else {
                    // A non-2xx reply closes the dialog and shows the server error, with no log of
                    // the HTTP code.
                    DialogUtils.getInstance().dismiss();
                    RunUIThreadUtils.runUiThreadFragment(activity,"服务器异常");
                }
            }
        });

    }



    /**
     * Used for requests made without the stored session. The request has no token header, so it
     * never reads the application singleton's user info.
     */
    public static void httpManagerPostLogin(AppCompatActivity activity, String url, RequestBody requestBody, BaseListener.OnResponseListener listener){
        OkHttpClient client=new OkHttpClient();
        Request request=new Request.Builder().url(url).post(requestBody).build();
        Call call=client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure toast and the dialog dismissal are posted together to the UI thread,
                // instead of going through RunUIThreadUtils.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShowUtils.show(activity,"连接异常");
                        DialogUtils.getInstance().dismiss();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json=response.body().string();
                // The dialog is closed on any reply, before the status is parsed.
                DialogUtils.getInstance().dismiss();
                if (response.isSuccessful()){
                    try {
                        JSONObject jo= new JSONObject(json);
                        final int status=jo.getInt("status");
                        final String msg=jo.getString("msg");
                        // Only the success and fail statuses are handled. A JSON_STATUS_ABATE
                        // reply falls through like an unknown status, so there is no logout or
                        // navigation here.
                        if (status == Constant.JSON_STATUS_SUCCEED){
                            if (!jo.getString("data").equals("null")){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            listener.onResult(jo.getString("data"),msg);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                // Success with a JSON null or the text "null" in data shows msg,
                                // and the listener is not called.
                                RunUIThreadUtils.runUiThread(activity,msg);
                            }
                        }else if (status==Constant.JSON_STATUS_FAIL){
                            RunUIThreadUtils.runUiThread(activity,msg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or missing keys show the generic server error; the dialog
                        // was already closed above.
                        e.printStackTrace();
                        RunUIThreadUtils.runUiThread(activity,"服务器异常");
                    }
                }else {
                    // A non-2xx code shows the server error without logging the HTTP code.
                    RunUIThreadUtils.runUiThread(activity,"服务器异常");
                }

            }
        });
    }
}
