/*
 * Robolectric tests for TaggedWrapper. Each wrapper is built around one object, mostly with a
 * leading int, and a single method is exercised per test: checking work constraints against device
 * trackers, registering a reflected window layout listener, serializing status JSON, reading
 * edges, streams and headers, and forwarding load, menu and install callbacks. Most tests build a
 * real framework object or a small model, call the wrapper and assert on returned values, on
 * recorded callbacks or on the last log line. Broadcasts and handler posts are driven through
 * Robolectric shadows, and the looper is idled before assertions that depend on posted work.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import collect.Multimap;
import com.bumptech.glide.load.data.DataFetcher;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.xiaomi.push.service.F_2;
import delegate.DelegateImpl;
import delegate.PanelState;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import loaders.AssetLoaderImpl;
import loading.Actions;
import loading.Chunk;
import loading.DataSource;
import media.Entry;
import media.Snapshot;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.SubMenu;
import menuimpl.MenuPresenterImpl;
import menuimpl.ProfileSet;
import nodes.Node;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import playback.Controller;
import playback.LoadEvents;
import recycler.LayoutManager;
import recycler.LayoutParams;
import sessions.Matcher;
import sessions.Session;
import source.DataSpec;
import streams.EndOfInput;
import streams.ResourcesWrapper;
import support.HeaderMap;
import work.Constraints;
import work.NetworkType;
import work.Slot;
import work.Trackers;
import work.WorkSpec;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the newest message logged under the tag. It throws if the tag has no entries, so a
     * test that expects a log fails loudly when nothing was logged.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    private void battery(int status) {
        // A sticky broadcast stays and is handed to receivers registered for it later, so trackers
        // created afterwards can still read this status. Level 50 of scale 100 keeps the battery
        // at half.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void constraintsFollowTheTrackersCurrentState() {
        // The battery discharges and there is no active network, so any constraint that needs
        // charging or a network must fail here.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TaggedWrapper wrapper = new TaggedWrapper(new Trackers(context));
        assertTrue(wrapper.allConstraintsMet(new WorkSpec("a", new Constraints(NetworkType.NOT_REQUIRED, false, true, true))));
        WorkSpec charging = new WorkSpec("b", new Constraints(NetworkType.CONNECTED, true, false, false));
        assertFalse(wrapper.allConstraintsMet(charging));
        // Both failing trackers are named in check order, joined by a comma.
        assertEquals("Work b constrained by SimpleTracker, SimpleTracker", lastLog("WM-WorkConstraintsTrack"));
        // NOT_ROAMING with no active network fails only on the network tracker.
        assertFalse(wrapper.allConstraintsMet(new WorkSpec("c", new Constraints(NetworkType.NOT_ROAMING, false, false, false))));
        assertEquals("Work c constrained by NetworkTracker", lastLog("WM-WorkConstraintsTrack"));
        // Charging is now reported, so the charging-only spec d passes with the same wrapper. This
        // shows the trackers are read at check time, not when the wrapper is built.
        battery(BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(wrapper.allConstraintsMet(new WorkSpec("d", new Constraints(NetworkType.NOT_REQUIRED, true, false, false))));
        // A null Trackers is rejected when the wrapper is built, not on the first check.
        assertThrows(NullPointerException.class, () -> new TaggedWrapper((Trackers) null));
    }

    /** The object a window layout listener is added to, found by reflection. */
    public static class LayoutSource {
        /**
         * Records every consumer passed to add, in order, so the test can reach the registered
         * consumer.
         */
        public final List<Object> added = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer<?> consumer) {
            added.add(consumer);
        }

        /**
         * Removal is a no-op because the test checks only registration.
         */
        public void removeWindowLayoutInfoListener(Consumer<?> consumer) {
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void windowLayoutListenerReceivesCastValues() {
        LayoutSource source = new LayoutSource();
        List<Object> received = new ArrayList<>();
        // Wrapper 0 around the test's class loader finds the add method on source by reflection
        // and registers a consumer that hands values on to received.
        new TaggedWrapper(0, getClass().getClassLoader())
                .registerWindowLayoutListener(source, new checks.Callback(String.class), null, received::add);
        Consumer<Object> consumer = (Consumer<Object>) source.added.get(0);
        consumer.accept("layout");
        assertEquals(List.of("layout"), received);
        // The consumer casts each value to the class given to checks.Callback, String here, so an
        // Integer fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> consumer.accept(1));
    }

    @Test
    public void audioSinkErrorIsLoggedAndPostedToTheListener() {
        Slot slot = new Slot();
        List<Exception> errors = new ArrayList<>();
        slot.handler = new Handler(Looper.getMainLooper());
        slot.listener = errors::add;
        Exception error = new IllegalStateException("sink");
        // The error is logged at once, but the listener call goes through the slot's handler.
        new TaggedWrapper(0, new audio.Renderer(slot)).onAudioSinkError(error);
        // Nothing arrives before the main looper runs the posted call.
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), errors);
        assertEquals("Audio sink error", lastLog("MediaCodecAudioRenderer"));
    }

    @Test
    public void registerStatusSerializesItsSetFields() {
        // All four fields set: code, message, push id and expire time, written in that order.
        TaggedWrapper full = new TaggedWrapper(0, new RegisterStatus("200", "ok", "pid", 3600));
        assertEquals("{\"code\":\"200\",\"message\":\"ok\",\"push_id\":\"pid\",\"expire_time\":3600}", full.serializeRegisterStatus());
        // An empty push id and an expire time of 0 are both left out of the JSON.
        assertEquals("{\"code\":\"110\",\"message\":\"no\"}", new TaggedWrapper(0, new RegisterStatus("110", "no", "", 0)).serializeRegisterStatus());
    }

    @Test
    public void contentInfoWrapperGivesItsParts() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The wrapper returns the platform object's own clip, source and flags.
        TaggedWrapper wrapper = new TaggedWrapper(info);
        assertSame(info, wrapper.getContentInfo());
        assertSame(clip, wrapper.getClipData());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        // toString wraps the platform object's text in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
    }

    @Test
    public void layoutHostGivesParentAndChildEdges() {
        // The empty onLayout leaves child positions exactly as the test sets them by hand.
        ViewGroup list = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            }
        };
        list.setPadding(10, 0, 20, 0);
        // The manager is made before the list is laid out, and follows its width.
        TaggedWrapper host = new TaggedWrapper(0, new LayoutManager(list));
        View child = new View(context);
        LayoutParams params = new LayoutParams(100, 10);
        params.setMargins(5, 0, 7, 0);
        params.decorInsets.set(3, 0, 4, 0);
        list.addView(child, params);
        list.layout(0, 0, 300, 100);
        child.layout(50, 0, 150, 10);
        assertSame(child, host.getChildView(0));
        // Parent start is the left padding, 10. Parent end is width minus right padding, 300 - 20
        // = 280.
        assertEquals(10, host.getParentStart());
        assertEquals(280, host.getParentEnd());
        // Child start subtracts the decor inset and the left margin from the left edge: 50 - 3 - 5
        // = 42. Child end adds them to the right edge: 150 + 4 + 7 = 161.
        assertEquals(42, host.getChildStart(child));
        assertEquals(161, host.getChildEnd(child));
        list.layout(0, 0, 500, 100);
        // After relayout at width 500, the end becomes 500 - 20 = 480 with the same wrapper.
        assertEquals(480, host.getParentEnd());
        // A list gives a child added without params its own.
        RecyclerView recyclerView = new RecyclerView(context);
        View item = new View(context);
        recyclerView.addView(item);
        ((LayoutParams) item.getLayoutParams()).decorInsets.set(2, 0, 3, 0);
        item.layout(20, 0, 60, 10);
        TaggedWrapper recyclerHost = new TaggedWrapper(0, new LayoutManager(recyclerView));
        // Without margins only the decor insets count: 20 - 2 = 18 and 60 + 3 = 63.
        assertEquals(18, recyclerHost.getChildStart(item));
        assertEquals(63, recyclerHost.getChildEnd(item));
    }

    @Test
    public void streamReaderReadsBigEndianAndEndsWithEndOfInput() throws IOException {
        // Eight bytes: a big-endian short, one high byte, then 1 to 5.
        TaggedWrapper reader = new TaggedWrapper(0, new ByteArrayInputStream(new byte[] {0x12, 0x34, (byte) 0xF0, 1, 2, 3, 4, 5}));
        // The first two bytes combine high byte first, giving 0x1234.
        assertEquals(0x1234, reader.readUnsignedShort());
        // The byte 0xF0 comes back unsigned as 240, not as -16.
        assertEquals(0xF0, reader.readByte());
        byte[] buffer = new byte[3];
        // Reads 1, 2, 3 into the buffer and returns the count, so buffer[2] is 3.
        assertEquals(3, reader.readFully(3, buffer));
        assertEquals(3, buffer[2]);
        // Only bytes 4 and 5 remain, so skipping 10 returns 2 and leaves the stream at its end.
        assertEquals(2, reader.skip(10));
        // At the end, both a single read and a full read throw EndOfInput rather than returning
        // -1.
        assertThrows(EndOfInput.class, reader::readByte);
        assertThrows(EndOfInput.class, () -> reader.readFully(2, buffer));
    }

    @Test
    public void resourcesWrapNonNullResources() {
        TaggedWrapper bridge = new TaggedWrapper(0, context.getResources());
        media.Typeface bitmap = new media.Typeface() {
        };
        // A null input is returned as null without wrapping.
        assertNull(bridge.wrapResources(null, new loadoptions.Options()));
        // A non-null input is wrapped together with the wrapper's resources. The options object
        // plays no part in what is checked.
        ResourcesWrapper wrapped = (ResourcesWrapper) bridge.wrapResources(bitmap, new loadoptions.Options());
        assertSame(context.getResources(), wrapped.resources);
        assertSame(bitmap, wrapped.wrapped);
    }

    @Test
    public void assetLoaderAndFetcherUseTheAssetManager() {
        AssetManager assets = context.getAssets();
        TaggedWrapper factory = new TaggedWrapper(0, assets);
        // The loader keeps the wrapper's own asset manager and the wrapper as its factory, and
        // ignores the null argument.
        AssetLoaderImpl loader = (AssetLoaderImpl) factory.createAssetLoader(null);
        assertSame(assets, loader.assets);
        assertSame(factory, loader.factory);
        DataFetcher fetcher = factory.createAssetFetcher(assets, "fonts/a.ttf");
        // The fetcher serves InputStream data for the asset path.
        assertEquals(InputStream.class, fetcher.getDataClass());
    }

    @Test
    public void paletteSetSnapshotsAllSevenValues() {
        Node[] nodes = {new Node(), new Node(), new Node(), new Node()};
        Entry first = new Entry();
        Entry second = new Entry();
        F_2 extra = new F_2();
        // All seven constructor values are copied into the snapshot in constructor order.
        Snapshot snapshot = (Snapshot) new TaggedWrapper(0, new ProfileSet(nodes[0], nodes[1], nodes[2], nodes[3], first, second, extra)).buildPaletteSet();
        assertEquals(List.of(nodes[0], nodes[1], nodes[2], nodes[3], first, second, extra),
                List.of(snapshot.firstNode, snapshot.secondNode, snapshot.thirdNode, snapshot.fourthNode, snapshot.firstEntry, snapshot.secondEntry, snapshot.extra));
    }

    @Test
    public void utcTimeLoadReportsAndSetsTheTimeOffset() {
        List<String> events = new ArrayList<>();
        Controller controller = new Controller(new LoadEvents() {
            @Override
            public void loadError(DataSpec info, int dataType, IOException error, boolean wasCanceled) {
                events.add("error " + info.loadDurationMs + " " + dataType + " " + error.getMessage());
            }

            @Override
            public void loadCompleted(DataSpec info, int dataType) {
                events.add("completed " + info.loadDurationMs + " " + dataType);
            }

            @Override
            public void loadCanceled(DataSpec info, int dataType) {
                events.add("canceled " + info.loadDurationMs + " " + dataType);
            }
        }, new Object());
        // Wrapper 0 around the controller forwards chunk load callbacks to the controller's
        // LoadEvents with the chunk's data type, 5.
        TaggedWrapper callbacks = new TaggedWrapper(0, controller);
        Chunk chunk = new Chunk(new DataSource(Uri.parse("https://time.example/utc")), 5);
        // A failed time load logs the failure and returns DEFAULT_ACTION. The event carries load
        // duration 30 and type 5.
        assertSame(Actions.DEFAULT_ACTION, callbacks.onLoadError(chunk, 100, 30, new IOException("down"), 1));
        assertEquals("Failed to resolve time offset.", lastLog("DashMediaSource"));
        callbacks.onLoadCanceled(chunk, 100, 40, false);
        chunk.result = 10000L;
        // On completion the offset is the chunk result minus the elapsed time passed in: 10000 -
        // 2000 = 8000.
        callbacks.onLoadCompleted(chunk, 2000, 50);
        // Each event records the load duration of its own call: 30, 40 and 50.
        assertEquals(List.of("error 30 5 down", "canceled 40 5", "completed 50 5"), events);
        assertEquals(8000, controller.timeOffset);
    }

    @Test
    public void menuCallbacksOpenSubmenusAndCloseTrees() {
        MenuBuilder root = new MenuBuilder();
        SubMenu sub = new SubMenu(root, "item");
        List<String> calls = new ArrayList<>();
        MenuPresenterImpl presenter = new MenuPresenterImpl(new MenuCallback() {
            @Override
            public boolean onOpenSubMenu(MenuBuilder menu) {
                calls.add("open " + (menu == root ? "root" : "sub"));
                return true;
            }

            @Override
            public void onMenuClosed(MenuBuilder menu, boolean closeAll) {
                calls.add("close " + (menu == root ? "root " : "sub ") + closeAll);
            }
        });
        // The presenter is attached to root, so closing part of the tree reaches its callback.
        root.addMenuPresenter(presenter);
        TaggedWrapper popup = new TaggedWrapper(0, presenter);
        // Opening the root itself returns false and makes no callback. Opening a submenu returns
        // true and reports the submenu to the presenter.
        assertFalse(popup.onOpenSubMenu(root));
        assertTrue(popup.onOpenSubMenu(sub));
        popup.onMenuClosed(sub, true);
        // The presenter's callbacks arrive in this order: the submenu opening, then root closed
        // with false, then the submenu closed with the closeAll value true.
        assertEquals(List.of("open sub", "close root false", "close sub true"), calls);

        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        List<String> windowCalls = new ArrayList<>();
        // The proxy records only menu-open and panel-close calls with their first argument and
        // menu, and answers true to every boolean method so the window treats them as handled.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
            if (method.getName().equals("onMenuOpened") || method.getName().equals("onPanelClosed")) {
                windowCalls.add(method.getName() + " " + args[0] + " " + (args[1] == root ? "root" : "sub"));
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }));
        DelegateImpl delegate = new DelegateImpl(window);
        delegate.featureActionBar = true;
        PanelState panel = new PanelState(0);
        panel.menu = root;
        panel.isOpen = true;
        // Index 0 is left null, and the open panel holding root sits at index 1.
        delegate.panels = new PanelState[] {null, panel};
        TaggedWrapper panels = new TaggedWrapper(19, delegate);
        // Wrapper 19 around the delegate returns true for both root and submenu openings.
        assertTrue(panels.onOpenSubMenu(root));
        assertTrue(panels.onOpenSubMenu(sub));
        panels.onMenuClosed(sub, false);
        assertFalse(panel.isOpen);
        // Only one onMenuOpened call is recorded, for root. The close then marks the panel closed
        // and is followed by two onPanelClosed calls for root with feature 0.
        assertEquals(List.of("onMenuOpened 108 root", "onPanelClosed 0 root", "onPanelClosed 0 root"), windowCalls);
    }

    @Test
    public void installResultIsLoggedAndSetAsResultCode() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // The receiver needs a pending result, or setting a result code outside a real broadcast
        // would fail.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        TaggedWrapper diagnostics = new TaggedWrapper(0, receiver);
        // Result 1 is logged by its name and also becomes the receiver's result code.
        diagnostics.onInstallResult(1, null);
        assertEquals("RESULT_INSTALL_SUCCESS", lastLog("ProfileInstaller"));
        assertEquals(1, receiver.getResultCode());
        IOException error = new IOException("disk");
        diagnostics.onInstallResult(7, error);
        // An error passed with the result is attached to the second log entry as its throwable,
        // and the result code becomes 7.
        assertEquals(error, ShadowLog.getLogsForTag("ProfileInstaller").get(1).throwable);
        assertEquals(7, receiver.getResultCode());
        diagnostics.onProfileCompressed();
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", lastLog("ProfileInstaller"));
    }

    @Test
    public void rtspHeadersAreNormalizedTrimmedAndKeptInOrder() {
        // The builder starts with three headers, User-Agent set to agent, CSeq set to 3 and
        // Session set to s1, which is why each of those lists begins with the builder's value.
        TaggedWrapper builder = new TaggedWrapper(3, "agent", "s1");
        // Names are put into canonical case and values trimmed. Each line splits at its first
        // colon only, so ab:cd is kept whole, and a line with no colon is dropped.
        builder.parseHeaders(List.of("cseq: 4", " content-TYPE :  application/sdp ", "Session: ab:cd", "no colon", "X-Custom:v"));
        Multimap headers = ((HeaderMap) builder.value).headers;
        // Existing names keep their place and new names follow in the order they arrive, so
        // Content-Type lands after Session.
        assertEquals(List.of("User-Agent", "CSeq", "Session", "Content-Type", "X-Custom"), new ArrayList<>(headers.keySet()));
        assertEquals(List.of("3", "4"), headers.get("CSeq").build());
        assertEquals(List.of("s1", "ab:cd"), headers.get("Session").build());
        assertEquals(List.of("application/sdp"), headers.get("Content-Type").build());
        assertEquals(List.of("v"), headers.get("X-Custom").build());
    }

    @Test
    public void prefixFilterPassesTextBeforeTheMarkerAndFlushesAtIt() {
        List<String> texts = new ArrayList<>();
        List<String> units = new ArrayList<>();
        // The matcher's marker is "$ ". Text before it goes to texts, and at the marker the text
        // collected so far is flushed to units as one string.
        Session session = new Session(new Matcher("$ "), texts::add, units::add);
        TaggedWrapper filter = new TaggedWrapper(0, session);
        filter.applyPrefixFilter("hello ");
        // "world" before the marker is passed on, then "hello world" is flushed. The " rest" after
        // the marker never reaches texts.
        filter.applyPrefixFilter("world$ rest");
        assertEquals(List.of("hello ", "world"), texts);
        assertEquals(List.of("hello world"), units);
        assertEquals("$ ", session.lastMarker);
        // Input that starts with the marker flushes an empty unit and adds no text, so texts stays
        // at two entries.
        filter.applyPrefixFilter("$ again");
        assertEquals(List.of("hello world", ""), units);
        assertEquals(2, texts.size());
    }
}
