/*
 * Pairs an int kind with a target object and implements many unrelated callback, factory and
 * helper interfaces, each of which casts target to the one type it expects. A holder therefore
 * only works with the methods that match how it was built; any other call fails with
 * ClassCastException. The constructors fix kind and build or store target. onApplyWindowInsets and
 * createLoader branch on kind, while the other methods assume a single target type. The two final
 * fields are the only state, and release is the one synchronized method.
 */
package app.holder;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import appcompat.AppDelegate;

import audio.AudioApi29;
import audio.AudioConfig;

import barcode.ChecksumError;

import callbacks.FailureCallbacks;

import client.ConnectCallback;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;

import common.SdkInfo;

import config.Settings;

import connection.ConnectionBridge;

import coordinator.CoordinatorParams;

import events.EventDispatcher;

import graphics.EdgeInsets;

import inputcontent.PlatformContentInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import loading.LoadAction;
import loading.LoadCallback;
import loading.Loadable;
import loading.Loader;

import model.DataLoader;
import model.DelegatingLoader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ModelSource;
import model.ResourceDataLoader;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.ChangeListener;
import permissions.ListMatcher;
import permissions.PermissionTracker;

import playback.AudioApi32;

import pool.PoolEntry;

import push.StatusProvider;

import reedsolomon.DecodeFailure;
import reedsolomon.GaloisField;

import result.ConnectResult;

import source.ProgressiveSource;
import source.SourceLoadable;

import storage.ContextStore;

import video.FirstFrameTask;
import video.FrameListener;
import video.VideoRenderer;

import viewcompat.ApplyInsetsListener;
import viewcompat.CompatInsets;
import viewcompat.InsetsBuilder29;
import viewcompat.InsetsBuilder30;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsBuilderImpl;
import viewcompat.InsetsDispatch;
import viewcompat.InsetsImpl;
import viewcompat.RootInsetsHelper;

import widget.ChildHost;
import widget.ViewUtilsHelper;

import app.wrapper.TaggedWrapper;

public final class TypedHolder implements ApplyInsetsListener, LoadCallback, StatusProvider, ConnectCallback, FrameListener, LoaderFactory, ModelSource, com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory, ChangeListener, ChildHost {
    /**
     * Constructors set fixed values here, and the switches in onApplyWindowInsets, createLoader
     * and the int-only constructor read it to pick a branch.
     */
    public final int kind;
    /**
     * The object every method casts and acts on; nothing checks that it agrees with kind, so a
     * mismatch shows up only as a ClassCastException at call time.
     */
    public final Object target;

    /**
     * Stores both values as given, so the caller must pair a kind with the target type the
     * matching methods cast to.
     */
    public TypedHolder(int kind, Object target)  {
        this.kind = kind;
        this.target = target;
    }

    public TypedHolder(Context context) {
        kind = 9;
        this.target = new ContextStore(context, 0);
    }

    /**
     * Kind is 11 either way; only the target type depends on the API level, a platform-backed
     * wrapper from 25 up and a plain holder of the same three values below.
     */
    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        kind = 11;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformContentInfo(uri, clipDescription, linkUri);
        } else {
            ContentInfoData data = new ContentInfoData();
            data.uri = uri;
            data.description = clipDescription;
            data.linkUri = linkUri;
            this.target = data;
        }
    }

    public TypedHolder(AudioConfig config) {
        kind = 23;
        // Content type, flags and usage are copied from the config, so target ends up as built
        // AudioAttributes and not the config itself.
        AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags).setUsage(config.usage);
        int sdkInt = SdkInfo.SDK_INT;
        if (sdkInt >= 29) {
            AudioApi29.configure(usage);
        }
        // The checks are independent, so on API 32 and above both the 29 and the 32 configuration
        // run, in that order, before build.
        if (sdkInt >= 32) {
            AudioApi32.configure(usage);
        }
        this.target = usage.build();
    }

    public TypedHolder(WorkDatabase_Impl database) {
        kind = 0;
        this.target = database;
        new DatabaseStatement(database, 3);
    }

    public TypedHolder(PermissionTracker tracker, Settings settings) {
        kind = 16;
        this.target = tracker;
    }

    public TypedHolder(com.google.android.gms.common.internal.a client) {
        kind = 6;
        // Fails fast with NullPointerException so a null client is never stored and surfaces only
        // later in onStatusEvent.
        Objects.requireNonNull(client);
        this.target = client;
    }

    public TypedHolder(String tag) {
        kind = 26;
        // The uid and pid of the current process are placed between the given text pieces and the
        // tag is appended with concat; logInfo and logWarning later pass this string to
        // formatMessage as its tag.
        this.target = com.alibaba.sdk.android.httpdns.a.b_2.g("UID: [", "]  PID: [", "] ", android.os.Process.myUid(), android.os.Process.myPid()).concat(tag);
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 15 gives the deque that release fills, 17 the map that copyValues writes, 18 a
        // list, and every other value the Reed-Solomon wrapper used by correctErrors, with kind
        // kept as passed.
        switch (kind) {
            case 15:
                this.target = new ArrayDeque(0);
                return;
            case 17:
                this.target = new HashMap();
                return;
            case 18:
                this.target = new ArrayList();
                return;
            default:
                this.target = new TaggedWrapper(3, GaloisField.DEFAULT_FIELD);
                return;
        }
    }

    /**
     * Formats only when args is non-empty, so a message containing a percent sign and no args
     * passes through untouched; Locale.US keeps digits and separators the same on every device
     * locale.
     */
    public static String formatMessage(String tag, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(String.valueOf(format)), e);
                // Fallback keeps the raw pattern and appends the args, so format "x=%d" with args
                // ["a"] fails conversion and becomes "x=%d [a]" after the error is logged.
                format = format + " [" + TextUtils.join(", ", args) + ']';
            }
        }
        return com.alibaba.sdk.android.httpdns.a.b_2.f(tag, " : ", format);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        // Target must be a ContentResolver; every call creates a new fetcher for the given uri.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public void onFrameDropped() {
        VideoRenderer renderer = (VideoRenderer) this.target;
        // A dropped frame is counted only while a surface is attached.
        if (renderer.outputSurface != null) {
            renderer.updateDroppedBufferCounters(0, 1);
        }
    }

    @Override
    public CompatInsets onApplyWindowInsets(View view, CompatInsets insets) {
        InsetsBuilderImpl builder;
        boolean marginsChanged;
        int colorRes;
        // Kind 2 handles a CoordinatorLayout target; every other kind treats target as an
        // AppDelegate.
        switch (this.kind) {
            case 2:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Work happens only when the insets differ from the stored ones; repeated
                // identical insets skip relayout, and the same insets are returned either way.
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    boolean hasTopInset = insets.getTop() > 0;
                    coordinatorLayout.o = hasTopInset;
                    // The layout is told it will not draw only when there is no top inset and no
                    // background, so it keeps drawing while either exists.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // Relayout lets children pick up the new insets.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                // Kept so the code can tell later whether top was changed and the insets must be
                // rebuilt.
                int originalTop = insets.getTop();
                AppDelegate delegate = (AppDelegate) this.target;
                int top = insets.getTop();
                View modeView = delegate.modeView;
                boolean showGuard = false;
                // Without a mode view using margin params, no margins change and showGuard stays
                // false, so an existing guard is hidden below.
                if ((modeView != null) && (modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.modeView.getLayoutParams();
                    boolean paramsChanged = true;
                    if (delegate.modeView.isShown()) {
                        // The two rects are allocated once and reused on later passes.
                        if (delegate.insetsRect == null) {
                            delegate.insetsRect = new Rect();
                            delegate.localRect = new Rect();
                        }
                        Rect rect = delegate.insetsRect;
                        Rect localRect = delegate.localRect;
                        rect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                        ViewGroup viewGroup = delegate.subDecor;
                        Method method = ViewUtilsHelper.computeFitSystemWindows;
                        // The reflective call may adjust rect in place; when the method is
                        // unavailable or the call throws, rect keeps the raw inset values.
                        if (method != null) {
                            try {
                                method.invoke(viewGroup, rect, localRect);
                            } catch (Exception e) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                            }
                        }
                        int rectTop = rect.top;
                        int rectLeft = rect.left;
                        int rectRight = rect.right;
                        ViewGroup subDecor = delegate.subDecor;
                        CompatInsets rootInsets = RootInsetsHelper.getRootInsets(subDecor);
                        int rootRight = 0;
                        // Root insets of the sub-decor give the guard's side margins; both default
                        // to zero when there are none.
                        int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                        if (rootInsets != null) {
                            rootRight = rootInsets.getRight();
                        }
                        int topMargin = marginLayoutParams.topMargin;
                        // Margins are rewritten only when one of the three differs; marginsChanged
                        // later decides whether setLayoutParams is called.
                        if (topMargin == rectTop && marginLayoutParams.leftMargin == rectLeft && marginLayoutParams.rightMargin == rectRight) {
                            marginsChanged = false;
                        } else {
                            marginLayoutParams.topMargin = rectTop;
                            marginLayoutParams.leftMargin = rectLeft;
                            marginLayoutParams.rightMargin = rectRight;
                            marginsChanged = true;
                        }
                        Context context = delegate.context;
                        // A guard view is created only once and only when there is a top inset. It
                        // starts hidden, and its height follows the mode view's top margin. Index
                        // -1 appends it.
                        if (rectTop > 0 && delegate.statusGuard == null) {
                            View guard = new View(context);
                            delegate.statusGuard = guard;
                            guard.setVisibility(View.GONE);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                            layoutParams.leftMargin = rootLeft;
                            layoutParams.rightMargin = rootRight;
                            delegate.subDecor.addView(delegate.statusGuard, -1, layoutParams);
                        } else {
                            View guard = delegate.statusGuard;
                            if (guard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                                int height = guardParams.height;
                                int neededHeight = marginLayoutParams.topMargin;
                                // Existing guard params are updated only when height or a side
                                // margin is stale, which avoids needless layout requests.
                                if (height != neededHeight || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                    guardParams.height = neededHeight;
                                    guardParams.leftMargin = rootLeft;
                                    guardParams.rightMargin = rootRight;
                                    delegate.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        }
                        boolean hasGuard = delegate.statusGuard != null;
                        // The background color is chosen only while the guard is not yet visible,
                        // so it is picked again each time the guard goes from hidden to shown.
                        if (hasGuard && delegate.statusGuard.getVisibility() != View.VISIBLE) {
                            View guard = delegate.statusGuard;
                            // light status bar flag selects the other guard color
                            if ((guard.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                                colorRes = 2131034118;
                            } else {
                                colorRes = 2131034117;
                            }
                            guard.setBackgroundColor(context.getColor(colorRes));
                        }
                        // Outside overlay mode a guard takes up the top area, so the top passed on
                        // becomes 0; for example, a top of 63 becomes 0, which differs from
                        // originalTop and forces the rebuild below.
                        if (!delegate.overlayMode && hasGuard) {
                            top = 0;
                        }
                        showGuard = hasGuard;
                        // In the shown branch layout params are set only if the margins changed;
                        // in the hidden branch only if a non-zero top margin had to be reset.
                        paramsChanged = marginsChanged;
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                    } else {
                        paramsChanged = false;
                    }
                    if (paramsChanged) {
                        delegate.modeView.setLayoutParams(marginLayoutParams);
                    }
                }
                // A guard is shown only when it exists and the mode view was shown this pass.
                // Otherwise it is set to GONE.
                View guard = delegate.statusGuard;
                if (guard != null) {
                    int visibility = View.GONE;
                    if (showGuard) {
                        visibility = View.VISIBLE;
                    }
                    guard.setVisibility(visibility);
                }
                // Insets are rebuilt only when top was altered; the builder matches the API level
                // and replaces just the system window insets, keeping left, right and bottom.
                if (originalTop != top) {
                    int left = insets.getLeft();
                    int right = insets.getRight();
                    int bottom = insets.getBottom();
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 30) {
                        builder = new InsetsBuilder30(insets);
                    } else if (sdkInt >= 29) {
                        builder = new InsetsBuilder29(insets);
                    } else {
                        builder = new InsetsBuilderBase(insets);
                    }
                    builder.setSystemWindowInsets(EdgeInsets.of(left, top, right, bottom));
                    insets = builder.build();
                }
                // The result of dispatching to the view is converted back only when it differs
                // from what was sent; otherwise the possibly rebuilt compat insets are returned.
                WindowInsets platformInsets = insets.toWindowInsets();
                if (platformInsets != null) {
                    WindowInsets applied = InsetsDispatch.dispatchApply(view, platformInsets);
                    if (!applied.equals(platformInsets)) {
                        return CompatInsets.fromWindowInsets(applied, view);
                    }
                }
                return insets;
        }
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
        SourceLoadable sourceLoadable = (SourceLoadable) loadable;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs) {
        SourceLoadable sourceLoadable = (SourceLoadable) loadable;
    }

    @Override
    public void onPermissionsChanged(int event, List list, List list2) {
        // Only event 0 with a list whose items differ from a copy of the tracker's items marks it
        // dirty and refreshes; pending is reset to 0 for every event.
        if (event == 0 && !ListMatcher.sameItems(list, ListMatcher.copyOf(((PermissionTracker) this.target).items))) {
            ((PermissionTracker) this.target).dirty = true;
            ((PermissionTracker) this.target).refresh(false);
        }
        ((PermissionTracker) this.target).pending = 0;
    }

    @Override
    public LoadAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        SourceLoadable sourceLoadable = (SourceLoadable) loadable;
        if (!((ProgressiveSource) this.target).released) {
            SourceState state = ((ProgressiveSource) this.target).state;
        }
        // Every error ends the load without retry.
        return Loader.DONT_RETRY;
    }

    @Override
    public Object rewindBuffer() {
        // Rewinds the same buffer rather than copying it, so the next reader starts at byte 0 and
        // sees all of its content.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        // Kind 12 wraps the registry's Uri-to-InputStream loader with the target Resources; any
        // other kind returns a loader that delegates back to this holder.
        switch (this.kind) {
            case 12:
                DataLoader uriLoader = registry.build(Uri.class, InputStream.class);
                Resources resources = (Resources) this.target;
                return new ResourceDataLoader(resources, uriLoader);
            default:
                return new DelegatingLoader(this);
        }
    }

    @Override
    public String getExtraKey() {
        // Together with getStatusKey, a fixed key pair under which this status is stored and
        // looked up.
        return "extra_app_push_sub_alias_status";
    }

    @Override
    public BasicPushStatus getPushStatus() {
        return (SubAliasStatus) this.target;
    }

    @Override
    public String getStatusKey() {
        return "sub_alias_status";
    }

    public void logInfo(String format, Object... args) {
        // Formatting happens only when the level is enabled. Target must be the String built by the
        // String constructor.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage((String) this.target, format, args));
        }
    }

    public void logWarning(String format, Object... args) {
        // Same level check as logInfo, at WARN.
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatMessage((String) this.target, format, args));
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStatusEvent(ConnectResult result) {
        // An error code of 0 counts as success and goes straight to the client; any other code is
        // forwarded to the bridge's failure callbacks.
        boolean succeeded = result.errorCode == 0;
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.target;
        if (succeeded) {
            client.g(null, client.x);
            return;
        }
        ConnectionBridge bridge = client.o;
        // With no bridge set on the client, a failed result is dropped silently.
        if (bridge != null) {
            ((FailureCallbacks) bridge.callbacks).onFailure(result);
        }
    }

    @Override
    public String serializeStatus() {
        SubAliasStatus subAliasStatus = (SubAliasStatus) this.target;
        DebugLogger.i("StatusSerialize", "register status serialize subAliasStatusToString start, SubAliasStatus=" + subAliasStatus);
        try {
            // Shared status fields are filled first; push_id is added only when it is non-empty,
            // while alias is always put, and a null alias leaves no key because JSONObject.put
            // with null removes it.
            JSONObject json = com.meizu.cloud.pushsdk.platform.message.a.b(new JSONObject(), subAliasStatus);
            if (!TextUtils.isEmpty(subAliasStatus.getPushId())) {
                json.put("push_id", subAliasStatus.getPushId());
            }
            json.put("alias", subAliasStatus.getAlias());
            String statusText = json.toString();
            DebugLogger.i("StatusSerialize", "register status serialize subAliasStatusToString success, statusText=" + statusText);
            return statusText;
        } catch (JSONException e) {
            DebugLogger.e("StatusSerialize", "register status serialize subAliasStatusToString error, " + e.getMessage());
            e.printStackTrace();
            // Callers get null rather than an exception when serialization fails.
            return null;
        }
    }

    /**
     * Copies entries into the target map; the exact-class checks accept boxed scalars, String and
     * arrays of those unchanged, store null values as null, and box primitive arrays element by
     * element.
     */
    public void copyValues(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap hashMap = (HashMap) this.target;
            if (value == null) {
                hashMap.put(key, null);
                continue;
            }

            Class<?> type = value.getClass();
            // Matching is on the exact runtime class, so types such as Short, Character, char[] or
            // Object[] reach the throw below.
            if (type != Boolean.class &&
                    type != Byte.class &&
                    type != Integer.class &&
                    type != Long.class &&
                    type != Float.class &&
                    type != Double.class &&
                    type != String.class &&
                    type != Boolean[].class &&
                    type != Byte[].class &&
                    type != Integer[].class &&
                    type != Long[].class &&
                    type != Float[].class &&
                    type != Double[].class &&
                    type != String[].class) {
                // primitive arrays are stored boxed
                if (type == boolean[].class) {
                    // For example, boolean[]{true, false} is stored as Boolean[]{TRUE, FALSE}; the
                    // other primitive branches work the same way, and an empty array becomes an
                    // empty boxed array.
                    boolean[] booleans = (boolean[]) value;
                    Boolean[] boolArr = new Boolean[booleans.length];
                    for (int i = 0; i < booleans.length; i++) {
                        boolArr[i] = booleans[i];
                    }
                    hashMap.put(key, boolArr);
                } else if (type == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    Byte[] byteArr = new Byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        byteArr[i] = bytes[i];
                    }
                    hashMap.put(key, byteArr);
                } else if (type == int[].class) {
                    int[] ints = (int[]) value;
                    Integer[] intArr = new Integer[ints.length];
                    for (int i = 0; i < ints.length; i++) {
                        intArr[i] = ints[i];
                    }
                    hashMap.put(key, intArr);
                } else if (type == long[].class) {
                    long[] longs = (long[]) value;
                    Long[] longArr = new Long[longs.length];
                    for (int i = 0; i < longs.length; i++) {
                        longArr[i] = longs[i];
                    }
                    hashMap.put(key, longArr);
                } else if (type == float[].class) {
                    float[] floats = (float[]) value;
                    Float[] floatArr = new Float[floats.length];
                    for (int i = 0; i < floats.length; i++) {
                        floatArr[i] = floats[i];
                    }
                    hashMap.put(key, floatArr);
                } else if (type == double[].class) {
                    double[] doubles = (double[]) value;
                    Double[] doubleArr = new Double[doubles.length];
                    for (int i = 0; i < doubles.length; i++) {
                        doubleArr[i] = doubles[i];
                    }
                    hashMap.put(key, doubleArr);
                } else {
                    // Entries handled before the bad one stay in the target map, and because
                    // HashMap order is unspecified, which entries those are cannot be predicted.
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                }
            } else {
                hashMap.put(key, value);
            }
        }
    }

    /**
     * Both references are cleared so a pooled entry does not keep them reachable, and the holder's
     * lock guards the non-thread-safe deque against concurrent releases.
     */
    public synchronized void release(PoolEntry entry) {
        entry.item = null;
        entry.extra = null;
        ((ArrayDeque) this.target).offer(entry);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        // A missing child skips the per-view cleanup, but removeViewAt still runs for the index.
        if (childAt != null) {
            RecyclerView.I(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public void onFirstFrameRendered() {
        VideoRenderer renderer = (VideoRenderer) this.target;
        Surface surface = renderer.outputSurface;
        // Nothing happens without an output surface; the timestamp is taken now, before posting,
        // so it records when rendering was reported.
        if (surface != null) {
            EventDispatcher dispatcher = renderer.eventDispatcher;
            Handler handler = dispatcher.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new FirstFrameTask(dispatcher, surface, elapsedRealtime));
            }
            // The flag is set even when the dispatcher has no handler and no event is posted.
            renderer.renderedFirstFrame = true;
        }
    }

    /**
     * Gathers the codewords of one block from bytes starting at offset, corrects them through the
     * target Reed-Solomon wrapper, and writes the corrected data bytes back in place.
     */
    public void correctErrors(int offset, int dataBytes, int eccBytes, int mode, byte[] bytes) throws ChecksumError {
        int total = dataBytes + eccBytes;

        // Interleaved modes take every other byte
        int step = (mode == 0) ? 1 : 2;

        // Create the int array for Reed-Solomon input
        int[] data = new int[total / step];

        // Fill the array based on the mode
        for (int i = 0; i < total; i++) {
            // Mode 0 takes every byte; mode 1 takes even positions and mode 2 odd ones. With
            // dataBytes 10, eccBytes 6 and mode 1, total is 16, step 2, and data gets 8 values
            // from offsets 0, 2, …, 14.
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking with 0xFF turns signed bytes into 0 to 255, the symbol range the decoder
                // works with.
                data[i / step] = bytes[i + offset] & 0xFF;
            }
        }

        // Perform Reed-Solomon decoding
        try {
            ((TaggedWrapper) target).correctErrors(data, eccBytes / step);
        } catch (DecodeFailure e) {
            // Decoder failure is reported as the shared ChecksumError instance, and bytes is left
            // unchanged because write-back has not started.
            throw ChecksumError.instance();
        }

        // Write the corrected data back into the byte array
        for (int i = 0; i < dataBytes; i++) {
            // Only the first dataBytes positions are written back; EC bytes in the array are never
            // updated.
            if (mode == 0 || i % 2 == mode - 1) {
                bytes[i + offset] = (byte) data[i / step];
            }
        }
    }
}
