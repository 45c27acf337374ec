// Stand-in for the sync engine's device behind torsatro.Agent: the state of one config folder (device
// ID, API key, folders, selective marks), shared in the process and saved as JSON in that folder, and
// the folders' scans on disk. There is no network and no peer, so no file is ever needed from one.
package gojni;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import gojni.Value.Arr;
import gojni.Value.Dict;
import gojni.Value.Struct;
import torsatro.ArrFileEntry;
import torsatro.ArrFolder;
import torsatro.ArrPullFileInfo;
import torsatro.ArrString;
import torsatro.FileEntry;
import torsatro.FolderState;
import torsatro.FolderSyncStatus;
import torsatro.LastFile;
import torsatro.MapString;
import torsatro.MapStringConnectionServiceStatus;
import torsatro.MapStringFolderState;
import torsatro.MapStringFolderSyncStatus;
import torsatro.SystemStatus;
import torsatro.Traffic;

/**
 * Keeps one instance per canonical config path in a process-wide map, so every agent and runnable
 * on that folder sees the same folders and marks, and each change to them rewrites the state file
 * at once. Scan results live only in memory: scanFolders replaces the entries under the scanned
 * subpath, and folderStats, folderSyncStatus and folderGlobalBrowser report from them, with local
 * and global counts equal and each folder idle. folderNeeded gives an empty list for any known
 * folder, and systemStatus lists the addresses a running runnable recorded, with empty discovery,
 * tracker and connection maps.
 */
public final class Node {
    /** The state file in a config folder. */
    static final String STATE = "torsatro.json";
    private static final LinkOption[] NO_FOLLOW = { LinkOption.NOFOLLOW_LINKS };
    /** The devices of the process, by config folder. */
    private static final Map<String, Node> nodes = new HashMap<>();

    final String apiKey;
    private final String deviceID;
    private final File file;
    private final Map<String, Struct> folders = new LinkedHashMap<>();
    /** Paths marked for selective sync, by folder ID. */
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Map<String, Scan> scans = new HashMap<>();
    private final long start = System.currentTimeMillis();
    private final long cpuStart = os().getProcessCpuTime();
    /** The running app runnable and its external addresses. */
    private Engine.Run running;
    private List<String> addresses = List.of();

    /** What the last scans of a folder found, by path relative to it. */
    private static final class Scan {
        final TreeMap<String, Item> items = new TreeMap<>();
        String at = "";
        long count;
    }

    private record Item(boolean dir, boolean link, long size, long mtime) {
        Item(BasicFileAttributes a) {
            this(a.isDirectory(), a.isSymbolicLink(), a.isDirectory() ? 0 : a.size(), a.lastModifiedTime().toMillis());
        }
    }

    /** Reads dir's saved state, or makes a new device and saves it when there is none. */
    private Node(File dir) throws IOException, JSONException {
        file = new File(dir, STATE);
        if (!file.exists()) {
            deviceID = random("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", 56).replaceAll("(.{7})(?!$)", "$1-");
            apiKey = random("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 32);
            save();
            return;
        }
        JSONObject state = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        deviceID = state.getString("DeviceID");
        apiKey = state.getString("APIKey");
        for (Object folder : ((Arr) Value.read(ArrFolder.class, state.getJSONArray("Folders"))).items) {
            folders.put((String) ((Struct) folder).get("ID"), (Struct) folder);
        }
        JSONObject selective = state.getJSONObject("Selective");
        for (Iterator<String> ids = selective.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONArray paths = selective.getJSONArray(id);
            for (int i = 0; i < paths.length(); i++) {
                marks.computeIfAbsent(id, k -> new TreeSet<>()).add(paths.getString(i));
            }
        }
    }

    /** The device of a config folder, shared by every agent and runnable of the process. */
    static synchronized Node of(String confDir) throws IOException, JSONException {
        String key = new File(confDir).getCanonicalPath();
        Node node = nodes.get(key);
        if (node == null) {
            nodes.put(key, node = new Node(new File(key)));
        }
        return node;
    }

    /** True when dir has a saved state that can't be read back. */
    static boolean corrupted(File dir) {
        if (!new File(dir, STATE).exists()) {
            return false;
        }
        try {
            new Node(dir);
            return false;
        } catch (IOException | JSONException | RuntimeException e) {
            return true;
        }
    }

    private void save() throws IOException, JSONException {
        Arr list = new Arr(ArrFolder.class);
        folders.values().forEach(list::add);
        JSONObject state = new JSONObject().put("DeviceID", deviceID).put("APIKey", apiKey)
                .put("Folders", list.toJSON()).put("Selective", new JSONObject(marks));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), state.toString(2).getBytes(StandardCharsets.UTF_8));
    }

    synchronized void run(Engine.Run run, List<String> addresses) {
        running = run;
        this.addresses = addresses;
    }

    synchronized void ended(Engine.Run run) {
        if (running == run) {
            run(null, List.of());
        }
    }

    public String id() { return deviceID; }

    public synchronized void addFolder(Struct f) throws Exception {
        String id = (String) f.get("ID");
        String path = (String) f.get("Path");
        if (id.isEmpty() || path.isEmpty()) {
            throw new Exception("a folder needs an ID and a path");
        }
        if (folders.containsKey(id)) {
            throw new Exception("folder " + id + " already exists");
        }
        Files.createDirectories(Paths.get(path));
        folders.put(id, f.copy());
        save();
    }

    public synchronized void updateFolder(Struct f) throws Exception {
        String id = (String) f.get("ID");
        folder(id);
        folders.put(id, f.copy());
        save();
    }

    public synchronized void deleteFolder(String id) throws Exception {
        folder(id);
        folders.remove(id);
        marks.remove(id);
        scans.remove(id);
        save();
    }

    public synchronized Arr folders() {
        Arr list = new Arr(ArrFolder.class);
        for (Struct folder : folders.values()) {
            list.add(folder.copy());
        }
        return list;
    }

    private Struct folder(String id) throws Exception {
        Struct folder = folders.get(id);
        if (folder == null) {
            throw new Exception("unknown folder " + id);
        }
        return folder;
    }

    private Path root(String id) throws Exception { return Paths.get((String) folder(id).get("Path")); }

    /** The folder IDs of a comma-separated list, each known. */
    private List<String> ids(String list) throws Exception {
        List<String> ids = new ArrayList<>();
        for (String id : list.split(",", -1)) {
            folder(id);
            ids.add(id);
        }
        return ids;
    }

    /** A path relative to a folder, without leading or trailing slashes; one that leaves the folder is an error. */
    private static String clean(String path) throws Exception {
        String relative = Paths.get(path.replaceAll("^/+|/+$", "")).normalize().toString();
        if (relative.equals("..") || relative.startsWith("../")) {
            throw new Exception("path " + path + " is outside the folder");
        }
        return relative;
    }

    /** Whether path is base or lies under it ("" is the folder itself). */
    private static boolean under(String path, String base) {
        return base.isEmpty() || path.equals(base) || path.startsWith(base + "/");
    }

    public synchronized void scanFolders(String list, String sub) throws Exception {
        String base = clean(sub);
        for (String id : list.isEmpty() ? new ArrayList<>(folders.keySet()) : ids(list)) {
            Path root = root(id);
            Path top = root.resolve(base);
            Scan scan = scans.computeIfAbsent(id, k -> new Scan());
            scan.items.keySet().removeIf(path -> under(path, base));
            if (Files.exists(top, NO_FOLLOW)) {
                Files.walkFileTree(top, new SimpleFileVisitor<>() {
                    @Override public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes a) { return visitFile(dir, a); }

                    @Override public FileVisitResult visitFile(Path path, BasicFileAttributes a) {
                        if (!path.equals(root)) {
                            scan.items.put(root.relativize(path).toString(), new Item(a));
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
            }
            scan.at = time(System.currentTimeMillis());
            scan.count++;
        }
    }

    /** Entries directly under prefix: those on disk and those the last scans found. */
    public synchronized Arr folderGlobalBrowser(String id, String prefix) throws Exception {
        String base = clean(prefix);
        Path dir = root(id).resolve(base);
        Map<String, Item> entries = new TreeMap<>();
        for (Map.Entry<String, Item> e : scans.getOrDefault(id, new Scan()).items.entrySet()) {
            int slash = e.getKey().lastIndexOf('/');
            if ((slash < 0 ? "" : e.getKey().substring(0, slash)).equals(base)) {
                entries.put(e.getKey().substring(slash + 1), e.getValue());
            }
        }
        boolean onDisk = Files.isDirectory(dir);
        if (!onDisk && entries.isEmpty()) {
            throw new Exception("no " + prefix + " in folder " + id);
        }
        if (onDisk) {
            try (DirectoryStream<Path> children = Files.newDirectoryStream(dir)) {
                for (Path child : children) {
                    entries.put(child.getFileName().toString(), new Item(Files.readAttributes(child, BasicFileAttributes.class, NO_FOLLOW)));
                }
            }
        }
        Arr list = new Arr(ArrFileEntry.class);
        for (Map.Entry<String, Item> e : entries.entrySet()) {
            String path = base.isEmpty() ? e.getKey() : base + "/" + e.getKey();
            Item item = e.getValue();
            list.add(new Struct(FileEntry.class).set("Name", e.getKey()).set("Isdir", item.dir()).set("Mtime", time(item.mtime()))
                    .set("Size", item.size()).set("Exists", Files.exists(dir.resolve(e.getKey()), NO_FOLLOW))
                    .set("Selectived", marks.getOrDefault(id, Set.of()).stream().anyMatch(mark -> under(path, mark))));
        }
        return list;
    }

    public synchronized void selective(String list, String path) throws Exception {
        for (String id : ids(list)) {
            marks.computeIfAbsent(id, k -> new TreeSet<>()).add(clean(path));
        }
        save();
    }

    /** Unmarks path; with force also removes its local copy. */
    public synchronized void unselective(String list, String path, boolean force) throws Exception {
        for (String id : ids(list)) {
            marks.getOrDefault(id, new TreeSet<>()).remove(clean(path));
            Path local = root(id).resolve(clean(path));
            if (force && Files.exists(local, NO_FOLLOW)) {
                try (Stream<Path> walk = Files.walk(local)) {
                    for (Iterator<Path> it = walk.sorted(Comparator.reverseOrder()).iterator(); it.hasNext(); ) {
                        Files.delete(it.next());
                    }
                }
            }
        }
        save();
    }

    public synchronized Dict folderStats() {
        Dict stats = new Dict(MapStringFolderState.class);
        for (String id : folders.keySet()) {
            Struct state = new Struct(FolderState.class);
            Scan scan = scans.get(id);
            if (scan != null) {
                state.set("LastScan", scan.at);
                Map.Entry<String, Item> last = null;
                for (Map.Entry<String, Item> e : scan.items.entrySet()) {
                    if (!e.getValue().dir() && !e.getValue().link() && (last == null || e.getValue().mtime() > last.getValue().mtime())) {
                        last = e;
                    }
                }
                if (last != null) {
                    state.set("LastFile", new Struct(LastFile.class).set("At", time(last.getValue().mtime())).set("Filename", last.getKey()).set("Deleted", false));
                }
            }
            stats.put(id, state);
        }
        return stats;
    }

    public synchronized Dict folderSyncStatus() {
        Dict statuses = new Dict(MapStringFolderSyncStatus.class);
        for (String id : folders.keySet()) {
            Scan scan = scans.getOrDefault(id, new Scan());
            long files = 0;
            long directories = 0;
            long symlinks = 0;
            long bytes = 0;
            for (Item item : scan.items.values()) {
                if (item.dir()) {
                    directories++;
                } else if (item.link()) {
                    symlinks++;
                } else {
                    files++;
                    bytes += item.size();
                }
            }
            Struct status = new Struct(FolderSyncStatus.class);
            for (String side : new String[] { "Local", "Global" }) {
                status.set(side + "Files", files).set(side + "Directories", directories).set(side + "Symlinks", symlinks)
                        .set(side + "Bytes", bytes).set(side + "TotalItems", files + directories + symlinks);
            }
            statuses.put(id, status.set("InSyncFiles", files).set("InSyncBytes", bytes).set("State", "idle")
                    .set("StateChanged", scan.at).set("Sequence", scan.count).set("Version", scan.count));
        }
        return statuses;
    }

    /** The files still needed from peers, a page at a time: none, as there are no peers. */
    public synchronized Arr folderNeeded(String id, long page, long perpage) throws Exception {
        folder(id);
        return new Arr(ArrPullFileInfo.class);
    }

    public synchronized Struct systemStatus() {
        long now = System.currentTimeMillis();
        long cpus = Runtime.getRuntime().availableProcessors();
        Arr external = new Arr(ArrString.class);
        addresses.forEach(external::add);
        return new Struct(SystemStatus.class).set("DeviceID", deviceID).set("NumCPU", cpus).set("MemorySize", Runtime.getRuntime().totalMemory())
                .set("StartTime", time(start)).set("Uptime", (now - start) / 1000)
                .set("CpuPercent", (os().getProcessCpuTime() - cpuStart) / 1e4 / Math.max(1, now - start) / cpus)
                .set("ExternalAddresses", external).set("DiscoveryErrors", new Dict(MapString.class))
                .set("TrackerStatus", new Dict(MapString.class)).set("ConnectionServiceStatus", new Dict(MapStringConnectionServiceStatus.class));
    }

    public Struct traffic() { return new Struct(Traffic.class).set("At", time(System.currentTimeMillis())); }

    private static com.sun.management.OperatingSystemMXBean os() {
        return (com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
    }

    /** RFC 3339 time, to the second. */
    static String time(long millis) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String random(String alphabet, int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }
}
