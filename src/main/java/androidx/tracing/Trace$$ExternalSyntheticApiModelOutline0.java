/*
 * Static one-line wrappers that each either construct a platform object or forward to a single
 * platform or widget method, so callers reach these calls through plain static methods. They share
 * no state and need no call order. Overloads named m are told apart only by their parameter lists.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.webkit.TracingConfig;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle m() { return new Notification.DecoratedMediaCustomViewStyle(); }

    public static MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) { return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid); }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) { return new AccessibilityNodeInfo.TouchDelegateInfo(map); }

    /**
     * Named m_2 because a no-argument m() already exists, and Java cannot overload on return type
     * alone.
     */
    public static TracingConfig.Builder m_2() { return new TracingConfig.Builder(); }

    /**
     * Stores the array reference itself, so later changes to that array are seen through
     * editorInfo.
     */
    public static void m(EditorInfo editorInfo, String[] contentMimeTypes) { editorInfo.contentMimeTypes = contentMimeTypes; }

    /**
     * Passes all six arguments unchanged, in the same order, to the view's own method.
     */
    public static void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) { recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes); }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) { viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes); }
}
