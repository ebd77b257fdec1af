/*
 * Searches an activity's view hierarchy for views of a given class, filtered by an allowed id
 * list, a blocked class-name list and a class-name prefix. Entry points collect either the first
 * match or all matches, optionally also looking inside views that already matched.
 * collectViewsInActivity checks a view found by id first and then the whole window from the
 * topmost ViewGroup above the content frame. Helpers also find a view's root, its owning Activity
 * and whether it shows on screen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    /**
     * One Rect reused by every isVisibleOnScreen call to avoid a new allocation each time.
     */
    private static Rect hitRect = new Rect();

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static <E extends View> E findFirstView(Activity activity, Class<E> clazz, int viewId, List<String> classNameFilterList, String classPackageFilter) {
        List<E> list = new ArrayList<>();
        // Stops at the first match and applies no id allowlist.
        collectViewsInActivity(activity, clazz, viewId, classPackageFilter, true, false, null, classNameFilterList, list);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static <E extends View> void collectViews(Activity activity, Class<E> cls, boolean deepSearch, List<Integer> viewIdFilterList, List<String> classNameFilterList, List<E> list) {
        // A viewId of -1 skips the lookup by id, so only the window search runs.
        collectViewsInActivity(activity, cls, -1, null, false, deepSearch, viewIdFilterList, classNameFilterList, list);
    }

    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> clz, int viewId, String classPackageFilter, boolean findFirst, boolean deepSearch, List<Integer> viewIdFilterList, List<String> classNameFilterList, List<E> list) {
        // A null view from findViewById fails isInstance and has no children to search, so the
        // code falls through to the window search.
        if (viewId != -1) {
            View viewWithId = activity.findViewById(viewId);
            if (clz.isInstance(viewWithId)) {
                list.add((E) viewWithId);
                if (findFirst) {
                    return;
                }
            }
            collectMatchingChildren(viewWithId, clz, classPackageFilter, findFirst, deepSearch, viewIdFilterList, classNameFilterList, list);
            if (list.size() > 0 && findFirst) {
                return;
            }
        }
        // When findFirst is false, views already collected under the id view can be added a second
        // time by this window search.
        View contentView = getContentView(activity);
        if (contentView != null) {
            collectViewsFromRoot(contentView, clz, classPackageFilter, findFirst, deepSearch, viewIdFilterList, classNameFilterList, list);
        }
    }

    private static <E extends View> void collectViewsFromRoot(View root, Class<E> clz, String classPackageFilter, boolean findFirst, boolean deepSearch, List<Integer> viewIdFilterList, List<String> classNameFilterList, List<E> list) {
        // Climb to the topmost ViewGroup ancestor before searching
        View topView = root;
        // Climbing past the content frame lets the search reach views outside it in the same
        // window.
        while (topView.getParent() != null && topView.getParent() instanceof ViewGroup) {
            topView = (View) topView.getParent();
        }
        collectMatchingChildren(topView, clz, classPackageFilter, findFirst, deepSearch, viewIdFilterList, classNameFilterList, list);
    }

    public static <E extends View> E findFirstInView(View view, Class<E> viewClz, boolean deepSearch) {
        List<E> matches = new ArrayList();
        collectChildViews(view, viewClz, true, deepSearch, null, null, matches);
        return !matches.isEmpty() ? matches.get(0) : null;
    }

    public static <E extends View> void collectChildViews(View view, Class<E> viewClz, boolean findFirst, boolean deepSearch, List<Integer> viewIdFilterList, List<String> classNameFilterList, List<E> collectedViews) {
        collectMatchingChildren(view, viewClz, null, findFirst, deepSearch, viewIdFilterList, classNameFilterList, collectedViews);
    }

    /**
     * Only descendants are tested, never the given view itself; children that do not match are
     * always searched, while children that do match are searched only with deepSearch. For a chain
     * A > B > C of ViewGroups searched for ViewGroup, deepSearch false collects B only and true
     * collects B and C.
     */
    public static <E extends View> void collectMatchingChildren(View view, Class<E> viewClz, String classPackageFilter, boolean findFirst, boolean deepSearch, List<Integer> viewIdFilterList, List<String> classNameFilterList, List<E> collectedViews) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (matchesView(childView, viewClz, classPackageFilter, viewIdFilterList, classNameFilterList)) {
                    collectedViews.add((E) childView);
                    if (findFirst) {
                        return;
                    } else if (deepSearch) {
                        collectMatchingChildren(childView, viewClz, classPackageFilter, findFirst, deepSearch, viewIdFilterList, classNameFilterList, collectedViews);
                    }
                } else {
                    collectMatchingChildren(childView, viewClz, classPackageFilter, findFirst, deepSearch, viewIdFilterList, classNameFilterList, collectedViews);
                    if (collectedViews != null && collectedViews.size() > 0 && findFirst) {
                        return;
                    }
                }
            }
        }
    }

    public static <E extends View> boolean matchesView(View view, Class<E> viewClz, String classPackageFilter, List<Integer> viewIdFilterList, List<String> classNameFilterList) {
        // The id list acts as an allowlist where null or empty allows all; the class-name list is
        // a blocklist of exact getName values; the package filter is a plain prefix test.
        return viewClz.isInstance(view) &&
                (isNullOrEmpty(viewIdFilterList) || viewIdFilterList.contains(view.getId())) &&
                !containsClassName(classNameFilterList, view) &&
                (classPackageFilter == null || view.getClass().getName().startsWith(classPackageFilter));
    }

    private static boolean isNullOrEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }

    private static boolean containsClassName(List<String> list, View view) {
        return list != null && list.contains(view.getClass().getName());
    }

    public static View getRootView(View view) {
        // Stops at the first parent that is not a View, so a detached view returns itself.
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }

        View parentView = view;
        // The climb stops at the content frame or the topmost View, whichever comes first.
        while (parentView.getId() != android.R.id.content && parentView.getParent() instanceof View) {
            parentView = (View) parentView.getParent();
        }

        Context context = parentView.getContext();
        // Unwraps nested ContextWrapper layers until an Activity appears; other contexts end the
        // loop with no result.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (view != null) {
            View content = view.findViewById(android.R.id.content);
            // As a fallback, retries from a content frame inside this view's own subtree; the
            // content != view test keeps the retry from recursing on the same view.
            if (content != null && content != view) {
                return getActivity(content);
            }
        }

        return null;
    }

    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(hitRect);
        // True when any part of the view is visible in window coordinates, as decided by
        // getGlobalVisibleRect.
        return view.getGlobalVisibleRect(hitRect);
    }
}
