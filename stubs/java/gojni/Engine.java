// Stand-in for the sync engine's package-level functions (torsatro.Torsatro's Go side): agents and app
// runnables with the enterprise licence check, whose service stand-in refuses every key; the
// environment; config health; the three error values.
package gojni;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import torsatro.AppContext;

public final class Engine {
    private static Exception errCorpUnsubscribed = new Exception("corp is unsubscribed");
    private static Exception errInvalidAppKeySecret = new Exception("invalid app key or app secret");
    private static Exception errRequireAppKeySecret = new Exception("app key and app secret are both required");
    /** Variables set with setEnv, over the process's environment. */
    private static final Map<String, String> env = new HashMap<>();

    private Engine() {}

    public static void _init() {}

    public static synchronized Exception getErrCorpUnsubscribed() { return errCorpUnsubscribed; }

    public static synchronized Exception getErrInvalidAppKeySecret() { return errInvalidAppKeySecret; }

    public static synchronized Exception getErrRequireAppKeySecret() { return errRequireAppKeySecret; }

    public static synchronized void setErrCorpUnsubscribed(Exception v) { errCorpUnsubscribed = v; }

    public static synchronized void setErrInvalidAppKeySecret(Exception v) { errInvalidAppKeySecret = v; }

    public static synchronized void setErrRequireAppKeySecret(Exception v) { errRequireAppKeySecret = v; }

    public static synchronized String getEnv(String k) {
        String value = env.containsKey(k) ? env.get(k) : System.getenv(k);
        return value == null ? "" : value;
    }

    public static synchronized void setEnv(String k, String v) { env.put(k, v); }

    public static boolean configIsCorrupted(String dir) { return Node.corrupted(new File(dir)); }

    /** The device of cfg's ConfDir; an enterprise key, when given, is checked first and refused. */
    public static Node newAgent(Value.Struct cfg) throws Exception {
        String confDir = (String) cfg.get("ConfDir");
        String dataDir = (String) cfg.get("DataDir");
        String appKey = (String) cfg.get("AppKey");
        String appSecret = (String) cfg.get("AppSecret");
        if (confDir.isEmpty()) {
            throw new Exception("ConfDir is required");
        }
        if (appKey.isEmpty() != appSecret.isEmpty()) {
            throw getErrRequireAppKeySecret();
        }
        if (!appKey.isEmpty()) {
            throw getErrInvalidAppKeySecret();
        }
        if (!dataDir.isEmpty()) {
            new File(dataDir).mkdirs();
        }
        return Node.of(confDir);
    }

    public static Node new_(Value.Struct cfg) throws Exception { return newAgent(cfg); }

    public static Run newVerysyncAppRunnable(Value.Struct cfg, AppContext app) { return new Run(cfg, app); }

    /** Config.apiKey(): the API key kept in cfg's ConfDir. */
    static String apiKey(Value.Struct cfg) throws Exception {
        String confDir = (String) cfg.get("ConfDir");
        if (confDir.isEmpty()) {
            throw new Exception("ConfDir is required");
        }
        return Node.of(confDir).apiKey;
    }

    /** The app runnable: start runs the engine for its config until stop ends the run. */
    public static final class Run {
        private final Value.Struct cfg;
        private final AppContext app;
        private final CountDownLatch end = new CountDownLatch(1);
        private Node node;
        private long code;
        private Exception error;

        Run(Value.Struct cfg, AppContext app) {
            this.cfg = cfg;
            this.app = app;
        }

        /**
         * Starts the engine; the addresses of the app's interfaces that are up and not loopback (lines
         * "name index mtu up broadcast loopback pointToPoint multicast | addr/prefix ...") are its
         * external addresses while it runs. A failed start ends the run with its error; a run already
         * stopped does not start.
         */
        public synchronized void start() throws Exception {
            if (end.getCount() == 0) {
                return;
            }
            try {
                if (cfg == null) {
                    throw new Exception("the runnable has no config");
                }
                Node started = newAgent(cfg);
                List<String> addresses = new ArrayList<>();
                for (String line : app.getInterfacesAsString().split("\n")) {
                    String[] parts = line.split("\\|", 2);
                    String[] flags = parts[0].trim().split("\\s+");
                    if (parts.length < 2 || flags.length < 6 || !flags[3].equals("true") || flags[5].equals("true")) {
                        continue;
                    }
                    for (String address : parts[1].trim().split("\\s+")) {
                        if (!address.isEmpty()) {
                            addresses.add(address.split("/")[0]);
                        }
                    }
                }
                node = started;
                node.run(this, addresses);
            } catch (Exception e) {
                error = e;
                end.countDown();
                throw e;
            }
        }

        public synchronized void stop(long code) {
            if (end.getCount() == 0) {
                return;
            }
            this.code = code;
            if (node != null) {
                node.ended(this);
            }
            end.countDown();
        }

        /** Waits for the run to end and gives its code. */
        public long done() throws InterruptedException {
            end.await();
            return code;
        }

        public synchronized void error() throws Exception {
            if (error != null) {
                throw error;
            }
        }
    }
}
