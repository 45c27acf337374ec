/*
 * Drives the torsatro API through its public types, the way a caller would. Each test builds a
 * Config on folders from the TemporaryFolder rule and gets an Agent from Torsatro.newAgent. It
 * then checks results that follow from files it writes with known sizes and mtimes. The tests
 * cover config equality and API keys, agent identity and persisted state, folder management,
 * browsing with selective marks, scans and the stats they feed, system status, the runnable's
 * lifecycle, environment helpers, corruption checks, and JSON round trips of the array and map
 * wrappers. Setters on Torsatro's error values change process-wide state, so the test that
 * replaces one restores it.
 */
package torsatro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The torsatro proxies against the engine stand-in, each job on folders the test makes. */
public class TorsatroTest {
    /**
     * JUnit gives each test a fresh root and deletes it afterwards, so folders and config never
     * leak between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Only ConfDir is set; every other setting keeps its default.
     */
    private Config config(File conf) {
        Config cfg = new Config();
        cfg.setConfDir(conf.getPath());
        return cfg;
    }

    private Folder folder(String id, File path) {
        Folder f = new Folder();
        f.setID(id);
        f.setPath(path.getPath());
        return f;
    }

    /**
     * Makes parent folders so nested names such as "sub/b.txt" work. The mtime is set after the
     * write, because the write itself would update it.
     */
    private File file(File dir, String name, String text, long mtime) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        f.setLastModified(mtime);
        return f;
    }

    @Test
    public void configSettingsEqualityAndApiKey() throws Exception {
        Config a = config(temp.newFolder());
        // b points at the same ConfDir as a, so the two differ only in the settings changed below.
        Config b = config(new File(a.getConfDir()));
        a.setAuthEnabled(true);
        a.setUser("u");
        // Equality covers settings such as auth and user, so turning on auth in a alone makes the
        // configs differ.
        assertNotEquals(a, b);
        b.setAuthEnabled(true);
        b.setUser("u");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // The key is 32 characters and is the same for equal configs. A config on another folder
        // with default settings gets a different key, and a config without ConfDir cannot make
        // one.
        String key = a.apiKey();
        assertEquals(32, key.length());
        assertEquals(key, b.apiKey());
        assertNotEquals(key, config(temp.newFolder()).apiKey());
        assertThrows(Exception.class, () -> new Config().apiKey());
    }

    @Test
    public void agentCreationIdAndLicenceRefusals() throws Exception {
        File conf = new File(temp.getRoot(), "conf");
        File data = new File(temp.getRoot(), "data");
        Config cfg = config(conf);
        cfg.setDataDir(data.getPath());
        // Creating the agent also creates both its ConfDir and its DataDir.
        Agent agent = Torsatro.newAgent(cfg);
        assertTrue(conf.isDirectory() && data.isDirectory());
        // new_, newAgent and the Agent constructor all give the same ID for the same ConfDir.
        assertEquals(agent.id(), Torsatro.new_(cfg).id());
        assertEquals(agent.id(), new Agent(cfg).id());
        // Eight groups of seven base32 characters (A to Z, 2 to 7) joined by seven dashes: 63
        // characters in all.
        assertTrue(agent.id().matches("([A-Z2-7]{7}-){7}[A-Z2-7]{7}"));
        // The state saved in ConfDir is read back by an agent on a copy of it.
        agent.addFolder(folder("f", temp.newFolder("f")));
        File copy = temp.newFolder("copy");
        // Copies only ConfDir's files, so the second agent's matching ID and folder list must come
        // from them.
        for (File f : conf.listFiles()) {
            Files.copy(f.toPath(), new File(copy, f.getName()).toPath());
        }
        Agent again = Torsatro.newAgent(config(copy));
        assertEquals(agent.id(), again.id());
        assertEquals("f", again.folders().item(0).getID());

        // A Config without ConfDir cannot make an agent.
        assertThrows(Exception.class, () -> Torsatro.newAgent(new Config()));
        cfg.setAppKey("key");
        // A key without a secret fails with the very object that getErrRequireAppKeySecret
        // returns.
        assertSame(Torsatro.getErrRequireAppKeySecret(), assertThrows(Exception.class, () -> Torsatro.newAgent(cfg)));
        cfg.setAppSecret("secret");
        // With both key and secret set, the constructor reports the invalid-key error as the cause
        // of a RuntimeException.
        assertSame(Torsatro.getErrInvalidAppKeySecret(), assertThrows(RuntimeException.class, () -> new Agent(cfg)).getCause());
        // An empty key with a secret set counts as missing, so the require error applies again.
        cfg.setAppKey("");
        Exception replaced = new Exception("replaced");
        Exception old = Torsatro.getErrRequireAppKeySecret();
        // The agent throws whatever the setter last stored, so the replacement is thrown. The
        // finally block restores the old value for later tests.
        Torsatro.setErrRequireAppKeySecret(replaced);
        try {
            assertSame(replaced, assertThrows(Exception.class, () -> Torsatro.newAgent(cfg)));
        } finally {
            Torsatro.setErrRequireAppKeySecret(old);
        }
    }

    @Test
    public void folderAddUpdateDeleteAndList() throws Exception {
        Agent agent = Torsatro.newAgent(config(temp.newFolder()));
        File path = new File(temp.getRoot(), "made");
        // addFolder creates a folder path that does not exist yet.
        agent.addFolder(folder("b", path));
        agent.addFolder(folder("a", temp.newFolder()));
        assertTrue(path.isDirectory());
        // A second folder with an existing ID is refused, and so is an empty ID.
        assertThrows(Exception.class, () -> agent.addFolder(folder("b", path)));
        assertThrows(Exception.class, () -> agent.addFolder(folder("", path)));

        Folder changed = agent.folders().item(0);
        changed.setLabel("Photos");
        // Editing the returned Folder leaves the agent's copy unchanged until updateFolder is
        // called.
        assertEquals("", agent.folders().item(0).getLabel());
        agent.updateFolder(changed);
        assertEquals(changed, agent.folders().item(0));
        // updateFolder only changes folders that already exist; the ID "c" was never added.
        assertThrows(Exception.class, () -> agent.updateFolder(folder("c", path)));

        agent.deleteFolder("b");
        assertThrows(Exception.class, () -> agent.deleteFolder("b"));
        ArrFolder left = agent.folders();
        assertEquals(1, left.numItems());
        assertEquals("a", left.item(0).getID());
        // Deleting a folder from the agent leaves its directory on disk.
        assertTrue(path.isDirectory());
    }

    @Test
    public void browseWithSelectiveMarks() throws Exception {
        Agent agent = Torsatro.newAgent(config(temp.newFolder()));
        File root = temp.newFolder("root");
        file(root, "a.txt", "hello", 1_600_000_000_000L);
        file(root, "sub/b.txt", "b", 1_600_000_000_000L);
        agent.addFolder(folder("f", root));
        agent.selective("f", "sub");

        // The root lists a.txt before sub, with sizes, RFC 3339 mtimes and flags for each entry.
        ArrFileEntry top = agent.folderGlobalBrowser("f", "");
        assertEquals(2, top.numItems());
        FileEntry a = top.item(0);
        FileEntry sub = top.item(1);
        assertEquals("a.txt", a.getName());
        assertEquals(5, a.getSize());
        // "hello" is 5 bytes, and the mtime string parses back to the exact milliseconds that
        // file() set.
        assertEquals(1_600_000_000_000L, OffsetDateTime.parse(a.getMtime()).toInstant().toEpochMilli());
        assertFalse(a.getIsdir() || a.getSelectived());
        assertTrue(sub.getIsdir() && sub.getSelectived() && sub.getExists());
        // b.txt inside sub also reads as selected, so the mark covers what lies under the path.
        assertTrue(agent.folderGlobalBrowser("f", "sub").item(0).getSelectived());

        // With false, the mark is cleared but sub/b.txt stays on disk.
        agent.unselective("f", "sub", false);
        assertFalse(agent.folderGlobalBrowser("f", "sub").item(0).getSelectived());
        assertTrue(new File(root, "sub/b.txt").exists());
        agent.scanFolders("f", "");
        // With true, the folder's files under sub are removed. Browsing then still lists sub, with
        // exists false.
        agent.unselective("f", "sub", true);
        assertFalse(new File(root, "sub").exists());
        assertFalse(agent.folderGlobalBrowser("f", "").item(1).getExists());

        // Unknown folder IDs, missing paths and the ID argument "f,g" are all refused.
        assertThrows(Exception.class, () -> agent.folderGlobalBrowser("g", ""));
        assertThrows(Exception.class, () -> agent.folderGlobalBrowser("f", "missing"));
        assertThrows(Exception.class, () -> agent.selective("f,g", "x"));
        // A path that leaves the folder is refused, and nothing beside the folder is removed.
        File other = temp.newFolder("other");
        assertThrows(Exception.class, () -> agent.unselective("f", "../other", true));
        assertTrue(other.exists());
        assertThrows(Exception.class, () -> agent.folderGlobalBrowser("f", ".."));
    }

    @Test
    public void scanThenStatsSyncStatusAndNeeded() throws Exception {
        Agent agent = Torsatro.newAgent(config(temp.newFolder()));
        File root = temp.newFolder("root");
        file(root, "old.txt", "12345", 1_500_000_000_000L);
        file(root, "dir/new.txt", "123", 1_600_000_000_000L);
        agent.addFolder(folder("f", root));
        FolderState before = agent.folderStats().item("f");
        // Before any scan, the last-scan time is empty and there is no last file.
        assertEquals("", before.getLastScan());
        assertNull(before.getLastFile());

        // Empty arguments scan every folder in full.
        agent.scanFolders("", "");
        FolderState state = agent.folderStats().item("f");
        assertFalse(state.getLastScan().isEmpty());
        assertEquals("dir/new.txt", state.getLastFile().getFilename());
        assertEquals(1_600_000_000_000L, OffsetDateTime.parse(state.getLastFile().getAt()).toInstant().toEpochMilli());
        FolderSyncStatus status = agent.folderSyncStatus().item("f");
        // After the scan: 2 files, 1 directory, 5+3 = 8 bytes, and 3 global items (the two files
        // and dir). All 8 bytes are in sync, nothing is needed, and the sequence is 1.
        assertEquals(2, status.getLocalFiles());
        assertEquals(1, status.getLocalDirectories());
        assertEquals(8, status.getLocalBytes());
        assertEquals(3, status.getGlobalTotalItems());
        assertEquals(8, status.getInSyncBytes());
        assertEquals(0, status.getNeedFiles());
        assertEquals("idle", status.getState());
        assertEquals(1, status.getSequence());

        file(root, "dir/more.txt", "1234567", 1_400_000_000_000L);
        file(root, "top.txt", "1", 1_400_000_000_000L);
        // Only dir is rescanned, so more.txt is counted and top.txt is not. That makes 3 local
        // files and 5+3+7 = 15 global bytes, and the version rises to 2.
        agent.scanFolders("f", "dir");
        status = agent.folderSyncStatus().item("f");
        assertEquals(3, status.getLocalFiles());
        assertEquals(15, status.getGlobalBytes());
        assertEquals(2, status.getVersion());

        assertThrows(Exception.class, () -> agent.scanFolders("g", ""));
        // Page 1 of up to 10 needed files is empty, because nothing is needed.
        assertEquals(0, agent.folderNeeded("f", 1, 10).numItems());
        assertThrows(Exception.class, () -> agent.folderNeeded("g", 1, 10));
    }

    @Test
    public void systemStatusAndTraffic() throws Exception {
        Agent agent = Torsatro.newAgent(config(temp.newFolder()));
        SystemStatus status = agent.systemStatus();
        assertEquals(agent.id(), status.getDeviceID());
        assertTrue(status.getUptime() >= 0);
        // The start time is not in the future, and the traffic timestamp is within 5 seconds of
        // the clock.
        assertFalse(OffsetDateTime.parse(status.getStartTime()).isAfter(OffsetDateTime.now()));
        assertTrue(Math.abs(OffsetDateTime.parse(agent.traffic().getAt()).toEpochSecond() - System.currentTimeMillis() / 1000) < 5);
    }

    @Test
    public void runnableStartStopDoneError() throws Exception {
        Config cfg = config(temp.newFolder());
        // The text is what app reports for the host's interfaces; each line gives a name and
        // numbers, then "|" and addresses with prefix lengths.
        AppContext app = () -> "lo 1 65536 true false true false false | 127.0.0.1/8 ::1/128\n"
                + "wlan0 2 1500 true true false false true | 192.168.1.5/24 fe80::1/64\n"
                + "eth0 3 1500 false true false false true | 10.0.0.2/8";
        VerysyncRunnable run = Torsatro.newVerysyncAppRunnable(cfg, app);
        run.start();
        ArrString external = Torsatro.newAgent(cfg).systemStatus().getExternalAddresses();
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < external.numItems(); i++) {
            addresses.add(external.item(i));
        }
        assertEquals(List.of("192.168.1.5", "fe80::1"), addresses);
        // stop runs on another thread, and done returns the code 3 passed to it.
        new Thread(() -> run.stop(3)).start();
        assertEquals(3, run.done());
        // error returns normally after a clean stop.
        run.error();
        // Once stopped, the run reports no external addresses.
        assertEquals(0, Torsatro.newAgent(cfg).systemStatus().getExternalAddresses().numItems());

        // A run stopped before it starts does not start.
        VerysyncRunnable stopped = Torsatro.newVerysyncAppRunnable(cfg, app);
        stopped.stop(4);
        stopped.start();
        assertEquals(4, stopped.done());
        assertEquals(0, Torsatro.newAgent(cfg).systemStatus().getExternalAddresses().numItems());

        // Made directly rather than by the factory. start fails, error returns that same
        // exception, and done gives 0.
        VerysyncAppRunnable empty = new VerysyncAppRunnable();
        Exception failed = assertThrows(Exception.class, empty::start);
        assertSame(failed, assertThrows(Exception.class, empty::error));
        assertEquals(0, empty.done());
    }

    @Test
    public void envAndConfigIsCorrupted() throws Exception {
        assertEquals(System.getenv("PATH"), Torsatro.getEnv("PATH"));
        // An unset variable reads as an empty string, not null.
        assertEquals("", Torsatro.getEnv("TORSATRO_TEST_UNSET"));
        Torsatro.setEnv("TORSATRO_TEST_SET", "on");
        assertEquals("on", Torsatro.getEnv("TORSATRO_TEST_SET"));

        File conf = temp.newFolder();
        // An empty ConfDir and a freshly written one both count as intact.
        assertFalse(Torsatro.configIsCorrupted(conf.getPath()));
        Torsatro.newAgent(config(conf));
        assertFalse(Torsatro.configIsCorrupted(conf.getPath()));
        for (File f : conf.listFiles()) {
            // Cuts every config file to half a JSON object, which configIsCorrupted must detect.
            Files.write(f.toPath(), "{\"DeviceID\":".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(Torsatro.configIsCorrupted(conf.getPath()));
    }

    @Test
    public void jsonRoundTripsAndBadJson() throws Exception {
        Agent agent = Torsatro.newAgent(config(temp.newFolder()));
        File root = temp.newFolder("root");
        file(root, "x.bin", "xy", 1_600_000_000_000L);
        agent.addFolder(folder("b", root));
        agent.addFolder(folder("a", temp.newFolder("other")));
        ArrFolder folders = agent.folders();
        byte[] json = folders.marshalJSON();
        assertTrue(new String(json, StandardCharsets.UTF_8).contains("\"ID\":\"b\""));
        // string() gives the same text that marshalJSON produces.
        assertEquals(new String(json, StandardCharsets.UTF_8), folders.string());
        ArrFolder copy = new ArrFolder();
        copy.unmarshalJSON(json);
        assertEquals(2, copy.numItems());
        assertEquals(folders.item(1), copy.item(1));
        // Asking for an index past the last item throws.
        assertThrows(Exception.class, () -> copy.item(2));

        agent.scanFolders("", "");
        MapStringFolderSyncStatus statuses = new MapStringFolderSyncStatus();
        statuses.unmarshalJSON(agent.folderSyncStatus().marshalJSON());
        // Entry 0 is "a" even though "b" was added first.
        assertEquals("a", statuses.itemAt(0).getKey());
        // The 2 bytes of "xy" are all that folder b holds.
        assertEquals(2, statuses.item("b").getLocalBytes());
        assertTrue(statuses.hasItem("b") && !statuses.hasItem("c"));
        // A missing key gives null from the status map, but an empty string from MapString.
        assertNull(statuses.item("c"));
        // Marshalling the map again gives byte-for-byte the engine's JSON.
        assertArrayEquals(agent.folderSyncStatus().marshalJSON(), statuses.marshalJSON());

        MapString strings = new MapString();
        strings.unmarshalJSON("{\"k\":\"v\"}".getBytes(StandardCharsets.UTF_8));
        // Malformed JSON throws and keeps what was there before: strings still maps k to v, and
        // copy keeps its 2 items.
        assertThrows(Exception.class, () -> strings.unmarshalJSON("{\"k\":".getBytes(StandardCharsets.UTF_8)));
        assertThrows(Exception.class, () -> copy.unmarshalJSON("[{".getBytes(StandardCharsets.UTF_8)));
        assertEquals("v", strings.item("k"));
        assertEquals("", strings.item("x"));
        assertEquals(2, copy.numItems());
    }
}
