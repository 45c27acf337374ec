// The README's example: an agent on a temporary folder keeps a folder of files, scans and browses it,
// then prints its folder list, sync status and system status.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import torsatro.Agent;
import torsatro.ArrFileEntry;
import torsatro.Config;
import torsatro.FileEntry;
import torsatro.Folder;
import torsatro.FolderSyncStatus;
import torsatro.SystemStatus;
import torsatro.Torsatro;

public class Example {
    public static void main(String[] args) throws Exception {
        // Everything the agent writes lives under this temporary directory, so the walk at the end
        // can remove it all.
        Path home = Files.createTempDirectory("torsatro-example");
        Config cfg = new Config();
        cfg.setConfDir(home.resolve("conf").toString());
        cfg.setDataDir(home.resolve("data").toString());
        // Both directories sit under home, so the cleanup walk removes them along with the
        // folder's files.
        Agent agent = Torsatro.newAgent(cfg);

        // createDirectories also makes Documents, so the readme write on the next line has a
        // parent directory to write into.
        Path documents = Files.createDirectories(home.resolve("Documents/notes"));
        Files.writeString(home.resolve("Documents/readme.txt"), "Hello from torsatro\n");
        Files.writeString(documents.resolve("todo.txt"), "scan, browse, print\n");
        Folder folder = new Folder();
        folder.setID("docs");
        folder.setLabel("Documents");
        folder.setPath(home.resolve("Documents").toString());
        // The folder must be added before the scan, which finds it by the id "docs" set here.
        agent.addFolder(folder);
        agent.scanFolders("docs", "");

        System.out.println("Device: " + agent.id());
        System.out.println("Folders: " + agent.folders());
        System.out.println("Files of docs:");
        // An empty prefix starts the walk at the folder's top level.
        browse(agent, "");
        // The sync status is looked up by the same folder id used for the scan.
        FolderSyncStatus sync = agent.folderSyncStatus().item("docs");
        System.out.println("Sync status of docs: " + sync.getState() + ", " + sync.getLocalFiles() + " files, "
                + sync.getLocalDirectories() + " directories, " + sync.getLocalBytes() + " bytes");
        SystemStatus system = agent.systemStatus();
        System.out.println("System status: " + system.getNumCPU() + " CPUs, " + system.getMemorySize() + " bytes of memory, up "
                + system.getUptime() + " s since " + system.getStartTime());

        try (Stream<Path> walk = Files.walk(home)) {
            // Reverse order puts each child path before its parent, so every directory is already
            // empty when it is deleted; a failed delete is ignored.
            walk.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    /** Prints the entries under prefix, and those of its folders. */
    private static void browse(Agent agent, String prefix) throws Exception {
        // The recursion below descends into each directory entry, so this list is treated as the
        // entries directly under prefix.
        ArrFileEntry entries = agent.folderGlobalBrowser("docs", prefix);
        for (long i = 0; i < entries.numItems(); i++) {
            FileEntry entry = entries.item(i);
            String path = prefix.isEmpty() ? entry.getName() : prefix + "/" + entry.getName();
            // Directories print with a trailing slash and no size or time.
            System.out.println("  " + path + (entry.getIsdir() ? "/" : "  " + entry.getSize() + " bytes, " + entry.getMtime()));
            if (entry.getIsdir()) browse(agent, path);
        }
    }
}
