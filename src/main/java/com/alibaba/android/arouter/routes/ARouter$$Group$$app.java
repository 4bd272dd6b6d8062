/*
 * Fills ARouter's path table for the "app" group, which the root class maps by name. Each key is
 * the exact path callers pass to build, and it points to the activity that opens. Lookups compare
 * whole strings, so case matters: "/app/ANSWER_BOOK" differs from "/app/answer_book".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldavik.node.activity.AnswerBookActivity;
import com.zaldavik.node.activity.AppLoginActivity;
import com.zaldavik.node.activity.ArticleActivity;
import com.zaldavik.node.activity.EditUserInfoActivity;
import com.zaldavik.node.activity.FeedBackActivity;
import com.zaldavik.node.activity.LookDiaryActivity;
import com.zaldavik.node.activity.MainActivity;
import com.zaldavik.node.activity.MoreActivity;
import com.zaldavik.node.activity.WriteDiaryActivity;

import java.util.Map;

/**
 * The "app" route group as ARouter's compiler writes it from the @Route annotations.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments are route type, target class, path, group, parameter map (null, none registered),
    // priority -1 and extra Integer.MIN_VALUE, which are ARouter's defaults when @Route sets none.
    atlas.put("/app/ANSWER_BOOK", RouteMeta.build(RouteType.ACTIVITY, AnswerBookActivity.class, "/app/ANSWER_BOOK", "app", null, -1, -2147483648));
    atlas.put("/app/LOOK_DIARY", RouteMeta.build(RouteType.ACTIVITY, LookDiaryActivity.class, "/app/LOOK_DIARY", "app", null, -1, -2147483648));
    atlas.put("/app/WRITE_DIARY", RouteMeta.build(RouteType.ACTIVITY, WriteDiaryActivity.class, "/app/WRITE_DIARY", "app", null, -1, -2147483648));
    // The path RichTextParser builds for its links; renaming either side breaks those links.
    atlas.put("/app/article", RouteMeta.build(RouteType.ACTIVITY, ArticleActivity.class, "/app/article", "app", null, -1, -2147483648));
    atlas.put("/app/arouter_more", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/app/arouter_more", "app", null, -1, -2147483648));
    atlas.put("/app/edit_info", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/app/edit_info", "app", null, -1, -2147483648));
    atlas.put("/app/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/app/feedback", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, AppLoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
  }
}
