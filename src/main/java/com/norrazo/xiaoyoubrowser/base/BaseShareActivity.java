/*
 * Shares plain text through ShareAction to the given platform, using the title and link, or the
 * url alone when the title is null or empty.
 */
package com.norrazo.xiaoyoubrowser.base;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BaseShareActivity extends BaseActivity {

    // 文字分享: 标题 + 链接 (icon 是 Base64 PNG, 文字分享用不到)
    public void customShare(String url, String title, String icon, SHARE_MEDIA platform) {
        String text = title == null || title.isEmpty() ? url : title + " " + url;
        new ShareAction(this).setPlatform(platform).withText(text).share();
    }
}
