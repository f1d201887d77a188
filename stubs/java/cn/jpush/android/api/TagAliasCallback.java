// Stand-in for the JPush push service's alias/tags result callback (cn.jpush.android.api.TagAliasCallback).
// Not the vendor SDK: only what this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** Called once the alias and tags are set; code 0 means success. */
    void gotResult(int code, String alias, Set<String> tags);
}
