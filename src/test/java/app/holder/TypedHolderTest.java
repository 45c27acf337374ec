/*
 * Robolectric tests for TypedHolder. The holder is built from an int plus an argument, or from
 * typed arguments alone, and then plays one role per test: logger, value copier, pool, insets
 * listener, permission, load or status callback, buffer, Glide factory, serializer, frame
 * listener, view helper or object builder. Each test builds the holder around a real framework
 * object or a plain model, calls one holder method, and checks the returned value or the fields
 * the call changed. Where the holder posts work or depends on window state, the main looper is
 * idled before the assertions run.
 */
package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.graphics.Insets;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import appcompat.AppDelegate;
import audio.AudioConfig;
import callbacks.FailureCallbacks;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import connection.ConnectionBridge;
import events.EventDispatcher;
import inputcontent.PlatformContentInfo;
import loading.Loader;
import model.DelegatingLoader;
import model.LoaderRegistry;
import model.ResourceDataLoader;
import permissions.PermissionTracker;
import pool.PoolEntry;
import result.ConnectResult;
import source.ProgressiveSource;
import source.SourceLoadable;
import video.VideoRenderer;
import viewcompat.CompatInsets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * The Robolectric application serves as the context for views, permission grants and the
     * content resolver in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds insets with left 3, right 4 and bottom 5 and only the top varying, so a test can tell
     * which side was consumed: insets(24) must come back with top 0 but still left 3 and bottom 5.
     */
    private static CompatInsets insets(int top) {
        return CompatInsets.fromWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(3, top, 4, 5)).build(), null);
    }

    @Test
    public void logLinesCarryIdsTagAndFormattedMessage() {
        // A holder built from a String logs under one fixed tag and puts the given name into each
        // message prefix.
        TypedHolder logger = new TypedHolder("SplitInstall");
        // The expected prefix is UID and PID in brackets, two spaces, then the name and " : ", so
        // it must match the holder's spacing exactly.
        String prefix = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] SplitInstall : ";
        logger.logInfo("Loaded %d splits", 3);
        logger.logWarning("Missing %s", "base");
        // Each log call adds its own entry in call order, so the info line is entry 0 and the
        // warning is entry 1.
        assertEquals(prefix + "Loaded 3 splits", ShadowLog.getLogsForTag("PlayCore").get(0).msg);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("PlayCore").get(1).type);
        assertEquals(prefix + "Missing base", ShadowLog.getLogsForTag("PlayCore").get(1).msg);
        // A format that doesn't fit its arguments is kept raw, with the arguments after it.
        assertEquals(prefix + "Loaded %d splits [x, 2]", TypedHolder.formatMessage((String) logger.target, "Loaded %d splits", "x", 2));
    }

    @Test
    public void workDataCopiesAllowedValuesAndRejectsOthers() {
        // The holder built with 17 keeps a HashMap as its target, which receives the copied
        // values.
        TypedHolder data = new TypedHolder(17);
        HashMap<String, Object> values = new HashMap<>();
        values.put("name", "sync");
        values.put("count", 2);
        values.put("sizes", new int[] {1, 2});
        // A null value is kept as a key, which is why the copied map has size 4 and not 3.
        values.put("none", null);
        data.copyValues(values);
        HashMap copied = (HashMap) data.target;
        assertEquals(4, copied.size());
        assertEquals("sync", copied.get("name"));
        assertEquals(2, copied.get("count"));
        assertArrayEquals(new Integer[] {1, 2}, (Integer[]) copied.get("sizes"));
        assertTrue(copied.containsKey("none"));
        // A Short is not among the accepted value types, so copyValues throws
        // IllegalArgumentException for the whole map.
        HashMap<String, Object> bad = new LinkedHashMap<>();
        bad.put("small", (short) 1);
        assertThrows(IllegalArgumentException.class, () -> data.copyValues(bad));
    }

    @Test
    public void releaseClearsEntryAndPoolsIt() {
        // The holder built with 15 uses an ArrayDeque as its pool.
        TypedHolder pool = new TypedHolder(15);
        PoolEntry entry = new PoolEntry();
        entry.item = ByteBuffer.allocate(1);
        entry.extra = "header";
        // release nulls the entry's item and extra before pooling it, so a reused entry holds no
        // stale buffer or header.
        pool.release(entry);
        assertNull(entry.item);
        assertNull(entry.extra);
        // peek returns the head of the deque, which shows the released entry went to the front.
        assertSame(entry, ((ArrayDeque) pool.target).peek());
    }

    @Test
    public void coordinatorStoresInsetsAndLaysOutOncePerChange() {
        CoordinatorLayout layout = new CoordinatorLayout(app);
        // A child added without params gets the coordinator's, which the fitting-child walk reads.
        View child = new View(app);
        child.setFitsSystemWindows(true);
        layout.addView(child);
        // Listener built with 2 around the coordinator. It receives insets for that layout in the
        // calls below.
        TypedHolder listener = new TypedHolder(2, layout);
        // This first measure and layout pass clears the pending layout request left by addView, so
        // that isLayoutRequested later reflects only what the insets calls cause.
        layout.measure(0, 0);
        layout.layout(0, 0, 100, 100);
        assertEquals(100, child.getMeasuredHeight());
        CompatInsets first = insets(24);
        // The listener hands back the very insets object it was given, and n holds that same
        // object afterwards.
        assertSame(first, listener.onApplyWindowInsets(layout, first));
        assertSame(first, layout.n);
        // With a nonzero top, o is set, drawing is enabled and a new layout is requested.
        assertTrue(layout.o);
        assertFalse(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());
        // Lays out again so the request from the first change is cleared before the equal-insets
        // call.
        layout.measure(0, 0);
        layout.layout(0, 0, 100, 100);
        // Equal insets in a new object are no change.
        listener.onApplyWindowInsets(layout, insets(24));
        assertSame(first, layout.n);
        assertFalse(layout.isLayoutRequested());
        // insets(0) changes only the top, and that alone clears o, turns drawing off and requests
        // layout, even though the left, right and bottom stay nonzero.
        listener.onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.o);
        assertTrue(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());
    }

    @Test
    public void appDelegateGuardsStatusBarAndConsumesTopInset() {
        // setup runs the activity through its full start, so the window and decor view exist
        // before content is set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content lays out behind the status bar, so the insets reach the sub-decor.
        activity.getWindow().setDecorFitsSystemWindows(false);
        FrameLayout subDecor = new FrameLayout(activity);
        subDecor.makeOptionalFitsSystemWindows();
        View modeView = new View(activity);
        subDecor.addView(modeView, new FrameLayout.LayoutParams(100, 20));
        activity.setContentView(subDecor);
        // The delegate's views and context are set directly, so the listener works on exactly
        // these views.
        AppDelegate delegate = new AppDelegate();
        delegate.modeView = modeView;
        delegate.subDecor = subDecor;
        delegate.context = activity;
        // Listener built with 0 around the delegate. It reads the mode view, sub-decor and context
        // from it.
        TypedHolder listener = new TypedHolder(0, delegate);

        // With a visible mode view, the top inset of 24 is applied three ways: as the mode view's
        // top margin, as the height of a new guard view in the sub-decor, and as a consumed top in
        // the returned insets (0). Left 3 and bottom 5 pass through unchanged.
        CompatInsets out = listener.onApplyWindowInsets(subDecor, insets(24));
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) modeView.getLayoutParams();
        assertEquals(24, margins.topMargin);
        View guard = delegate.statusGuard;
        assertSame(subDecor, guard.getParent());
        assertEquals(24, guard.getLayoutParams().height);
        assertEquals(View.VISIBLE, guard.getVisibility());
        // The guard is opaque black here because the status bar has not been set light yet.
        assertEquals(0xFF000000, ((ColorDrawable) guard.getBackground()).getColor());
        assertEquals(0, out.getTop());
        assertEquals(3, out.getLeft());
        assertEquals(5, out.getBottom());

        // Hidden mode view: margin back to 0, guard hidden, top inset kept.
        modeView.setVisibility(View.GONE);
        // The same insets again, but the mode view is gone: the margin resets, the guard hides and
        // the top inset of 24 is no longer consumed.
        out = listener.onApplyWindowInsets(subDecor, insets(24));
        assertEquals(0, margins.topMargin);
        assertEquals(View.GONE, guard.getVisibility());
        assertEquals(24, out.getTop());

        // Overlay mode keeps the top inset; a light status bar gets the light guard.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Idles the main looper so any work posted by the visibility change has run before the
        // listener reads the decor state.
        shadowOf(Looper.getMainLooper()).idle();
        modeView.setVisibility(View.VISIBLE);
        delegate.overlayMode = true;
        // In overlay mode the guard shows again with a white background for the light status bar,
        // and the top inset of 24 is still passed on instead of consumed.
        out = listener.onApplyWindowInsets(subDecor, insets(24));
        assertEquals(View.VISIBLE, guard.getVisibility());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) guard.getBackground()).getColor());
        assertEquals(24, out.getTop());
    }

    @Test
    public void permissionChangeRefreshesTrackerOnlyOnEventZeroWithNewList() {
        // Only the camera is granted at first, so the tracker's refreshed list can hold only the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionTracker tracker = new PermissionTracker(app, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Listener built around the tracker with a null second argument.
        TypedHolder listener = new TypedHolder(tracker, null);
        tracker.pending = 2;
        // Event 0 with a list that differs from the tracker's current items triggers a refresh.
        // The items become the granted list, dirty is cleared and pending drops from 2 to 0.
        listener.onPermissionsChanged(0, List.of(Manifest.permission.CAMERA), new ArrayList());
        assertEquals(List.of(Manifest.permission.CAMERA), tracker.items);
        assertFalse(tracker.dirty);
        assertEquals(0, tracker.pending);

        // Granting audio now means a second refresh would add it. Items staying camera-only
        // therefore proves that neither call below refreshed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tracker.pending = 1;
        // Another event, or the same list again, leaves the items as they are.
        listener.onPermissionsChanged(1, List.of(), List.of());
        // The list is a fresh ArrayList that is equal to the current items, so it counts as the
        // same list. Even so, pending is reset from 1 to 0.
        listener.onPermissionsChanged(0, new ArrayList<>(List.of(Manifest.permission.CAMERA)), List.of());
        assertEquals(List.of(Manifest.permission.CAMERA), tracker.items);
        assertEquals(0, tracker.pending);
    }

    @Test
    public void loadCallbacksAcceptEndsAndNeverRetryErrors() {
        ProgressiveSource source = new ProgressiveSource();
        // The source is given a SourceState before the callbacks run against it.
        source.state = new SourceState();
        TypedHolder callback = new TypedHolder(1, source);
        SourceLoadable loadable = new SourceLoadable();
        // Cancel and completion are accepted without error. Any load error, here an IOException,
        // is answered with DONT_RETRY whatever the retry count.
        callback.onLoadCanceled(loadable, 10, 5, false);
        callback.onLoadCompleted(loadable, 10, 5);
        assertSame(Loader.DONT_RETRY, callback.onLoadError(loadable, 10, 5, new IOException("eof"), 1));
    }

    @Test
    public void rewindBufferGivesSameBufferFromStart() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Position 6 of 8 must go back to 0, and rewindBuffer returns the same buffer object, not
        // a copy.
        buffer.position(6);
        assertSame(buffer, new TypedHolder(13, buffer).rewindBuffer());
        assertEquals(0, buffer.position());
    }

    @Test
    public void glideFactoriesBuildResourceAndUriLoaders() {
        // Holder 14 around the content resolver serves as the Uri-to-InputStream factory.
        // Registering it lets the resource loader from holder 12 delegate Uri loads to it.
        TypedHolder uriFactory = new TypedHolder(14, app.getContentResolver());
        LoaderRegistry registry = new LoaderRegistry();
        registry.register(Uri.class, InputStream.class, uriFactory);
        ResourceDataLoader resourceLoader = (ResourceDataLoader) new TypedHolder(12, app.getResources()).createLoader(registry);
        assertSame(app.getResources(), resourceLoader.resources);
        assertSame(uriFactory, ((DelegatingLoader) resourceLoader.uriLoader).fetcherFactory);
        Uri uri = Uri.parse("content://media/1");
        InputStream content = new ByteArrayInputStream(new byte[] {1, 2});
        // The shadow resolver returns this stream for the uri, so the fetcher's output can be
        // compared by identity.
        shadowOf(app.getContentResolver()).registerInputStream(uri, content);
        List<Object> loaded = new ArrayList<>();
        // The list is checked right after loadData without idling the looper, so the fetcher has
        // to deliver its result within the call. The stream itself arrives as the data.
        uriFactory.build(uri).loadData(Priority.NORMAL, new DataFetcher.DataCallback() {
            @Override
            public void onDataReady(Object data) {
                loaded.add(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                loaded.add(e);
            }
        });
        assertEquals(List.of(content), loaded);
    }

    @Test
    public void subAliasStatusSerializesItsSetFields() {
        // Status with code, message, push id and alias, all non-empty. They are serialized as JSON
        // keys in that order.
        SubAliasStatus status = new SubAliasStatus("200", "ok", "p1", "home");
        TypedHolder provider = new TypedHolder(3, status);
        assertEquals("{\"code\":\"200\",\"message\":\"ok\",\"push_id\":\"p1\",\"alias\":\"home\"}", provider.serializeStatus());
        // An empty push id drops the push_id key entirely, rather than writing an empty string.
        assertEquals("{\"code\":\"200\",\"message\":\"ok\",\"alias\":\"home\"}", new TypedHolder(3, new SubAliasStatus("200", "ok", "", "home")).serializeStatus());
    }

    @Test
    public void connectStatusAsksServiceOrReportsFailure() {
        com.google.android.gms.common.internal.a client = new com.google.android.gms.common.internal.a();
        client.x = Set.of("email");
        TypedHolder callback = new TypedHolder(client);
        // A nonzero result with no o set requests no scopes, and the call must also not fail.
        callback.onStatusEvent(new ConnectResult(7));
        assertNull(client.requestedScopes);
        List<ConnectResult> failures = new ArrayList<>();
        client.o = new ConnectionBridge();
        // The failure callback collects every result the client reports as failed.
        client.o.callbacks = (FailureCallbacks) failures::add;
        ConnectResult failed = new ConnectResult(7);
        // The nonzero result is passed on unchanged, so the same object arrives in failures.
        callback.onStatusEvent(failed);
        assertEquals(List.of(failed), failures);
        // Result 0 requests client.x as the scopes, the same set object, and adds no failure, so
        // failures stays at one.
        callback.onStatusEvent(new ConnectResult(0));
        assertSame(client.x, client.requestedScopes);
        assertEquals(1, failures.size());
    }

    @Test
    public void videoReportsFirstFrameWithRenderTimeAndCountsDrops() {
        VideoRenderer renderer = new VideoRenderer();
        // The dispatcher posts to the main looper, so listener events arrive only once the looper
        // is idled.
        renderer.eventDispatcher = new EventDispatcher();
        renderer.eventDispatcher.handler = new Handler(Looper.getMainLooper());
        List<Object> events = new ArrayList<>();
        renderer.eventDispatcher.listener = (output, renderTimeMs) -> { events.add(output); events.add(renderTimeMs); };
        TypedHolder listener = new TypedHolder(5, renderer);
        // With no output surface set, neither the first-frame nor the drop callback changes the
        // renderer.
        listener.onFirstFrameRendered();
        listener.onFrameDropped();
        assertFalse(renderer.renderedFirstFrame);
        assertEquals(0, renderer.droppedBufferCount);

        Surface surface = new Surface(new SurfaceTexture(0));
        renderer.outputSurface = surface;
        // Robolectric's clock stands still until the looper is advanced, so the time read here
        // equals the render time the renderer reports.
        long renderTime = android.os.SystemClock.elapsedRealtime();
        listener.onFirstFrameRendered();
        assertTrue(renderer.renderedFirstFrame);
        // Idling runs the posted first-frame event, which carries the surface and the render time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(surface, renderTime), events);
        listener.onFrameDropped();
        assertEquals(1, renderer.droppedBufferCount);
        // Releases the surface made over the SurfaceTexture.
        surface.release();
    }

    @Test
    public void removeChildAtClearsAnimationAndRemoves() {
        RecyclerView recyclerView = new RecyclerView(app);
        View first = new View(app);
        View second = new View(app);
        recyclerView.addView(first);
        recyclerView.addView(second);
        // The animation is set only on the first child, so only its clearing is observable.
        first.setAnimation(new AlphaAnimation(0f, 1f));
        // Holder 7 clears the child's animation before removing it. The second child then moves
        // down to index 0.
        new TypedHolder(7, recyclerView).removeChildAt(0);
        assertNull(first.getAnimation());
        assertEquals(1, recyclerView.getChildCount());
        assertSame(second, recyclerView.getChildAt(0));
    }

    @Test
    public void constructorsBuildTheirTargets() {
        Uri content = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.org/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        // The three-argument constructor builds a PlatformContentInfo whose inner platform object
        // holds the content uri, the same description object and the link uri.
        PlatformContentInfo info = (PlatformContentInfo) new TypedHolder(content, description, link).target;
        assertEquals(content, info.info.getContentUri());
        assertSame(description, info.info.getDescription());
        assertEquals(link, info.info.getLinkUri());

        AudioConfig config = new AudioConfig();
        config.contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
        config.flags = AudioAttributes.FLAG_AUDIBILITY_ENFORCED;
        config.usage = AudioAttributes.USAGE_ALARM;
        // The holder built from an AudioConfig turns the config's content type, flags and usage
        // into AudioAttributes.
        AudioAttributes attributes = (AudioAttributes) new TypedHolder(config).target;
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        // The flags are masked because the platform builder may set further flag bits of its own.
        assertEquals(AudioAttributes.FLAG_AUDIBILITY_ENFORCED, attributes.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED);
        assertEquals(AudioAttributes.USAGE_ALARM, attributes.getUsage());
        // The config sets neither capture policy nor spatialization, so the built attributes are
        // expected to carry ALLOW_CAPTURE_BY_ALL and AUTO.
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO, attributes.getSpatializationBehavior());
    }
}
